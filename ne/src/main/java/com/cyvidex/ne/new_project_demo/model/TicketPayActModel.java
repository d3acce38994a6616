/*
 * Carries what a client needs to start a ticket payment, at data.res. SignData wraps one SignInfo
 * holding the signature, merchant id, prepay id, nonce and timestamp. Every value is a string
 * passed on as received, and nothing here builds, checks or re-signs them.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The signed payment request for a ticket order.
 */
public class TicketPayActModel extends BaseActModel {

    private SignData data;

    public SignData getData() {
        return data;
    }

    public void setData(SignData data) {
        this.data = data;
    }

    public static class SignData {

        private SignInfo res;

        public SignInfo getRes() {
            return res;
        }

        public void setRes(SignInfo res) {
            this.res = res;
        }

        /**
         * All five values are kept verbatim as strings, timeStamp included, so they can be
         * forwarded without a numeric conversion changing their text. Any of them is null if it
         * was never set.
         */
        public static class SignInfo {

            private String sign;
            private String mch_id;
            private String prepayid;
            private String noncestr;
            private String timeStamp;

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getMch_id() {
                return mch_id;
            }

            public void setMch_id(String mch_id) {
                this.mch_id = mch_id;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }
        }
    }
}
