/*
 * Carries a paged set of car records: a DataBean with a total count and a list of InfoListBean
 * rows, each holding five text fields. Text accessors turn null into "", and the list getter
 * returns an empty list when none is stored, so callers holding a DataBean can loop without null
 * checks.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarRecordModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as given, defaults to 0, and is not checked against the size of infoList.
         */
        private int total;
        private List<InfoListBean> infoList;

        public List<InfoListBean> getInfoList() {
            // While the field is null, each call makes a new empty ArrayList and does not store
            // it, so items added to that returned list are lost; use setInfoList to keep a list.
            return infoList==null?new ArrayList<>():infoList;
        }

        public int getTotal() {
            return total;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            // Stores null as is; the getter covers that case on read.
            this.infoList = infoList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class InfoListBean implements Serializable {
            private String icId;
            private String carColor;
            private String carNum;
            private String createTime;
            private String checkStatus;

            public String getCarColor() {
                return carColor==null?"":carColor;
            }

            public String getCarNum() {
                return carNum==null?"":carNum;
            }

            public String getCheckStatus() {
                return checkStatus==null?"":checkStatus;
            }

            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public String getIcId() {
                return icId==null?"":icId;
            }

            public void setCarColor(String carColor) {
                this.carColor = carColor==null?"":carColor;
            }

            public void setCarNum(String carNum) {
                this.carNum = carNum==null?"":carNum;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus==null?"":checkStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime==null?"":createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId==null?"":icId;
            }
        }
    }
}
