/*
 * Parsed by Gson from an answer whose data combines an amount, a wallet map, payment sign info and
 * a default address, each typed as the matching nested class of another model so the same JSON
 * shapes parse the same way.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The price of a car sticker order, the balance and the default address.
 */
public class CarCodeAmountActModel extends BaseActModel {

    private CarCodeAmountData data;

    public CarCodeAmountData getData() {
        return data;
    }

    public void setData(CarCodeAmountData data) {
        this.data = data;
    }

    public static class CarCodeAmountData {

        /**
         * Text; a missing key leaves it null rather than zero.
         */
        private String amount;
        /**
         * Any of these nested objects may be absent from the JSON, and is then null.
         */
        private WalletInfoActModel.WalletInfoData.WalletMap map;
        private BuyCarCodeActModel.BuyCarCodeData.CarCodeSignInfo signInfo;
        private DefaultAddressActModel.DefaultAddressData.DefaultAddressInfo info;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public WalletInfoActModel.WalletInfoData.WalletMap getMap() {
            return map;
        }

        public void setMap(WalletInfoActModel.WalletInfoData.WalletMap map) {
            this.map = map;
        }

        public BuyCarCodeActModel.BuyCarCodeData.CarCodeSignInfo getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(BuyCarCodeActModel.BuyCarCodeData.CarCodeSignInfo signInfo) {
            this.signInfo = signInfo;
        }

        public DefaultAddressActModel.DefaultAddressData.DefaultAddressInfo getInfo() {
            return info;
        }

        public void setInfo(DefaultAddressActModel.DefaultAddressData.DefaultAddressInfo info) {
            this.info = info;
        }
    }
}
