/*
 * Holds a page of activity entries in three layers: the outer model holds DynamicData, whose list
 * holds Dynamic entries. Each Dynamic records one event with its kind, the share and user it
 * concerns, media links and optional text. The classes keep values as given and compute nothing.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of activity on the user's shares (comments, likes).
 */
public class DynamicActModel extends BaseActModel {

    private DynamicData data;

    public DynamicData getData() {
        return data;
    }

    public void setData(DynamicData data) {
        this.data = data;
    }

    public static class DynamicData {

        /**
         * Null until setList is called. The stored list is returned as it is, so callers share it
         * with the model.
         */
        private List<Dynamic> list;

        public List<Dynamic> getList() {
            return list;
        }

        public void setList(List<Dynamic> list) {
            this.list = list;
        }

        public static class Dynamic {

            /**
             * type is an int that reads as 0 if never set. This class does not define what each
             * number means, so any code that branches on it must agree with whatever set it.
             */
            private int type;
            private String share_id;
            private String user_id;
            private String user_name;
            private String img;
            /**
             * img, thumbnail and video_url are separate Strings, and any of them can be null.
             * Nothing here decides which one should be shown.
             */
            private String thumbnail;
            private String video_url;
            /**
             * comment is stored without trimming or length checks and reads as null when never
             * set.
             */
            private String comment;
            private String create_date;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
        }
    }
}
