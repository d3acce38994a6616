/*
 * Holds a page of users in three layers: the outer model holds FFData, whose list holds FFModel
 * entries with profile and count fields. Unlike FAFListData, totalPage here sits inside each
 * FFModel entry as a String, not beside the list as an int. The classes only store and return
 * values.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of followers or followed users.
 */
public class FFActModel extends BaseActModel {

    private FFData data;

    public FFData getData() {
        return data;
    }

    public void setData(FFData data) {
        this.data = data;
    }

    public static class FFData {

        /**
         * Null until setList is called, and callers share the returned list with the model.
         */
        private List<FFModel> list;

        public List<FFModel> getList() {
            return list;
        }

        public void setList(List<FFModel> list) {
            this.list = list;
        }

        public static class FFModel {

            private String id;
            private String user_name;
            private String title;
            private String img;
            /**
             * dynamic and fans are kept as Strings, so changing either one means parsing it,
             * adjusting it and setting a new String.
             */
            private String dynamic;
            private String fans;
            private String synopsis;
            /**
             * is_mutual is a String rather than a boolean, and nothing here limits its values.
             */
            private String is_mutual;
            /**
             * Repeated in every entry. Reading it means taking it from an element, such as
             * getList().get(0).getTotalPage(), which throws on an empty list, and then parsing the
             * String.
             */
            private String totalPage;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDynamic() {
                return dynamic;
            }

            public void setDynamic(String dynamic) {
                this.dynamic = dynamic;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getIs_mutual() {
                return is_mutual;
            }

            public void setIs_mutual(String is_mutual) {
                this.is_mutual = is_mutual;
            }

            public String getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(String totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
