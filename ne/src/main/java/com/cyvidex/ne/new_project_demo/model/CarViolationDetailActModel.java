/*
 * Parsed by Gson from an answer whose data names one car by car_num, gives a totalscore and lists
 * the violations under res. Each CarViolation holds date, area, act, fen and money, all as text.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Traffic violations found for one car.
 */
public class CarViolationDetailActModel extends BaseActModel {

    private CarViolationData data;

    public CarViolationData getData() {
        return data;
    }

    public void setData(CarViolationData data) {
        this.data = data;
    }

    public static class CarViolationData {

        private String car_num;
        /**
         * Text, not a number: any sum or comparison needs parsing, and a missing key leaves it
         * null.
         */
        private String totalscore;
        /**
         * Null, not empty, when the res key is missing; check it before iterating.
         */
        private List<CarViolation> res;

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getTotalscore() {
            return totalscore;
        }

        public void setTotalscore(String totalscore) {
            this.totalscore = totalscore;
        }

        public List<CarViolation> getRes() {
            return res;
        }

        public void setRes(List<CarViolation> res) {
            this.res = res;
        }

        public static class CarViolation {

            /**
             * Names mirror the JSON keys one to one, so these fields must not be renamed without a
             * Gson annotation.
             */
            private String date;
            private String area;
            private String act;
            /**
             * fen and money stay strings, so totals over the list have to parse each value.
             */
            private String fen;
            private String money;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAct() {
                return act;
            }

            public void setAct(String act) {
                this.act = act;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
