/*
 * Holds one verified user. The outer model extends BaseActModel and adds a data field, whose
 * VerifiedData wraps a single VerifiedUser. Unlike the coow models, every accessor here is a bare
 * get or set with no null defaults, so any field can read as null. Callers check each level and
 * each String themselves. The nested classes do not implement Serializable.
 */
package com.cyvidex.ne.new_project_demo.model;

public class VerifiedInfoActModel extends BaseActModel {

    /**
     * Null until setData runs; getData() returns it unchanged.
     */
    private VerifiedData data;

    public VerifiedData getData() {
        return data;
    }

    public void setData(VerifiedData data) {
        this.data = data;
    }

    public static class VerifiedData {
        /**
         * No default object, so getUser() returns null until setUser is called.
         */
        private VerifiedUser user;

        public VerifiedUser getUser() {
            return user;
        }

        public void setUser(VerifiedUser user) {
            this.user = user;
        }

        public static class VerifiedUser {
            private String address;
            private String id;
            /**
             * Held as text and null when absent, since no getter in this class substitutes "".
             */
            private String id_code;
            private String img;
            private String name;
            /**
             * A String rather than a boolean, so a test on it compares text. Putting the expected
             * literal on the left, as in expected.equals(getName_isauthentic()), avoids a
             * NullPointerException when the field is null.
             */
            private String name_isauthentic;
            private String sex;
            private String user_name;

            public String getAddress() {
                return address;
            }

            public String getId() {
                return id;
            }

            public String getId_code() {
                return id_code;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getName_isauthentic() {
                return name_isauthentic;
            }

            public String getSex() {
                return sex;
            }

            public String getUser_name() {
                return user_name;
            }

            /**
             * Stores the argument as given, null included; the matching getter then returns null.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setId_code(String id_code) {
                this.id_code = id_code;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setName_isauthentic(String name_isauthentic) {
                this.name_isauthentic = name_isauthentic;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
