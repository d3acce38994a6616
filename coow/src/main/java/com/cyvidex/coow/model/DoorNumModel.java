/*
 * Holds one page of address records: DoorNumModel extends BaseActModel with a single data payload,
 * DataBean carries a page count and a list of AddressListBean entries, and each entry is a flat
 * set of String fields covering building, unit, house, grid, vehicle and audit details. Reading
 * goes getData, then getAddressList, then the per-field getters. Every String getter and setter in
 * the entry class maps null to an empty string, so text read from an entry is never null, but
 * getData has no such guard. All three classes implement Serializable, which Java serialization
 * needs for every object reached through the graph.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds only the data payload on top of whatever BaseActModel holds.
 */
public class DoorNumModel extends BaseActModel implements Serializable {
    /**
     * Null until setData runs; nothing in this class creates a default DataBean.
     */
    private DataBean data;

    /**
     * Returns null when no DataBean has been set, so callers check before reaching into
     * getAddressList or getPageTotal.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an enclosing DoorNumModel instance.
     */
    public static class DataBean implements Serializable {
        /**
         * Plain int, so a value that was never set reads as 0, which cannot be told apart from a
         * real total of zero.
         */
        private int pageTotal;


        /**
         * Held as given by setAddressList; its length is never checked against pageTotal anywhere
         * in this class.
         */
        private List<AddressListBean> addressList;

