/*
 * Parsed by Gson from a paged answer: data holds the list and a pagination object with totalPage.
 * Each CarCode carries an id, car_no and mobile as strings under their JSON key names.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of the user's car stickers.
 */
public class CarCodeListActModel extends BaseActModel {

    private CarCodeListData data;

    public CarCodeListData getData() {
        return data;
    }

    public void setData(CarCodeListData data) {
        this.data = data;
    }

    public static class CarCodeListData {

        private List<CarCode> list;
        /**
         * A separate object here, while BillActModel keeps its total page directly in data, as a
         * string.
         */
        private Pagination pagination;

        public List<CarCode> getList() {
            return list;
        }

        public void setList(List<CarCode> list) {
            this.list = list;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        public static class CarCode {

            private String id;
            private String car_no;
            private String mobile;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

        public static class Pagination {

            /**
             * An int, so a missing key gives 0, while a missing pagination object leaves
             * getPagination null.
             */
            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
