/*
 * Carries a list of ParkingLot entries from ParkingActModel in data.list; ParkingLotDiscountData
 * is a non-static inner class, so creating one needs an enclosing ParkingLotDiscountActModel
 * instance.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class ParkingLotDiscountActModel extends BaseActModel {

    ParkingLotDiscountData data;

    public ParkingLotDiscountData getData() {
        return data;
    }

    public void setData(ParkingLotDiscountData data) {
        this.data = data;
    }

    public class ParkingLotDiscountData {

        List<ParkingActModel.ParkingData.ParkingLot> list;

        public List<ParkingActModel.ParkingData.ParkingLot> getList() {
            return list;
        }

        public void setList(List<ParkingActModel.ParkingData.ParkingLot> list) {
            this.list = list;
        }
    }
}
