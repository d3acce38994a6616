/*
 * Models the list of cars registered for violation queries. Here data wraps a res list, and each
 * entry has a numeric id, a bj string and a car_num plate string. The list and data stay null
 * until set, so callers walk data, then res, checking each level.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The cars registered for violation queries.
 */
public class ViolationQueryActModel extends BaseActModel {

    private ViolationQueryData data;

    public ViolationQueryData getData() {
        return data;
    }

    public void setData(ViolationQueryData data) {
        this.data = data;
    }

    public static class ViolationQueryData {

        private List<ViolationQuery> res;

        public List<ViolationQuery> getRes() {
            return res;
        }

        public void setRes(List<ViolationQuery> res) {
            this.res = res;
        }

        public static class ViolationQuery {

            /**
             * The id is the only numeric field; bj and car_num are kept as strings.
             */
            private int id;
            private String bj;
            private String car_num;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBj() {
                return bj;
            }

            public void setBj(String bj) {
                this.bj = bj;
            }

            public String getCar_num() {
                return car_num;
            }

            public void setCar_num(String car_num) {
                this.car_num = car_num;
            }
        }
    }
}
