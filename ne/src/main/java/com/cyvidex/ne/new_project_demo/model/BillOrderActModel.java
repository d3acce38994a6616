/*
 * Parsed by Gson from the answer that pairs an order number with payment sign info, typed as
 * RechargeSignActModel's sign info class so both answers share one shape.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * A recharge order and the signed payment request for it.
 */
public class BillOrderActModel extends BaseActModel {

    private BillOrderData data;

    public BillOrderData getData() {
        return data;
    }

    public void setData(BillOrderData data) {
        this.data = data;
    }

    public static class BillOrderData {

        /**
         * Snake case matches the order_no JSON key; a missing key leaves it null.
         */
        private String order_no;
        private RechargeSignActModel.RechargeSignData.RechargeSignInfo signInfo;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public RechargeSignActModel.RechargeSignData.RechargeSignInfo getSignInfo() {
            return signInfo;
        }

        public void setSignInfo(RechargeSignActModel.RechargeSignData.RechargeSignInfo signInfo) {
            this.signInfo = signInfo;
        }
    }
}
