/*
 * Wraps one license record in two layers: the outer model holds DriverInfoData, which holds
 * DriverInfo. DriverInfo keeps only an id, a name and an end time, with no logic.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The user's driver license.
 */
public class DriverInfoActModel extends BaseActModel {

    private DriverInfoData data;

    public DriverInfoData getData() {
        return data;
    }

    public void setData(DriverInfoData data) {
        this.data = data;
    }

    public static class DriverInfoData {

        /**
         * Null until setDriverInfo is called.
         */
        private DriverInfo driverInfo;

        public DriverInfo getDriverInfo() {
            return driverInfo;
        }

        public void setDriverInfo(DriverInfo driverInfo) {
            this.driverInfo = driverInfo;
        }

        public static class DriverInfo {

            private String id;
            private String name;
            /**
             * end_time is a plain String whose format is not checked here, so the caller must
             * parse it before comparing it with today's date.
             */
            private String end_time;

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

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
