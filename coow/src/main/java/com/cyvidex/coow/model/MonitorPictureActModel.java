/*
 * Lists a community's cameras under data.list, each with its name, picture address and platform
 * id. The list getter never returns null, so a screen can bind it directly. setChecked touches
 * only one entry, so keeping a single camera selected means the caller clears the others itself.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras of a community with a still picture each.
 */
public class MonitorPictureActModel extends BaseActModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null field becomes a fresh empty list that is not stored, so adding to it does not
            // change the model.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /** The camera's id on the video platform. */
            private String indexCode;
            private String name;
            private String picUrl;
            /** Which camera the screen has selected (not sent by the server). */
            private boolean isChecked;

            public String getIndexCode() {
                return indexCode;
            }

            public void setIndexCode(String indexCode) {
                this.indexCode = indexCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }
        }
    }
}
