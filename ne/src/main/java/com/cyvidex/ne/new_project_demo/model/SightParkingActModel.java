/*
 * Holds one parking-lot record three levels deep, at data.res. SightParkingActModel adds a data
 * field to BaseActModel, SightParkingData wraps a single SightParking, and SightParking carries
 * its six attributes as plain strings. No value is checked or given a default, so a reader must
 * null-check data, then res, then each field.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * One parking lot of a sight.
 */
public class SightParkingActModel extends BaseActModel {

    private SightParkingData data;

    public SightParkingData getData() {
        return data;
    }

    public void setData(SightParkingData data) {
        this.data = data;
    }

    public static class SightParkingData {

        private SightParking res;

        public SightParking getRes() {
            return res;
        }

        public void setRes(SightParking res) {
            this.res = res;
        }
    }

    /**
     * Every attribute is kept as text, including fee, free_length and is_own. Any arithmetic or
     * flag test therefore needs parsing where the value is used.
     */
    public static class SightParking {

        private String name;
        private String open_time;
        private String types;
        private String fee;
        private String free_length;
        private String is_own;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getFree_length() {
            return free_length;
        }

        public void setFree_length(String free_length) {
            this.free_length = free_length;
        }

        public String getIs_own() {
            return is_own;
        }

        public void setIs_own(String is_own) {
            this.is_own = is_own;
        }
    }
}
