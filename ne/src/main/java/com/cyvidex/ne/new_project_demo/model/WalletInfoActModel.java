/*
 * Wraps the wallet balance three levels deep: data holds map, and map holds money. The balance is
 * a string as received, so any arithmetic needs parsing first, and each level stays null until
 * set.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The user's wallet.
 */
public class WalletInfoActModel extends BaseActModel {

    private WalletInfoData data;

    public WalletInfoData getData() {
        return data;
    }

    public void setData(WalletInfoData data) {
        this.data = data;
    }

    public static class WalletInfoData {

        private WalletMap map;

        public WalletMap getMap() {
            return map;
        }

        public void setMap(WalletMap map) {
            this.map = map;
        }

        public static class WalletMap {

            private String money;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
