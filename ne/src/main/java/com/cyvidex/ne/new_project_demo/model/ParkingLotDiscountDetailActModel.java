/*
 * Carries a single ParkingLot from ParkingActModel in data.res; ParkingLotDiscountDetail is a
 * non-static inner class, so it needs an enclosing ParkingLotDiscountDetailActModel to be created.
 */
package com.cyvidex.ne.new_project_demo.model;

public class ParkingLotDiscountDetailActModel extends BaseActModel {

    ParkingLotDiscountDetail data;

    public ParkingLotDiscountDetail getData() {
        return data;
    }

    public void setData(ParkingLotDiscountDetail data) {
        this.data = data;
    }

    public class ParkingLotDiscountDetail {

        ParkingActModel.ParkingData.ParkingLot res;

        public ParkingActModel.ParkingData.ParkingLot getRes() {
            return res;
        }

        public void setRes(ParkingActModel.ParkingData.ParkingLot res) {
            this.res = res;
        }
    }
}
