/*
 * Nests the signing values for a payment under data.signInfo. MorningSignInfo holds sign, mch_id,
 * prepayid, noncestr and timeStamp, all as text. Its fields match PaySignActModel's SignInfo one
 * for one, but the two are separate classes, so one can't be passed where the other is expected,
 * and changing one leaves the other as it is.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The signed payment request for the morning sign-in stake.
 */
public class MorningSignActModel extends BaseActModel {

    private MorningSignData data;

    public MorningSignData getData() {
        return data;
    }

    public void setData(MorningSignData data) {
        this.data = data;
    }

    public static class MorningSignData {

        private MorningSignInfo signInfo;

        public MorningSignInfo getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(MorningSignInfo signInfo) {
            this.signInfo = signInfo;
        }

        /**
         * All five values are stored as received. Nothing here builds, checks or converts them, so
         * a null field is passed on as null.
         */
        public static class MorningSignInfo {

            /**
             * sign arrives already made. Nothing here recomputes it, so it belongs with the other
             * four values of the same answer and not with values mixed in from another one.
             */
            private String sign;
            private String mch_id;
            private String prepayid;
            private String noncestr;
            /**
             * timeStamp is a String, so it reaches the caller as the same text, with no number
             * conversion.
             */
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
