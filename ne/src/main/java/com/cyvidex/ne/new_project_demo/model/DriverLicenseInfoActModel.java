/*
 * Wraps one set of license fields in two layers: the outer model holds DriverLicenseInfoData,
 * which holds DriverLicenseInfo. Every field of the inner class is a String, including the dates
 * and the license class, so no value is parsed, checked or converted here, and any field that was
 * never set stays null. The getters return exactly what was set, which leaves date handling and
 * validation to callers.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * A driver license read from a photo.
 */
public class DriverLicenseInfoActModel extends BaseActModel {

    private DriverLicenseInfoData data;

    public DriverLicenseInfoData getData() {
        return data;
    }

    public void setData(DriverLicenseInfoData data) {
        this.data = data;
    }

    public static class DriverLicenseInfoData {

        /**
         * This field has the same name, driverInfo, as the one in DriverInfoActModel's data class,
         * but its type here is DriverLicenseInfo, which has many more fields.
         */
        private DriverLicenseInfo driverInfo;

        public DriverLicenseInfo getDriverInfo() {
            return driverInfo;
        }

        public void setDriverInfo(DriverLicenseInfo driverInfo) {
            this.driverInfo = driverInfo;
        }

        public static class DriverLicenseInfo {

            private String name;
            /**
             * sex is free text; there is no enum or fixed set of allowed values.
             */
            private String sex;
            private String nationality;
            private String address;
            /**
             * birth and the time fields below are all Strings, so ordering or age checks require
             * the caller to parse them with a known format.
             */
            private String birth;
            /**
             * driver_num is a String, so any letters or leading zeros in it are kept.
             */
            private String driver_num;
            private String driver_type;
            /**
             * first_time, start_time, end_time and validity_time are stored independently, and
             * nothing here keeps end_time consistent with start_time and validity_time.
             */
            private String first_time;
            private String start_time;
            private String end_time;
            private String validity_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public String getDriver_num() {
                return driver_num;
            }

            public void setDriver_num(String driver_num) {
                this.driver_num = driver_num;
            }

            public String getDriver_type() {
                return driver_type;
            }

            public void setDriver_type(String driver_type) {
                this.driver_type = driver_type;
            }

            public String getFirst_time() {
                return first_time;
            }

            public void setFirst_time(String first_time) {
                this.first_time = first_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getValidity_time() {
                return validity_time;
            }

            public void setValidity_time(String validity_time) {
                this.validity_time = validity_time;
            }
        }
    }
}
