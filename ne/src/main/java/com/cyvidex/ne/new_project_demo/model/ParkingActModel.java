/*
 * Models a parking search result as a tree of plain holders. The act model's data holds a
 * ParkingData, which holds a list of ParkingLot entries in res plus the int max_distance, and each
 * ParkingLot holds its own list of ParkingPackage entries in rent. Every method only reads or
 * writes one field, so each getter returns null, or 0 for int fields, until its setter has run.
 * The discount models reuse ParkingLot, so a field change here reshapes their payloads too.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

public class ParkingActModel extends BaseActModel {

    /**
     * Package-private like res below, so other classes in this package can read or replace it
     * without going through getData and setData.
     */
    ParkingData data;

    public ParkingData getData() {
        return data;
    }

    public void setData(ParkingData data) {
        this.data = data;
    }

    /**
     * ParkingData, ParkingLot and ParkingPackage all implement Serializable, so a whole
     * ParkingData tree can pass through Java object serialization, provided the List objects in
     * res and rent are serializable too, as ArrayList is. None declares a serialVersionUID, so the
     * JVM derives one from each class's shape, and adding or renaming a field makes earlier
     * serialized bytes unreadable.
     */
    public static class ParkingData implements Serializable{

        List<ParkingLot> res;

        /**
         * The only int at this level; it reads 0 when never set, which cannot be told apart from
         * an explicit 0.
         */
        int max_distance;

        public List<ParkingLot> getRes() {
            return res;
        }

        public void setRes(List<ParkingLot> res) {
            this.res = res;
        }

        public int getMax_distance() {
            return max_distance;
        }

        public void setMax_distance(int max_distance) {
            this.max_distance = max_distance;
        }

        public static class ParkingLot implements Serializable{

            /**
             * id, relay_spaces and is_own are ints, while total_spaces, free_spaces, fee, distance
             * and the rest are Strings, so arithmetic on those needs parsing first, and
             * Integer.parseInt throws NumberFormatException on non-numeric text.
             */
            private int id;

            private String free_length;

            private String start_time;

            private String distance;

            private String fee;

            private String latitude;

            private String name;

            private String end_time;

            private int relay_spaces;

            /**
             * getRent hands back this same list object, so changes made through it are seen by
             * this lot.
             */
            private List<ParkingPackage> rent;

            private String longitude;

            private int is_own;

            private String rent_price1;

            private String total_spaces;

            private String address;

            private String free_spaces;

            private String open_time_text;

            /**
             * Kept beside distance as a separate field; neither setter touches the other, so the
             * two can disagree if only one is set.
             */
            private String distance_text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFree_length() {
                return free_length;
            }

            public void setFree_length(String free_length) {
                this.free_length = free_length;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public int getRelay_spaces() {
                return relay_spaces;
            }

            public void setRelay_spaces(int relay_spaces) {
                this.relay_spaces = relay_spaces;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getIs_own() {
                return is_own;
            }

            public void setIs_own(int is_own) {
                this.is_own = is_own;
            }

            public String getRent_price1() {
                return rent_price1;
            }

            public void setRent_price1(String rent_price1) {
                this.rent_price1 = rent_price1;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFree_spaces() {
                return free_spaces;
            }

            public void setFree_spaces(String free_spaces) {
                this.free_spaces = free_spaces;
            }

            public List<ParkingPackage> getRent() {
                return rent;
            }

            public void setRent(List<ParkingPackage> rent) {
                this.rent = rent;
            }

            public String getTotal_spaces() {
                return total_spaces;
            }

            public void setTotal_spaces(String total_spaces) {
                this.total_spaces = total_spaces;
            }

            public String getOpen_time_text() {
                return open_time_text;
            }

            public void setOpen_time_text(String open_time_text) {
                this.open_time_text = open_time_text;
            }

            public String getDistance_text() {
                return distance_text;
            }

            public void setDistance_text(String distance_text) {
                this.distance_text = distance_text;
            }

        }

        /**
         * Static, so it needs no enclosing object; in this file it is reached only through
         * ParkingLot's rent list.
         */
        public static class ParkingPackage implements Serializable{

            private String rent_length;

            private String price;

            /**
             * An int, so an absent value reads as 0; no code here gives meaning to particular
             * values.
             */
            private int recommend;

            public String getRent_length() {
                return rent_length;
            }

            public void setRent_length(String rent_length) {
                this.rent_length = rent_length;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getRecommend() {
                return recommend;
            }

            public void setRecommend(int recommend) {
                this.recommend = recommend;
            }
        }
    }
}
