/*
 * Response wrapper whose data, a SightFacilityData, holds a res list of SightFacility items; each
 * item carries an int id, five strings and two doubles for longitude and latitude. SightFacility
 * is declared beside SightFacilityData, not inside it. All members are plain accessors with no
 * checks.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Facilities of one kind in a sight.
 */
public class SightFacilityActModel extends BaseActModel {

    private SightFacilityData data;

    public SightFacilityData getData() {
        return data;
    }

    public void setData(SightFacilityData data) {
        this.data = data;
    }

    public static class SightFacilityData {

        /**
         * Null until setRes is called; getRes returns the stored list itself.
         */
        private List<SightFacility> res;

        public List<SightFacility> getRes() {
            return res;
        }

        public void setRes(List<SightFacility> res) {
            this.res = res;
        }
    }

    public static class SightFacility {

        private int id;
        private String name;
        private String logo;
        /**
         * grade and open_text are kept as raw strings, with no parsing.
         */
        private String grade;
        private String address;
        private String open_text;
        /**
         * longitude and latitude are primitive doubles, so when unset they read 0.0, and a caller
         * cannot tell a missing value from a real 0.0. No range check limits them to ±180 or ±90.
         */
        private double longitude;
        private double latitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOpen_text() {
            return open_text;
        }

        public void setOpen_text(String open_text) {
            this.open_text = open_text;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }
}
