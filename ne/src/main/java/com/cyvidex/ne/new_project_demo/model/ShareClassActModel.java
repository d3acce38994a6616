/*
 * Response wrapper whose data, a ShareClassModel, holds a list of ShareModel entries, each with
 * three string fields for an id, a class name and a city.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The classes that shares are sorted into.
 */
public class ShareClassActModel extends BaseActModel {

    private ShareClassModel data;

    public ShareClassModel getData() {
        return data;
    }

    public void setData(ShareClassModel data) {
        this.data = data;
    }

    public static class ShareClassModel {

        /**
         * Null until setList is called; getList returns the same list object, so edits a caller
         * makes are shared.
         */
        private List<ShareModel> list;

        public List<ShareModel> getList() {
            return list;
        }

        public void setList(List<ShareModel> list) {
            this.list = list;
        }

        public static class ShareModel {

            /**
             * id is a String, so matching it against an int id needs a conversion.
             */
            private String id;
            private String class_name;
            private String city;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
