/*
 * Holds one page of mall items in three layers: the outer model holds GoldGoodsData, which pairs a
 * list of GoldGoodModel entries with a Pagination object holding totalPage. Reading the page total
 * therefore takes getData().getPagination().getTotalPage(), and each step can be null. The classes
 * compute nothing.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * A page of gold-coin mall items.
 */
public class GoldGoodsActModel extends BaseActModel {

    private GoldGoodsData data;

    public GoldGoodsData getData() {
        return data;
    }

    public void setData(GoldGoodsData data) {
        this.data = data;
    }

    public static class GoldGoodsData {

        private List<GoldGoodModel> list;
        /**
         * Null until setPagination is called, even when the list has been set.
         */
        private Pagination pagination;

        public List<GoldGoodModel> getList() {
            return list;
        }

        public void setList(List<GoldGoodModel> list) {
            this.list = list;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        public static class GoldGoodModel {

            private String id;
            private String name;
            /**
             * price and stock are Strings, so comparing stock with zero or a price with a balance
             * requires the caller to parse them.
             */
            private String price;
            private String stock;
            /**
             * This is a single image String, whereas CoinGoodModel holds an imageList array.
             */
            private String image;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * This is a separate class from GoldShopRecordActModel's Pagination despite having the
         * same name and field, so a value of one type cannot be assigned to the other.
         */
        public static class Pagination {

            private int totalPage;

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }
    }
}
