/*
 * Wraps one address record in two layers: the outer model holds DefaultAddressData, which holds
 * DefaultAddressInfo, and none of them contain logic. A caller must check getData() and getInfo()
 * for null before reading fields, because nothing fills them by default.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The user's default delivery address.
 */
public class DefaultAddressActModel extends BaseActModel {

    private DefaultAddressData data;

    public DefaultAddressData getData() {
        return data;
    }

    public void setData(DefaultAddressData data) {
        this.data = data;
    }

    public static class DefaultAddressData {

        /**
         * Holds a single address, not a list, and is null until setInfo is called.
         */
        private DefaultAddressInfo info;

        public DefaultAddressInfo getInfo() {
            return info;
        }

        public void setInfo(DefaultAddressInfo info) {
            this.info = info;
        }

        public static class DefaultAddressInfo {

            private String id;
            private String name;
            /**
             * mobile is stored as a String, so leading zeros or a plus sign are kept, and its
             * format is not checked.
             */
            private String mobile;
            /**
             * delivery_address and detail_address are two separate Strings, and nothing here joins
             * them into one line.
             */
            private String delivery_address;
            private String detail_address;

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
        }
    }
}
