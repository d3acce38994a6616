/*
 * Holds one page of records in three layers: the outer model holds GoldShopRecordData, which pairs
 * a list of GoldShopRecord entries with a Pagination object holding totalPage. Each record keeps a
 * name, an image and a time as Strings.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The user's gold-coin redemptions.
 */
public class GoldShopRecordActModel extends BaseActModel {

    private GoldShopRecordData data;

    public GoldShopRecordData getData() {
        return data;
    }

    public void setData(GoldShopRecordData data) {
        this.data = data;
    }

    public static class GoldShopRecordData {

        private List<GoldShopRecord> list;
        /**
         * Null until set, and the totalPage inside it reads as 0 when never set, so a caller must
         * check both before paging.
         */
        private Pagination pagination;

        public List<GoldShopRecord> getList() {
            return list;
        }

        public void setList(List<GoldShopRecord> list) {
            this.list = list;
        }

        public Pagination getPagination() {
            return pagination;
        }

        public void setPagination(Pagination pagination) {
            this.pagination = pagination;
        }

        public static class GoldShopRecord {

            private String goods_name;
            private String goods_image;
            /**
             * create_time is a String, so sorting records by it requires parsing unless its format
             * also sorts correctly as text.
             */
            private String create_time;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Has the same shape as GoldGoodsData.Pagination but is a distinct nested class.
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
