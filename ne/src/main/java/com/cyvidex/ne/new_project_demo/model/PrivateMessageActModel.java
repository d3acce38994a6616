/*
 * Response wrapper whose data field, a MessageData, holds the list of PrivateMessage entries. Each
 * entry pairs two int ids with strings for a name, an image, the content, a creation date and
 * no_look. All members are plain getters and setters, so nothing is checked, converted or
 * defaulted beyond Java's own zero and null.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of the user's private conversations.
 */
public class PrivateMessageActModel extends BaseActModel {

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    public static class MessageData {

        /**
         * Stays null until setList is called, and getList returns this same list object, so
         * changes a caller makes to it show here too.
         */
        private List<PrivateMessage> list;

        public List<PrivateMessage> getList() {
            return list;
        }

        public void setList(List<PrivateMessage> list) {
            this.list = list;
        }

        public static class PrivateMessage {

            /**
             * sender and receiver are ints, so when unset they read as 0 rather than null.
             */
            private int sender;
            private int receiver;
            private String user_name;
            private String img;
            private String content;
            /**
             * create_date and no_look are kept as raw strings; no parsing or format check happens
             * here.
             */
            private String create_date;
            private String no_look;

            public int getSender() {
                return sender;
            }

            public void setSender(int sender) {
                this.sender = sender;
            }

            public int getReceiver() {
                return receiver;
            }

            public void setReceiver(int receiver) {
                this.receiver = receiver;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public String getNo_look() {
                return no_look;
            }

            public void setNo_look(String no_look) {
                this.no_look = no_look;
            }
        }
    }
}
