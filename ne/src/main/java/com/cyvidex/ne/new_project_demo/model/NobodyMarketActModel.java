/*
 * Carries unattended markets as a list under data.res. Each NobodyMarket has an id, name, image,
 * address, a ready-made distance text, and a longitude and latitude held as doubles.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Unattended markets near a position.
 */
public class NobodyMarketActModel extends BaseActModel {

    private NobodyMarketData data;

    public NobodyMarketData getData() {
        return data;
    }

    public void setData(NobodyMarketData data) {
        this.data = data;
    }

    public static class NobodyMarketData {

        /**
         * Null until set, so a reader checks it before iterating.
         */
        private List<NobodyMarket> res;

        public List<NobodyMarket> getRes() {
            return res;
        }

        public void setRes(List<NobodyMarket> res) {
            this.res = res;
        }

        /**
         * One market. distance_text arrives as display text, so nothing here works out a distance
         * from the coordinates.
         */
        public static class NobodyMarket {

            private String id;
            private String name;
            private String img;
            private String address;
            /**
             * Shown as received. Sorting markets by distance would need a number, and this field
             * doesn't provide one.
             */
            private String distance_text;
            /**
             * Longitude and latitude are doubles that start at 0.0 when never set. Because 0.0,
             * 0.0 is a real point, these fields alone can't tell a market without coordinates from
             * one at that point.
             */
            private double longitude;
            private double latitude;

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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance_text() {
                return distance_text;
            }

            public void setDistance_text(String distance_text) {
                this.distance_text = distance_text;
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
}
