/*
 * Holds the user's address list at data.list, where each UserAddress is Parcelable so one entry
 * can be put in an Android Intent or Bundle and rebuilt on the other side. writeToParcel writes
 * the nine strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The wrapper classes above it are plain holders with no defaults.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class UserAddressActModel extends BaseActModel {

    private UserAddressData data;

    public UserAddressData getData() {
        return data;
    }

    public void setData(UserAddressData data) {
        this.data = data;
    }

    public static class UserAddressData {

        private List<UserAddress> list;

        public List<UserAddress> getList() {
            return list;
        }

        public void setList(List<UserAddress> list) {
            this.list = list;
        }

        public static class UserAddress implements Parcelable {

            private String id;
            private String name;
            private String mobile;
            private String province_id;
            private String city_id;
            private String district_id;
            private String delivery_address;
            private String detail_address;
            private String is_default;

            /**
             * The no-argument constructor leaves every field null. It sits alongside the Parcel
             * constructor for code that fills the fields through setters.
             */
            public UserAddress() {
            }

            /**
             * Reads must follow writeToParcel's order exactly, because Parcel values carry no
             * names; swapping two lines would silently put, say, the mobile into name. A field
             * added to the class must go at the same position in both methods.
             */
            protected UserAddress(Parcel in) {
                id = in.readString();
                name = in.readString();
                mobile = in.readString();
                province_id = in.readString();
                city_id = in.readString();
                district_id = in.readString();
                delivery_address = in.readString();
                detail_address = in.readString();
                is_default = in.readString();
            }

            /**
             * Android looks up this public static CREATOR field by name to rebuild UserAddress
             * objects, and unparcelling fails without it.
             */
            public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
                @Override
                public UserAddress createFromParcel(Parcel in) {
                    return new UserAddress(in);
                }

                @Override
                public UserAddress[] newArray(int size) {
                    return new UserAddress[size];
                }
            };

            /**
             * 0 means the parcel carries no file descriptors, which holds because every field is a
             * string.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * flags is ignored. writeString accepts null and readString returns it as null, so
             * unset fields survive the round trip as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(mobile);
                dest.writeString(province_id);
                dest.writeString(city_id);
                dest.writeString(district_id);
                dest.writeString(delivery_address);
                dest.writeString(detail_address);
                dest.writeString(is_default);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince_id() {
                return province_id;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getDistrict_id() {
                return district_id;
            }

            public void setDistrict_id(String district_id) {
                this.district_id = district_id;
            }

            public String getDelivery_address() {
                return delivery_address;
            }

            public void setDelivery_address(String delivery_address) {
                this.delivery_address = delivery_address;
            }

            public String getDetail_address() {
                return detail_address;
            }

            public void setDetail_address(String detail_address) {
                this.detail_address = detail_address;
            }

            /**
             * is_default is text, not a boolean, so compare its value as a string.
             */
            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }
        }
    }
}
