/*
 * Response wrapper whose data, an RfModel, holds a list of RecommendFollow entries with an id, a
 * name, an image, a synopsis and a followed flag. The flag has a setter like every field, so an
 * entry can be changed in place after it is received.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Users recommended to follow.
 */
public class RfActModel extends BaseActModel {

    private RfModel data;

    public RfModel getData() {
        return data;
    }

    public void setData(RfModel data) {
        this.data = data;
    }

    public static class RfModel {

        private List<RecommendFollow> list;

        public List<RecommendFollow> getList() {
            return list;
        }

        public void setList(List<RecommendFollow> list) {
            this.list = list;
        }

        public static class RecommendFollow {

            /**
             * id is a String here, unlike the int ids in some sibling models, so comparing it with
             * an int needs a conversion.
             */
            private String id;
            private String user_name;
            private String img;
            private String synopsis;
            /**
             * A primitive boolean, false when unset, so a missing value and an explicit false look
             * the same.
             */
            private boolean followed;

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

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public boolean isFollowed() {
                return followed;
            }

            public void setFollowed(boolean followed) {
                this.followed = followed;
            }
        }
    }
}
