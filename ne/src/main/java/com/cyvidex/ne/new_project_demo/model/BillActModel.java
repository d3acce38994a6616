/*
 * Parsed by Gson from an answer whose data holds a list of bills, a total page count and a wallet
 * map of the type WalletInfoActModel uses. Field names follow the JSON keys, so they keep the
 * server's snake_case.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of the wallet's bills, with the wallet balance.
 */
public class BillActModel extends BaseActModel {

    private BillData data;

    public BillData getData() {
        return data;
    }

    public void setData(BillData data) {
        this.data = data;
    }

    public static class BillData {

        private List<Bill> list;
        /**
         * A string here, while CarCodeListActModel reads its total page as an int; parse it before
         * comparing page numbers.
         */
        private String totalPage;
        /**
         * Null when the answer has no map key.
         */
        private WalletInfoActModel.WalletInfoData.WalletMap map;

        public List<Bill> getList() {
            return list;
        }

        public void setList(List<Bill> list) {
            this.list = list;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public WalletInfoActModel.WalletInfoData.WalletMap getMap() {
            return map;
        }

        public void setMap(WalletInfoActModel.WalletInfoData.WalletMap map) {
            this.map = map;
        }

        public static class Bill {

            private String deal_name;
            private String deal_date;
            /**
             * Amounts and dates stay as the server's text, so any parsing or formatting is left to
             * whoever reads this model.
             */
            private String amount;

            public String getDeal_name() {
                return deal_name;
            }

            public void setDeal_name(String deal_name) {
                this.deal_name = deal_name;
            }

            public String getDeal_date() {
                return deal_date;
            }

            public void setDeal_date(String deal_date) {
                this.deal_date = deal_date;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
