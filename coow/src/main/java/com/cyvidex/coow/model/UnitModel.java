/*
 * Holds a list of unit entries. The outer model extends BaseActModel and adds a data field, whose
 * DataBean carries a list of UnitListBean. Below the DataBean level, getters replace null with ""
 * or an empty list, and the String setters store "" for null. getData() itself has no such default
 * and can return null.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间号单元实体类
 */
public class UnitModel extends BaseActModel implements Serializable{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<UnitListBean> unitList;


        /**
         * When no list was set, this builds a new empty list on every call without storing it.
         * Elements added to that returned list are lost, so call setUnitList with a real list
         * before adding.
         */
        public List<UnitListBean> getUnitList() {
            if (unitList == null) {
                return new ArrayList<>();
            }
            return unitList;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        public static class UnitListBean implements Serializable {
            private String buildingId;
            private String icId;
            private String name;
            /**
             * An int, so a missing value reads as 0, while the String fields beside it read as "".
             */
            private int partnerId;

            public String getBuildingId() {
                if (buildingId == null) {
                    return "";
                } else {
                    return buildingId;
                }
            }

            public String getIcId() {
                if (icId == null) {
                    return "";
                } else {
                    return icId;
                }
            }

            public String getName() {
                if (name == null) {
                    return "";
                } else {
                    return name;
                }
            }

            public int getPartnerId() {
                return partnerId;
            }

            public void setBuildingId(String buildingId) {
                if (buildingId == null) {
                    this.buildingId = "";
                } else {
                    this.buildingId = buildingId;
                }
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    this.icId = "";
                } else {
                    this.icId = icId;
                }
            }

            public void setName(String name) {
                if (name == null) {
                    this.name = "";
                } else {
                    this.name = name;
                }
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }
        }
    }
}
