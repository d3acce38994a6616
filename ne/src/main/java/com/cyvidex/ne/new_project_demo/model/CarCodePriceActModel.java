package com.cyvidex.ne.new_project_demo.model;

/**
 * Answer to the car sticker price request: the unit price of one sticker, in yuan.
 */
public class CarCodePriceActModel extends BaseActModel {

    private CarCodePriceData data;

    public CarCodePriceData getData() {
        return data;
    }

    public void setData(CarCodePriceData data) {
        this.data = data;
    }

    public static class CarCodePriceData {

        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
