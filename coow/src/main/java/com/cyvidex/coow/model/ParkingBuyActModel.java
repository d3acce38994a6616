/*
 * Holds the user's parking passes under data.res. Only the pass type is Serializable, so single
 * passes can be written with Java serialization while the model around them cannot. getRes()
 * returns null when the answer has no res.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.List;

/** The user's monthly parking passes (data.res). */
public class ParkingBuyActModel extends BaseActModel {

    private ParkingBuyData data;

    public ParkingBuyData getData() {
        return data;
    }

    public static class ParkingBuyData {
        private List<ParkingBuy> res;

        public List<ParkingBuy> getRes() {
            return res;
        }

        /** One pass: the car, the lot, and its end (epoch milliseconds, as text). */
        public static class ParkingBuy implements Serializable {
            /**
             * Fixed at 1, so serialized passes still read back after field changes as long as this
             * value stays the same.
             */
            private static final long serialVersionUID = 1L;

            private String parkinglot_name;
            private String car_no;
            /**
             * Needs Long.parseLong before use as a time, and that throws on null or non-numeric
             * text.
             */
            private String end_time;

            public String getParkinglot_name() {
                return parkinglot_name;
            }

            public String getCar_no() {
                return car_no;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
