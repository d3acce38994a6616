/*
 * Carries one record in data.info, reusing the ParkingRecord type nested in
 * ParkingOrderActModel.ParkingData instead of its own, so changes to that type reshape this
 * payload as well.
 */
package com.cyvidex.ne.new_project_demo.model;

public class ParkingArrearsDetailActModel extends BaseActModel {

    ArrearsDetailData data;

    public ArrearsDetailData getData() {
        return data;
    }

    public void setData(ArrearsDetailData data) {
        this.data = data;
    }

    public static class ArrearsDetailData {

        ParkingOrderActModel.ParkingData.ParkingRecord info;

        public ParkingOrderActModel.ParkingData.ParkingRecord getInfo() {
            return info;
        }

        public void setInfo(ParkingOrderActModel.ParkingData.ParkingRecord list) {
            this.info = list;
        }
    }
}
