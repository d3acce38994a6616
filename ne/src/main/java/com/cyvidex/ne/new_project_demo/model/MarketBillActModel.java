/*
 * Carries a list of unattended-market bills. getData returns the MarketBillData wrapper, whose
 * list holds one MarketBill per bill, with its name, amount, payment way and time all kept as
 * text.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Bills of the unattended market.
 */
public class MarketBillActModel extends BaseActModel {

    private MarketBillData data;

    public MarketBillData getData() {
        return data;
    }

    public void setData(MarketBillData data) {
        this.data = data;
    }

    public static class MarketBillData {

        /**
         * Null until set, so a caller has to check it before iterating.
         */
        private List<MarketBill> list;

        public List<MarketBill> getList() {
            return list;
        }

        public void setList(List<MarketBill> list) {
            this.list = list;
        }

        public static class MarketBill {

            private String name;
            /**
             * money is text, not a number. Summing bills means parsing each value, and parsing
             * fails on a null or non-numeric entry.
             */
            private String money;
            private String pay_way;
            /**
             * time is kept exactly as received. Sorting or comparing bills by it depends on the
             * text format the answer uses.
             */
            private String time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPay_way() {
                return pay_way;
            }

            public void setPay_way(String pay_way) {
                this.pay_way = pay_way;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
