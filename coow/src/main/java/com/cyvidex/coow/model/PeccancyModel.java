/*
 * Holds a wrapper whose data carries one PeccancyBean plus the tempImgOss string. The nesting runs
 * from the outer model to DataBean to PeccancyBean. Every String accessor in the nested beans
 * turns null into an empty string, so callers reading those text fields never get null. Every
 * class declared here implements Serializable, so a filled tree can go through Java serialization
 * as one object graph.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class PeccancyModel extends BaseActModel implements Serializable {

    private DataBean data;

    /**
     * Returns null until setData is called. Only the String getters below supply empty defaults,
     * so callers must check this reference before going deeper.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private PeccancyBean peccancy;
        private String tempImgOss;

        /**
         * May return null. Unlike the String fields, the nested bean has no default, so a missing
         * peccancy block must be checked before calling its getters.
         */
        public PeccancyBean getPeccancy() {
            return peccancy;
        }

        public String getTempImgOss() {
            return tempImgOss == null ? "" : tempImgOss;
        }

        public void setPeccancy(PeccancyBean peccancy) {
            this.peccancy = peccancy;
        }

        public void setTempImgOss(String tempImgOss) {
            // Normalising here as well as in the getter means the field is non-null after any
            // call. The getter's own check still covers a field that was never set.
            this.tempImgOss = tempImgOss == null ? "" : tempImgOss;
        }

        /**
         * Holds five text fields, each stored and returned as "" in place of null. An absent value
         * and an explicit empty value therefore look the same to callers, and isEmpty() is enough
         * to detect either.
         */
        public static class PeccancyBean implements Serializable {

            private String car_num;
            private String engineno;
            private String frameno;
            private String lstype;
            private String owner;

            public String getCar_num() {
                return car_num == null ? "" : car_num;
            }

            public String getEngineno() {
                return engineno == null ? "" : engineno;
            }

            public String getFrameno() {
                return frameno == null ? "" : frameno;
            }

            public String getLstype() {
                return lstype == null ? "" : lstype;
            }

            public String getOwner() {
                return owner == null ? "" : owner;
            }

            public void setCar_num(String car_num) {
                this.car_num = car_num == null ? "" : car_num;
            }

            public void setEngineno(String engineno) {
                this.engineno = engineno == null ? "" : engineno;
            }

            public void setFrameno(String frameno) {
                this.frameno = frameno == null ? "" : frameno;
            }

            public void setLstype(String lstype) {
                this.lstype = lstype == null ? "" : lstype;
            }

            public void setOwner(String owner) {
                this.owner = owner == null ? "" : owner;
            }
        }
    }
}
