/*
 * Wraps a single mall item in two layers: the outer model holds CoinGoodData, which holds one
 * CoinGoodModel rather than a list. The classes only store and return values.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * One gold-coin mall item.
 */
public class CoinGoodActModel extends BaseActModel {

    private CoinGoodData data;

    public CoinGoodData getData() {
        return data;
    }

    public void setData(CoinGoodData data) {
        this.data = data;
    }

    public static class CoinGoodData {

        /**
         * Holds a single item, not a collection, and is null until setGoods is called.
         */
        private CoinGoodModel goods;

        public CoinGoodModel getGoods() {
            return goods;
        }

        public void setGoods(CoinGoodModel goods) {
            this.goods = goods;
        }

        public static class CoinGoodModel {

            private String id;
            private String name;
            /**
             * price and stock are kept as Strings, so the caller must parse them before any
             * arithmetic or comparison, and a non-numeric value is not rejected here.
             */
            private String price;
            private String stock;
            /**
             * Both arrays are stored and returned as the same reference, with no copying or length
             * checks; an array that was never set is null, not empty.
             */
            private String[] imageList;
            private String[] descriptionList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String[] getImageList() {
                return imageList;
            }

            public void setImageList(String[] imageList) {
                this.imageList = imageList;
            }

            public String[] getDescriptionList() {
                return descriptionList;
            }

            public void setDescriptionList(String[] descriptionList) {
                this.descriptionList = descriptionList;
            }
        }
    }
}
