/*
 * Holds one page of users in three layers: the outer model holds FAFListData, which pairs a list
 * of FAFModel entries with a totalPage count. FAFModel keeps only an id, a name and an image.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The user's fans and follows.
 */
public class FAFListActModel extends BaseActModel {

    private FAFListData data;

    public FAFListData getData() {
        return data;
    }

    public void setData(FAFListData data) {
        this.data = data;
    }

    public static class FAFListData {

        /**
         * Null until setList is called, and it is returned without copying.
         */
        private List<FAFModel> list;
        /**
         * Reads as 0 when never set. The page total sits beside the list, once per page, rather
         * than inside each entry.
         */
        private int totalPage;

        public List<FAFModel> getList() {
            return list;
        }

        public void setList(List<FAFModel> list) {
            this.list = list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class FAFModel {

            private String id;
            private String user_name;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
