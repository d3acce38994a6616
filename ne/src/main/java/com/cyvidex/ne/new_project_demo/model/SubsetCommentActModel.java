/*
 * Carries the replies under one comment as data.comments, a list of SubsetComment rows. Each row
 * holds who wrote the reply, when it was written, its text and its like state, plus a count and a
 * totalPage. Getters return fields as stored, so data, the list and any string may be null, while
 * count reads 0 when never set.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The replies to one comment.
 */
public class SubsetCommentActModel extends BaseActModel {

    private SubsetCommentData data;

    public SubsetCommentData getData() {
        return data;
    }

    public void setData(SubsetCommentData data) {
        this.data = data;
    }

    public static class SubsetCommentData {

        private List<SubsetComment> comments;

        public List<SubsetComment> getComments() {
            return comments;
        }

        public void setComments(List<SubsetComment> comments) {
            this.comments = comments;
        }

        /**
         * totalPage sits on each row rather than on SubsetCommentData. It can therefore only be
         * read from a row, and an empty list gives no value for it.
         */
        public static class SubsetComment {

            /**
             * id, share_id and user_id are text keys, so compare them with equals, not ==.
             */
            private String id;
            private String share_id;
            private String user_id;
            private String img;
            private String user_name;
            private String com_date;
            private String comment;
            /**
             * heart_num and is_heart are strings, so a like count must be parsed before adding to
             * it, and the flag must be compared as text.
             */
            private String heart_num;
            private String is_heart;
            /**
             * count is the only primitive field. Unset, it reads 0, which cannot be told apart
             * from a real zero, while the unset strings read null.
             */
            private int count;
            private String totalPage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getCom_date() {
                return com_date;
            }

            public void setCom_date(String com_date) {
                this.com_date = com_date;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getHeart_num() {
                return heart_num;
            }

            public void setHeart_num(String heart_num) {
                this.heart_num = heart_num;
            }

            public String getIs_heart() {
                return is_heart;
            }

            public void setIs_heart(String is_heart) {
                this.is_heart = is_heart;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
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
