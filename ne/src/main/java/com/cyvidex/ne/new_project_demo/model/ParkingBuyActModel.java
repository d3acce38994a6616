/*
 * Carries the bought passes three levels deep, under data.resultmap.res; ResultMap adds one more
 * wrapper between data and the list. Each ParkingBuy holds the lot's id as an int and the lot
 * name, car number and end time as text.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Parking lot passes the user bought.
 */
public class ParkingBuyActModel extends BaseActModel {

    private ParkingBuyData data;

    public ParkingBuyData getData() {
        return data;
    }

    public void setData(ParkingBuyData data) {
        this.data = data;
    }

    public static class ParkingBuyData {

        private ResultMap resultmap;

        public ResultMap getResultmap() {
            return resultmap;
        }

        public void setResultmap(ResultMap resultmap) {
            this.resultmap = resultmap;
        }

        public static class ResultMap {

            /**
             * Null until set, so a caller checks both resultmap and res before iterating.
             */
            private List<ParkingBuy> res;

            public List<ParkingBuy> getRes() {
                return res;
            }

            public void setRes(List<ParkingBuy> res) {
                this.res = res;
            }
        }

        /**
         * Serializable, unlike the wrappers around it, so a single pass can be handed on whole,
         * for example as an Intent extra. Its fields are all String or int, which serialize
         * without any extra code.
         */
        public static class ParkingBuy implements Serializable {

            /**
             * Pinned at 1, so the serialized form stays readable for as long as this value is
             * kept.
             */
            private static final long serialVersionUID = 1L;

            private int parkinglot_id;
            private String parkinglot_name;
            private String car_no;
            /**
             * end_time is text, so comparing it with the current time means parsing it in whatever
             * format the answer uses.
             */
            private String end_time;

            public int getParkinglot_id() {
                return parkinglot_id;
            }

            public void setParkinglot_id(int parkinglot_id) {
                this.parkinglot_id = parkinglot_id;
            }

            public String getParkinglot_name() {
                return parkinglot_name;
            }

            public void setParkinglot_name(String parkinglot_name) {
                this.parkinglot_name = parkinglot_name;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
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