        /**
         * When addressList is null this returns a new empty ArrayList that is not stored, so
         * entries a caller adds to it are lost and two calls return different objects. Example: on
         * a fresh DataBean, getAddressList().add(x) followed by getAddressList().size() gives 0.
         * Once a list has been set, that same list is returned and changes to it stick.
         */
        public List<AddressListBean> getAddressList() {
            return addressList == null ? new ArrayList<>() : addressList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * Stores the reference with no copy and no null check, so later changes to the caller's
         * list show up here; passing null brings back the empty-list fallback in getAddressList.
         */
        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /**
         * Every field is a String, including ones named for quantities such as houseArea, floor,
         * residentNumber and tenantNumber, so arithmetic or numeric sorting needs an explicit
         * parse by the caller.
         */
        public static class AddressListBean implements Serializable {
            /**
             * A field stays null only while its setter has never run, since each setter below
             * swaps null for an empty string; the getters cover that never-set case.
             */
            private String buildingName;
            private String createBy;
            private String createTime;
            private String dangerLevel;
            private String unitId;
            private String houseType;
            private String houseArea;
            private String carNumber;
            private String icId;
            private String address;
            private String houseProperty;
            private String unitName;
            private String buildingId;
            private String peopleStatus;
            private String status;
            private String houseNumber;
            private String updateBy;
            private String gridId;
            private String isThereOwner;
            private String dangerType;
            private String gridName;
            private String isEffective;
            private String carStatus;
            private String updateTime;
            private String garageNumber;
            private String residentNumber;
            private String tenantNumber;
            private String floor;
            private String partnerId;

            /**
             * Each getter in this class follows the same rule, null reads as "", so callers can
             * call isEmpty or equals on the result without a null check.
             */
            public String getBuildingName() {
                return buildingName == null ? "" : buildingName;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getDangerLevel() {
                return dangerLevel == null ? "" : dangerLevel;
            }

            public String getHouseType() {
                return houseType == null ? "" : houseType;
            }

            public String getHouseArea() {
                return houseArea == null ? "" : houseArea;
            }

            public String getCarNumber() {
                return carNumber == null ? "" : carNumber;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getAddress() {
                return address == null ? "" : address;
            }

            public String getHouseProperty() {
                return houseProperty == null ? "" : houseProperty;
            }

            public String getUnitName() {
                return unitName == null ? "" : unitName;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getHouseNumber() {
                return houseNumber == null ? "" : houseNumber;
            }

            public String getUpdateBy() {
                return updateBy == null ? "" : updateBy;
            }


            public String getGridId() {
                return gridId == null ? "" : gridId;
            }

            public String getGridName() {
                return gridName == null ? "" : gridName;
            }

            public String getIsEffective() {
                return isEffective == null ? "" : isEffective;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public String getGarageNumber() {
                return garageNumber == null ? "" : garageNumber;
            }

            /**
             * Returns the stored text unchanged, so ordering floors as text puts "10" before "3";
             * numeric order needs parsing first.
             */
            public String getFloor() {
                return floor == null ? "" : floor;
            }

            public String getUnitId() {
                return unitId == null ? "" : unitId;
            }

            public String getBuildingId() {
                return buildingId == null ? "" : buildingId;
            }

            public String getPeopleStatus() {
                return peopleStatus == null ? "" : peopleStatus;
            }

            public String getIsThereOwner() {
                return isThereOwner == null ? "" : isThereOwner;
            }

            public String getDangerType() {
                return dangerType == null ? "" : dangerType;
            }

            public String getCarStatus() {
                return carStatus == null ? "" : carStatus;
            }

            /**
             * Text, not int: summing residents across entries needs Integer.parseInt on each
             * value, and an empty result from a never-set field makes parseInt throw
             * NumberFormatException.
             */
            public String getResidentNumber() {
                return residentNumber == null ? "" : residentNumber;
            }

            public String getTenantNumber() {
                return tenantNumber == null ? "" : tenantNumber;
            }


            public String getPartnerId() {
                return partnerId == null ? "" : partnerId;
            }

            /**
             * Setters normalize on write as well as on read, so after any setter the field holds a
             * non-null String, and a null argument overwrites an existing value with an empty
             * string rather than leaving it in place.
             */
            public void setBuildingName(String buildingName) {
                this.buildingName = buildingName == null ? "" : buildingName;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy == null ? "" : createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setDangerLevel(String dangerLevel) {
                this.dangerLevel = dangerLevel == null ? "" : dangerLevel;
            }

            public void setUnitId(String unitId) {
                this.unitId = unitId == null ? "" : unitId;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType == null ? "" : houseType;
            }

            public void setHouseArea(String houseArea) {
                this.houseArea = houseArea == null ? "" : houseArea;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber == null ? "" : carNumber;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setAddress(String address) {
                this.address = address == null ? "" : address;
            }

            public void setHouseProperty(String houseProperty) {
                this.houseProperty = houseProperty == null ? "" : houseProperty;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName == null ? "" : unitName;
            }

            public void setBuildingId(String buildingId) {
                this.buildingId = buildingId == null ? "" : buildingId;
            }

            public void setPeopleStatus(String peopleStatus) {
                this.peopleStatus = peopleStatus == null ? "" : peopleStatus;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setHouseNumber(String houseNumber) {
                this.houseNumber = houseNumber == null ? "" : houseNumber;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy == null ? "" : updateBy;
            }

            public void setGridId(String gridId) {
                this.gridId = gridId == null ? "" : gridId;
            }

            public void setIsThereOwner(String isThereOwner) {
                this.isThereOwner = isThereOwner == null ? "" : isThereOwner;
            }

            public void setDangerType(String dangerType) {
                this.dangerType = dangerType == null ? "" : dangerType;
            }

            public void setGridName(String gridName) {
                this.gridName = gridName == null ? "" : gridName;
            }

            public void setIsEffective(String isEffective) {
                this.isEffective = isEffective == null ? "" : isEffective;
            }

            public void setCarStatus(String carStatus) {
                this.carStatus = carStatus == null ? "" : carStatus;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime == null ? "" : updateTime;
            }

            public void setGarageNumber(String garageNumber) {
                this.garageNumber = garageNumber == null ? "" : garageNumber;
            }

            public void setResidentNumber(String residentNumber) {
                this.residentNumber = residentNumber == null ? "" : residentNumber;
            }

            public void setTenantNumber(String tenantNumber) {
                this.tenantNumber = tenantNumber == null ? "" : tenantNumber;
            }

            public void setFloor(String floor) {
                this.floor = floor == null ? "" : floor;
            }


            /**
             * A field added to this class needs the same null-to-empty mapping in both its getter
             * and setter to keep the rule that entry getters never return null.
             */
            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId == null ? "" : partnerId;
            }
        }


    }
}
