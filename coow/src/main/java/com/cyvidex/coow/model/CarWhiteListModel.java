/*
 * Describes white-listed cars grouped by park: a DataBean holds a list of MyCarWhiteListBean
 * groups, each with a park id, a park name and a list of MyCarListBean entries. Each entry has a
 * car number, colour, status, card id and a start and end validity string. Reading goes from data
 * to the group list, then to each group's car list. Both list getters return a fresh empty list
 * when the field is null, and every String accessor turns null into "", so only the top-level data
 * reference needs a null check.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarWhiteListModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<MyCarWhiteListBean> myCarWhiteList;

        public List<MyCarWhiteListBean> getMyCarWhiteList() {
            // The empty list returned for null is new on every call and is never stored, so
            // changes to it are discarded; call setMyCarWhiteList to keep a list.
            return myCarWhiteList==null?new ArrayList<>():myCarWhiteList;
        }

        public void setMyCarWhiteList(List<MyCarWhiteListBean> myCarWhiteList) {
            this.myCarWhiteList = myCarWhiteList;
        }

        public static class MyCarWhiteListBean implements Serializable {
            private String parkName;
            private String parkId;
            private List<MyCarListBean> myCarList;

            public List<MyCarListBean> getMyCarList() {
                // Same rule as the outer list: a park group with no cars reads as an empty list,
                // so nested loops run without null checks.
                return myCarList==null?new ArrayList<>():myCarList;
            }

            public String getParkId() {
                return parkId==null?"":parkId;
            }

            public String getParkName() {
                return parkName==null?"":parkName;
            }

            public void setMyCarList(List<MyCarListBean> myCarList) {
                // Stores null as is; getMyCarList covers that case on read.
                this.myCarList = myCarList;
            }

            public void setParkId(String parkId) {
                this.parkId = parkId==null?"":parkId;
            }

            public void setParkName(String parkName) {
                this.parkName = parkName==null?"":parkName;
            }

            public static class MyCarListBean implements Serializable {
                /**
                 * validDateS and validDateE stay plain strings; no date parsing or check of their
                 * order is done here.
                 */
                private String validDateS;
                private String icId;
                private String carStatus;
                private String validDateE;
                private String carNum;
                private String carColor;

                public String getCarColor() {
                    return carColor==null?"":carColor;
                }

                public String getCarNum() {
                    return carNum==null?"":carNum;
                }

                public String getCarStatus() {
                    return carStatus==null?"":carStatus;
                }

                public String getIcId() {
                    return icId==null?"":icId;
                }

                public String getValidDateE() {
                    return validDateE==null?"":validDateE;
                }

                public String getValidDateS() {
                    return validDateS==null?"":validDateS;
                }

                public void setCarColor(String carColor) {
                    this.carColor = carColor==null?"":carColor;
                }

                public void setCarNum(String carNum) {
                    this.carNum = carNum==null?"":carNum;
                }

                public void setCarStatus(String carStatus) {
                    this.carStatus = carStatus==null?"":carStatus;
                }

                public void setIcId(String icId) {
                    this.icId = icId==null?"":icId;
                }

                public void setValidDateE(String validDateE) {
                    this.validDateE = validDateE==null?"":validDateE;
                }

                public void setValidDateS(String validDateS) {
                    this.validDateS = validDateS==null?"":validDateS;
                }
            }
        }
    }
}
