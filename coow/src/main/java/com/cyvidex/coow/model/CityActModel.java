/*
 * Wraps a city lookup result with two lists of CityModel, a district list and a hot-district list.
 * Unlike the other models here, it is not Serializable, and its list getters return null when
 * unset.
 */
package com.cyvidex.coow.model;

import com.cyvidex.coow.dbmodel.CityModel;

import java.util.List;

public class CityActModel extends BaseActModel {

    CityData data;

    public CityData getData() {
        return data;
    }

    public void setData(CityData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each CityData instance needs an enclosing CityActModel
     * instance.
     */
    public class CityData{
        List<CityModel> districtList;
        List<CityModel> hotDistrictList;

        public List<CityModel> getDistrictList() {
            return districtList;
        }

        public List<CityModel> getHotDistrictList() {
            return hotDistrictList;
        }

        public void setDistrictList(List<CityModel> districtList) {
            this.districtList = districtList;
        }

        public void setHotDistrictList(List<CityModel> hotDistrictList) {
            this.hotDistrictList = hotDistrictList;
        }
    }
}
