package com.cyvidex.coow.model;

/** The id (data.district_id) of a city that the service covers, looked up by its name. */
public class DistrictIdModel extends BaseActModel {

    private DistrictData data;

    public int getDistrictId() {
        return data == null ? 0 : data.district_id;
    }

    private static class DistrictData {
        private int district_id;
    }
}
