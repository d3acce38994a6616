/*
 * Holds one parking-order response: BaseActModel supplies the envelope, data wraps a list, and
 * each ParkingRecord carries one order's values. A caller fills it top-down with setData, setList
 * and the record setters, then reads it back through the matching getters. Every accessor stores
 * or returns the field exactly as given, with no validation, conversion or derived value, so
 * nulls, negatives and out-of-range codes pass straight through. No method depends on another
 * having run first, but reading the records needs data and list to have been set.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Parking orders: the envelope (code/msg) from BaseActModel plus the list of records.
 */
public class ParkingOrderActModel extends BaseActModel {

    /**
     * Stays null until setData runs, so check getData() for null before calling getList() on it.
     */
    private ParkingData data;

    public ParkingData getData() {
        return data;
    }

    public void setData(ParkingData data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike ParkingRecord. Only individual records can be written with Java
     * serialization, not this list holder.
     */
    public static class ParkingData {

        /**
         * Has package access, so code in this package can read or replace it without the
         * accessors. setList keeps the caller's own reference, so later changes to that list show
         * up through getList, and a null list stays null.
         */
        List<ParkingRecord> list;

        public List<ParkingRecord> getList() {
            return list;
        }

        public void setList(List<ParkingRecord> list) {
            this.list = list;
        }

        /**
         * One parking order record, also reused by ParkingArrearsDetailActModel. No
         * serialVersionUID is declared, so changing the field set breaks reading earlier
         * serialized records. Primitive fields read as 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        public static class ParkingRecord implements Serializable {

            /**
             * id and parking_id are Strings, while parkinglot_id and carport_id are ints. Compare
             * the Strings with equals.
             */
            private String id;

            /**
             * order_no is a String and gets no format check here, so any text, including an empty
             * one, is kept as set.
             */
            private String order_no;

            private String parking_id;

            /**
             * pay_state and state are two independent ints, and no method here links them. Setting
             * one never changes the other, so read the one you actually need.
             */
            private int pay_state;

            private String parkinglot_name;

            /**
             * Coded values and their display text are stored separately (car_type/car_type_text,
             * fee_scale_id/fee_scale_text, free_length/free_length_text). Updating one never
             * updates its partner.
             */
            private int car_type;

            /**
             * Holds free_length as a double while free_length_text holds its display form. Nothing
             * here derives one from the other, so 1.5 in one field can sit beside any text in the
             * other.
             */
            private double free_length;

            private String fee_scale_text;

            private int fee_scale_id;

            /**
             * The start and end times are kept as the strings given and never parsed or ordered,
             * so an end earlier than the start, or malformed text, is stored unchanged.
             */
            private String start_time_format;

            private String end_time_format;

            /**
             * user_id is an int while id is a String, so match users by number and orders by text.
             */
            private int user_id;

            private String car_no;

            /**
             * price and price_discount are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004.
             * Round or format amounts before showing or comparing them.
             */
            private double price;

            private int state;

            private String carport_name;

            /**
             * carport_id and parkinglot_id sit beside carport_name and parkinglot_name with
             * nothing tying an id to its name. Updating an id leaves the old name in place.
             */
            private int carport_id;

            private int parkinglot_id;

            /**
             * Stored apart from price, and no method here combines the two. Price 10.0 with
             * price_discount 2.5 reads back as exactly 10.0 and 2.5, so any combined amount is
             * left to the caller.
             */
            private double price_discount;

            private String car_type_text;

            private String free_length_text;

            /**
             * parking_time is a String with no parsing, so it cannot be compared or summed here
             * without converting it first.
             */
            private String parking_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getParking_id() {
                return parking_id;
            }

            public void setParking_id(String parking_id) {
                this.parking_id = parking_id;
            }

            public int getPay_state() {
                return pay_state;
            }

            public void setPay_state(int pay_state) {
                this.pay_state = pay_state;
            }

            public String getParkinglot_name() {
                return parkinglot_name;
            }

            public void setParkinglot_name(String parkinglot_name) {
                this.parkinglot_name = parkinglot_name;
            }

            public int getCar_type() {
                return car_type;
            }

            public void setCar_type(int car_type) {
                this.car_type = car_type;
            }

            public double getFree_length() {
                return free_length;
            }

            public void setFree_length(double free_length) {
                this.free_length = free_length;
            }

            public String getFee_scale_text() {
                return fee_scale_text;
            }

            public void setFee_scale_text(String fee_scale_text) {
                this.fee_scale_text = fee_scale_text;
            }

            public int getFee_scale_id() {
                return fee_scale_id;
            }

            public void setFee_scale_id(int fee_scale_id) {
                this.fee_scale_id = fee_scale_id;
            }

            public String getStart_time_format() {
                return start_time_format;
            }

            public void setStart_time_format(String start_time_format) {
                this.start_time_format = start_time_format;
            }

            public String getEnd_time_format() {
                return end_time_format;
            }

            public void setEnd_time_format(String end_time_format) {
                this.end_time_format = end_time_format;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public double getPrice() {
                return price;
            }

            /**
             * Accepts any double, including negative values, NaN and infinity, without a check.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCarport_name() {
                return carport_name;
            }

            public void setCarport_name(String carport_name) {
                this.carport_name = carport_name;
            }

            public int getCarport_id() {
                return carport_id;
            }

            public void setCarport_id(int carport_id) {
                this.carport_id = carport_id;
            }

            public int getParkinglot_id() {
                return parkinglot_id;
            }

            public void setParkinglot_id(int parkinglot_id) {
                this.parkinglot_id = parkinglot_id;
            }

            public double getPrice_discount() {
                return price_discount;
            }

            /**
             * Like setPrice, this stores the value with no range check, so a discount larger than
             * the price is accepted.
             */
            public void setPrice_discount(double price_discount) {
                this.price_discount = price_discount;
            }

            public String getCar_type_text() {
                return car_type_text;
            }

            public void setCar_type_text(String car_type_text) {
                this.car_type_text = car_type_text;
            }

            public String getFree_length_text() {
                return free_length_text;
            }

            public void setFree_length_text(String free_length_text) {
                this.free_length_text = free_length_text;
            }

            public String getParking_time() {
                return parking_time;
            }

            /**
             * Like every String setter here, this stores null or empty text as given. Callers that
             * display the value must handle both.
             */
            public void setParking_time(String parking_time) {
                this.parking_time = parking_time;
            }
        }
    }
}
