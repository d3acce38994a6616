/*
 * Describes the user's community bindings. data.myCommunityList holds one entry per community, and
 * each entry holds residentAddressPoList, one entry per address of the user there. Both list
 * getters replace null with a fresh empty list, so a caller can loop over communities and then
 * their addresses with no null checks. getData() itself may still be null and needs a check.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The communities the user is bound to, each with the user's houses there. */
public class IcBindIcActModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MyCommunityListBean> myCommunityList;

        public List<MyCommunityListBean> getMyCommunityList() {
            // The empty list is new on each call and not stored, so items added to it are lost.
            // Use setMyCommunityList to change the bean's list.
            return myCommunityList == null ? new ArrayList<>() : myCommunityList;
        }

        public void setMyCommunityList(List<MyCommunityListBean> myCommunityList) {
            this.myCommunityList = myCommunityList;
        }

        public static class MyCommunityListBean {
            /**
             * A primitive int, so a community without an id reads as 0. partnerId beside it is
             * kept as text.
             */
            private int id;
            private String partnerId;
            private String communityName;
            private List<ResidentAddressPoListBean> residentAddressPoList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public void setPartnerId(String partnerId) {
                this.partnerId = partnerId;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public List<ResidentAddressPoListBean> getResidentAddressPoList() {
                // Same rule as the community list: null gives a fresh, unstored empty list.
                return residentAddressPoList == null ? new ArrayList<>() : residentAddressPoList;
            }

            public void setResidentAddressPoList(List<ResidentAddressPoListBean> residentAddressPoList) {
                this.residentAddressPoList = residentAddressPoList;
            }

            public static class ResidentAddressPoListBean {
                private String addressId;
                private String address;
                private String yfzgx;

                public String getAddressId() {
                    return addressId;
                }

                public void setAddressId(String addressId) {
                    this.addressId = addressId;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getYfzgx() {
                    return yfzgx;
                }

                public void setYfzgx(String yfzgx) {
                    this.yfzgx = yfzgx;
                }
            }
        }
    }
}
