/*
 * Carries a list of ParkingBuy records in data.res, reusing the type nested in ParkingBuyActModel;
 * ParkingBuyUserData is a non-static inner class, so it can only be created through a
 * ParkingBuyUserActModel instance.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class ParkingBuyUserActModel extends BaseActModel {

    ParkingBuyUserData data;

    public ParkingBuyUserData getData() {
        return data;
    }

    public void setData(ParkingBuyUserData data) {
        this.data = data;
    }

    public class ParkingBuyUserData {

        List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> res;

        public List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> getRes() {
            return res;
        }

        public void setRes(List<ParkingBuyActModel.ParkingBuyData.ParkingBuy> res) {
            this.res = res;
        }
    }
}
