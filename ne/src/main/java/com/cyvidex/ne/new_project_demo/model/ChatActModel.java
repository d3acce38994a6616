/*
 * Holds a page of chat messages in three layers: the outer model holds one ChatData, which holds a
 * list of ChatMessage entries. All three classes only store and return values and contain no
 * logic, so whoever fills them decides what is null or empty.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of private messages between two users.
 */
public class ChatActModel extends BaseActModel {

    /**
     * Stays null until setData is called, so a caller reading getData().getList() must check both
     * levels for null.
     */
    private ChatData data;

    public ChatData getData() {
        return data;
    }

    public void setData(ChatData data) {
        this.data = data;
    }

    public static class ChatData {

        /**
         * The same List reference is returned, not a copy, so changes made through getList also
         * change this model.
         */
        private List<ChatMessage> list;

        public List<ChatMessage> getList() {
            return list;
        }

        public void setList(List<ChatMessage> list) {
            this.list = list;
        }

        public static class ChatMessage {

            private String id;
            /**
             * sender and receiver are ints and read as 0 when never set, while the String fields
             * read as null.
             */
            private int sender;
            private int receiver;
            private String content;
            private String img;
            private String create_date;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
