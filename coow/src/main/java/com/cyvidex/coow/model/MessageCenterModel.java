package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The message centre's summary: the unread count of all, and of each kind its unread count and newest message. */
public class MessageCenterModel extends BaseActModel {

    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int unreadNum;
        private List<ItemBean> list = new ArrayList<>();

        public int getUnreadNum() {
            return unreadNum;
        }

        public List<ItemBean> getList() {
            return list;
        }
    }

    public static class ItemBean {
        private int unreadNum;
        private String title = "";
        private String time = "";

        public int getUnreadNum() {
            return unreadNum;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }
    }
}
