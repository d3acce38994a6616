/*
 * Holds one page of a list response. data carries a totalPage count and a list of DefriendModel
 * entries, each a flat record of string ids, a name, an image, counts and a synopsis. All three
 * levels are static nested classes with only getters and setters. Nothing is validated, copied or
 * given a default beyond Java's own zero and null.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * defriend list model
 */

public class DefriendListActModel extends BaseActModel {

    private DefriendListData data;

    public DefriendListData getData() {
        return data;
    }

    public void setData(DefriendListData data) {
        this.data = data;
    }

    public static class DefriendListData {

        /**
         * Page count for the whole list. It is an int, so it reads 0 rather than null when it was
         * never set.
         */
        private int totalPage;
        private List<DefriendModel> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this object; it is
         * null until set.
         */
        public List<DefriendModel> getList() {
            return list;
        }

        public void setList(List<DefriendModel> list) {
            this.list = list;
        }

        public static class DefriendModel {

            private String defriend_id;
            private String defriend_user_name;
            private String defriend_img;
            private String id;
            private String user_id;
            private String defriend_dynamic;
            /**
             * Counts such as defriend_fans and defriend_dynamic are kept as strings, so any
             * arithmetic on them needs a parse step first.
             */
            private String defriend_fans;
            /**
             * A per-entry totalPage that is separate from the one on DefriendListData; this code
             * never links the two values.
             */
            private int totalPage;
            private String defriend_synopsis;

            /**
             * id, user_id and defriend_id are three separate strings, and nothing in this class
             * ties them together or checks them.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getDefriend_id() {
                return defriend_id;
            }

            public void setDefriend_id(String defriend_id) {
                this.defriend_id = defriend_id;
            }

            public String getDefriend_user_name() {
                return defriend_user_name;
            }

            public void setDefriend_user_name(String defriend_user_name) {
                this.defriend_user_name = defriend_user_name;
            }

            public String getDefriend_img() {
                return defriend_img;
            }

            public void setDefriend_img(String defriend_img) {
                this.defriend_img = defriend_img;
            }

            public String getDefriend_dynamic() {
                return defriend_dynamic;
            }

            public void setDefriend_dynamic(String defriend_dynamic) {
                this.defriend_dynamic = defriend_dynamic;
            }

            public String getDefriend_fans() {
                return defriend_fans;
            }

            public void setDefriend_fans(String defriend_fans) {
                this.defriend_fans = defriend_fans;
            }

            public String getDefriend_synopsis() {
                return defriend_synopsis;
            }

            public void setDefriend_synopsis(String defriend_synopsis) {
                this.defriend_synopsis = defriend_synopsis;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
