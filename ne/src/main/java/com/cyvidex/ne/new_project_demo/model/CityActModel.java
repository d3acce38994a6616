/*
 * Holds a response whose data part carries two lists of CityBean, a full district list and a hot
 * district list, each returned as stored without copying.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * City Model
 */

public class CityActModel extends BaseActModel {
    CityData data;

    public CityData getData() {
        return data;
    }

    public void setData(CityData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each CityData instance keeps a reference to an
     * enclosing CityActModel.
     */
    public class CityData {

        List<CityBean> districtList;
        List<CityBean> hotDistrictList;

        public List<CityBean> getDistrictList() {
            return districtList;
        }

        public void setDistrictList(List<CityBean> districtList) {
            this.districtList = districtList;
        }

        public List<CityBean> getHotDistrictList() {
            return hotDistrictList;
        }

        public void setHotDistrictList(List<CityBean> hotDistrictList) {
            this.hotDistrictList = hotDistrictList;
        }
    }

}
