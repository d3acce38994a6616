/*
 * Carries the accounts the user has bound at data, together with a signStr string and a map object
 * whose type is borrowed from WalletInfoActModel. UserBindData groups the three, and each
 * BindAccount holds an id, type, holder name and disabled marker, all strings stored as received.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The withdrawal accounts the user has bound.
 */
public class UserBindActModel extends BaseActModel {

    private UserBindData data;

    public UserBindData getData() {
        return data;
    }

    public void setData(UserBindData data) {
        this.data = data;
    }

    public static class UserBindData {

        /**
         * userBindList may be null rather than empty, so check it before iterating.
         */
        private List<BindAccount> userBindList;
        private String signStr;
        /**
         * map reuses WalletInfoActModel.WalletInfoData.WalletMap, so a change to that nested class
         * also changes what this model holds.
         */
        private WalletInfoActModel.WalletInfoData.WalletMap map;

        public List<BindAccount> getUserBindList() {
            return userBindList;
        }

        public void setUserBindList(List<BindAccount> userBindList) {
            this.userBindList = userBindList;
        }

        public String getSignStr() {
            return signStr;
        }

        public void setSignStr(String signStr) {
            this.signStr = signStr;
        }

        public WalletInfoActModel.WalletInfoData.WalletMap getMap() {
            return map;
        }

        public void setMap(WalletInfoActModel.WalletInfoData.WalletMap map) {
            this.map = map;
        }

        public static class BindAccount {

            private String id;
            private String type;
            private String real_name;
            /**
             * disabled is text, not a boolean, so test it by comparing strings. Like the other
             * fields, it is null when absent.
             */
            private String disabled;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }
        }
    }
}
