/*
 * Holds the facilities of one map category under data.res; getRes() returns null when the answer
 * has none. Each facility gives its name, address, opening text and position.
 */
package com.cyvidex.coow.model;

import java.util.List;

/** The facilities of one kind on the guide map (data.res), nearest first. */
public class SightFacilityActModel extends BaseActModel {

    private SightFacilityData data;

    public SightFacilityData getData() {
        return data;
    }

    public static class SightFacilityData {
        private List<SightFacility> res;

        public List<SightFacility> getRes() {
            return res;
        }
    }

    public static class SightFacility {
        private String name;
        private String address;
        private String open_text;
        /**
         * Primitive doubles, so a facility without a position reads as 0.0, 0.0 and would be
         * placed there on a map unless checked.
         */
        private double longitude;
        private double latitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getOpen_text() {
            return open_text;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
