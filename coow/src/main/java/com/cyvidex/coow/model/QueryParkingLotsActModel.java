/*
 * Lists a community's parking lots under data.parkList, each with an id and a name as text. The
 * list getter never returns null, so a screen can build its choices from it directly. The choice
 * itself is kept in isChecked on the entries.
 */
package com.cyvidex.coow.model;

import java.util.ArrayList;
import java.util.List;

/** The parking lots of a community (isChecked: chosen on the screen, not sent). */
public class QueryParkingLotsActModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ParkListBean> parkList;

        public List<ParkListBean> getParkList() {
            // The empty list returned for null is new and not stored, so adding lots to it does
            // not change the model.
            return parkList == null ? new ArrayList<>() : parkList;
        }

        public void setParkList(List<ParkListBean> parkList) {
            this.parkList = parkList;
        }

        public static class ParkListBean {
            private String pId;
            private String pName;
            private boolean isChecked;

            /**
             * The accessors are spelled getPId and setPId while the field is pId, so the capital P
             * belongs to the accessors only.
             */
            public String getPId() {
                return pId;
            }

            public void setPId(String pId) {
                this.pId = pId;
            }

            public String getPName() {
                return pName;
            }

            public void setPName(String pName) {
                this.pName = pName;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean isChecked) {
                this.isChecked = isChecked;
            }
        }
    }
}
