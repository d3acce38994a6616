/*
 * Carries a page of orders under data.list. It reuses OrderDetailActModel.OrderData.OrderDetail as
 * the entry type, so a list entry and a single order detail share one class and change together.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of the user's ticket orders.
 */
public class OrderListActModel extends BaseActModel {

    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }

    public static class OrderListData {

        private List<OrderDetailActModel.OrderData.OrderDetail> list;

        public List<OrderDetailActModel.OrderData.OrderDetail> getList() {
            return list;
        }

        public void setList(List<OrderDetailActModel.OrderData.OrderDetail> list) {
            this.list = list;
        }
    }
}
