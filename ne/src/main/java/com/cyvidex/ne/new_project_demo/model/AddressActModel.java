/*
 * Read by Gson from an answer whose data object holds a list of id and name pairs; field names
 * must equal the JSON keys.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Provinces, cities or districts for the address picker.
 */
public class AddressActModel extends BaseActModel {

    private AddressData data;

    public AddressData getData() {
        return data;
    }

    public void setData(AddressData data) {
        this.data = data;
    }

    public static class AddressData {

        private List<AddressModel> list;

        public List<AddressModel> getList() {
            return list;
        }

        public void setList(List<AddressModel> list) {
            this.list = list;
        }

        public static class AddressModel {

            /**
             * Ids are kept as strings, so a numeric id in the JSON arrives as its text.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
