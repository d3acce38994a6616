/*
 * Wraps one PeccancyModel record in a two-level holder: the act model's data holds a
 * PeccancyInfoData, whose peccancy field holds a record of eight String fields. Callers reach a
 * value through getData().getPeccancy() and must check each step for null, since no field is
 * initialized here. Both nested classes are static, so they can be created without an enclosing
 * instance, unlike the inner data classes of several sibling models.
 */
package com.cyvidex.ne.new_project_demo.model;

public class PeccancyInfoActModel extends BaseActModel {

    private PeccancyInfoData data;

    public PeccancyInfoData getData() {
        return data;
    }

    public void setData(PeccancyInfoData data) {
        this.data = data;
    }

    public static class PeccancyInfoData {

        private PeccancyModel peccancy;

        public PeccancyModel getPeccancy() {
            return peccancy;
        }

        public void setPeccancy(PeccancyModel peccancy) {
            this.peccancy = peccancy;
        }

        /**
         * Not Serializable, unlike the parking holders, so it cannot go through Java object
         * serialization as it stands.
         */
        public static class PeccancyModel {

            /**
             * A String here, unlike the int ids of ParkingLot and SceneModel, so comparing two ids
             * needs equals rather than ==, and numeric use needs parsing.
             */
            private String id;

            private String car_num;

            private String engineno;

            private String frameno;

            private String lstype;

            private String licenseid;

            private String licensenumber;

            private String frontFile;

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

            public String getFrameno() {
                return frameno;
            }

            public void setFrameno(String frameno) {
                this.frameno = frameno;
            }

            public String getLstype() {
                return lstype;
            }

            public void setLstype(String lstype) {
                this.lstype = lstype;
            }

            public String getLicenseid() {
                return licenseid;
            }

            public void setLicenseid(String licenseid) {
                this.licenseid = licenseid;
            }

            public String getLicensenumber() {
                return licensenumber;
            }

            public void setLicensenumber(String licensenumber) {
                this.licensenumber = licensenumber;
            }

            public String getFrontFile() {
                return frontFile;
            }

            public void setFrontFile(String frontFile) {
                this.frontFile = frontFile;
            }
        }
    }
}
