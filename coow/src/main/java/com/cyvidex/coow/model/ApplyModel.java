/*
 * Holds one record under data.info: fields such as name, sex, nation, idType, idCard and phone,
 * audit fields, and a list of HouseListBean entries that each pair an address with a lease date, a
 * lease contract image and a yfzgx value. Reads go from the outer model to DataBean, then
 * InfoBean, then houseList, and only the first two steps can yield null, because getData and
 * getInfo return their fields as stored. From InfoBean down, string getters return "" instead of
 * null, string setters turn null into "", and getHouseList substitutes an empty list. All the
 * types implement Serializable, so the whole record can be serialized together.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApplyModel extends BaseActModel implements Serializable {

    /**
     * Null until set, so check it before calling getInfo.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Returned as stored, without the empty-string or empty-list fallbacks used one level
         * down, so data without an info part yields null here.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable {

            /**
             * addressIds is a single String; nothing in this class splits it or checks it against
             * the addressId values in houseList.
             */
            private String addressIds;
            private String cardAddress;
            private String createBy;
            private String createTime;
            /**
             * Can hold null, because setHouseList does not guard its argument; reads through
             * getHouseList hide that.
             */
            private List<HouseListBean> houseList;
            private String icId;
            private String idCard;
            private String idCardImgOss;
            private String idType;
            private String name;
            private String nation;
            /**
             * Primitive int, so a missing value reads as 0, which callers cannot tell apart from
             * an explicit 0.
             */
            private int partnerId;
            private String phone;
            private String remark;
            private String sex;
            private String status;
            private String type;
            private String updateTime;
            /**
             * yfzgx also appears on each HouseListBean; the copies are stored separately and
             * nothing here keeps them in step.
             */
            private String yfzgx;

            /**
             * Getters repeat the setters' null check because a field never passed through its
             * setter is still null; for example, an InfoBean built empty returns "" from getPhone
             * and 0 from getPartnerId.
             */
            public String getAddressIds() {
                return addressIds == null ? "" : addressIds;
            }

            public String getCardAddress() {
                return cardAddress == null ? "" : cardAddress;
            }

            public String getCreateBy() {
                return createBy == null ? "" : createBy;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            /**
             * Returns a new empty ArrayList on each call while the field is null, so adding to it
             * changes nothing stored; to add houses, pass a list to setHouseList first.
             */
            public List<HouseListBean> getHouseList() {
                return houseList == null ? new ArrayList<>() : houseList;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getIdCard() {
                return idCard == null ? "" : idCard;
            }

            public String getIdCardImgOss() {
                return idCardImgOss == null ? "" : idCardImgOss;
            }

            public String getIdType() {
                return idType == null ? "" : idType;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getNation() {
                return nation == null ? "" : nation;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public String getSex() {
                return sex == null ? "" : sex;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public String getUpdateTime() {
                return updateTime == null ? "" : updateTime;
            }

            public String getYfzgx() {
                return yfzgx == null ? "" : yfzgx;
            }

            /**
             * Setters store "" for null so later reads and string concatenation never meet null;
             * any non-null value, "" included, is stored unchanged.
             */
            public void setAddressIds(String addressIds) {
                if (addressIds == null) {
                    addressIds = "";
                }
                this.addressIds = addressIds;
            }

            public void setCardAddress(String cardAddress) {
                if (cardAddress == null) {
                    cardAddress = "";
                }
                this.cardAddress = cardAddress;
            }

            public void setCreateBy(String createBy) {
                if (createBy == null) {
                    createBy = "";
                }
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    createTime = "";
                }
                this.createTime = createTime;
            }

            /**
             * Stores the argument as given, null included, so the empty-list fallback lives only
             * in getHouseList.
             */
            public void setHouseList(List<HouseListBean> houseList) {
                this.houseList = houseList;
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    icId = "";
                }
                this.icId = icId;
            }

            public void setIdCard(String idCard) {
                if (idCard == null) {
                    idCard = "";
                }
                this.idCard = idCard;
            }

            public void setIdCardImgOss(String idCardImgOss) {
                if (idCardImgOss == null) {
                    idCardImgOss = "";
                }
                this.idCardImgOss = idCardImgOss;
            }

            public void setIdType(String idType) {
                if (idType == null) {
                    idType = "";
                }
                this.idType = idType;
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }

            public void setNation(String nation) {
                if (nation == null) {
                    nation = "";
                }
                this.nation = nation;
            }

            /**
             * No null handling is needed for a primitive, and any int, negative included, is
             * stored.
             */
            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setPhone(String phone) {
                if (phone == null) {
                    phone = "";
                }
                this.phone = phone;
            }

            public void setRemark(String remark) {
                if (remark == null) {
                    remark = "";
                }
                this.remark = remark;
            }

            public void setSex(String sex) {
                if (sex == null) {
                    sex = "";
                }
                this.sex = sex;
            }

            public void setStatus(String status) {
                if (status == null) {
                    status = "";
                }
                this.status = status;
            }

            public void setType(String type) {
                if (type == null) {
                    type = "";
                }
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                if (updateTime == null) {
                    updateTime = "";
                }
                this.updateTime = updateTime;
            }

            public void setYfzgx(String yfzgx) {
                if (yfzgx == null) {
                    yfzgx = "";
                }
                this.yfzgx = yfzgx;
            }

            /**
             * One entry of houseList: static and Serializable like its outer types, and holding
             * only strings, each of which reads back as "" when unset.
             */
            public static class HouseListBean implements Serializable {

                private String addressId;
                private String addressName;
                private String leaseContractImg;
                private String leaseDate;
                private String yfzgx;

                public String getAddressId() {
                    return addressId == null ? "" : addressId;
                }

                public String getAddressName() {
                    return addressName == null ? "" : addressName;
                }

                /**
                 * leaseContractImg is kept as a plain string, and the class neither loads nor
                 * validates it.
                 */
                public String getLeaseContractImg() {
                    return leaseContractImg == null ? "" : leaseContractImg;
                }

                public String getLeaseDate() {
                    return leaseDate == null ? "" : leaseDate;
                }

                public String getYfzgx() {
                    return yfzgx == null ? "" : yfzgx;
                }

                public void setAddressId(String addressId) {
                    if (addressId == null) {
                        addressId = "";
                    }
                    this.addressId = addressId;
                }

                public void setAddressName(String addressName) {
                    if (addressName == null) {
                        addressName = "";
                    }
                    this.addressName = addressName;
                }

                public void setLeaseContractImg(String leaseContractImg) {
                    if (leaseContractImg == null) {
                        leaseContractImg = "";
                    }
                    this.leaseContractImg = leaseContractImg;
                }

                /**
                 * leaseDate is kept as text, so no date parsing or range check happens here and an
                 * unparseable value passes through unchanged.
                 */
                public void setLeaseDate(String leaseDate) {
                    if (leaseDate == null) {
                        leaseDate = "";
                    }
                    this.leaseDate = leaseDate;
                }

                public void setYfzgx(String yfzgx) {
                    if (yfzgx == null) {
                        yfzgx = "";
                    }
                    this.yfzgx = yfzgx;
                }
            }
        }
    }
}
