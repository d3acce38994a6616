/*
 * Holds a list of vehicle records in three layers: the outer model holds DrivingLicenseData, whose
 * res list holds DrivingLicenseModel entries. Each entry is a plain set of String fields with no
 * logic.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The user's vehicle licenses.
 */
public class DrivingLicensesActModel extends BaseActModel {

    private DrivingLicenseData data;

    public DrivingLicenseData getData() {
        return data;
    }

    public void setData(DrivingLicenseData data) {
        this.data = data;
    }

    public static class DrivingLicenseData {

        /**
         * Named res but holds a List. It is null until setRes is called and is returned as the
         * same reference, not a copy.
         */
        private List<DrivingLicenseModel> res;

        public List<DrivingLicenseModel> getRes() {
            return res;
        }

        public void setRes(List<DrivingLicenseModel> res) {
            this.res = res;
        }

        public static class DrivingLicenseModel {

            /**
             * All five fields are Strings that read as null until set, and none are checked for
             * format or length.
             */
            private String id;
            private String car_num;
            private String engineno;
            /**
             * lstype is stored as given; this class does not define its allowed values.
             */
            private String lstype;
            private String frameno;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCar_num() {
                return car_num;
            }

            public void setCar_num(String car_num) {
                this.car_num = car_num;
            }

            public String getEngineno() {
                return engineno;
            }

            public void setEngineno(String engineno) {
                this.engineno = engineno;
            }

            public String getLstype() {
                return lstype;
            }

            public void setLstype(String lstype) {
                this.lstype = lstype;
            }

            public String getFrameno() {
                return frameno;
            }

            public void setFrameno(String frameno) {
                this.frameno = frameno;
            }
        }
    }
}
