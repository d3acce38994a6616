/*
 * Carries one SightStore record: the top object, a BaseActModel subclass, holds data, which holds
 * res, so callers read getData().getRes() and get null at either step if that layer was not set.
 * Each setter stores its argument as given and each getter returns it unchanged, with no parsing
 * or checks.
 */
package com.cyvidex.ne.new_project_demo.model;

public class SightStoreActModel extends BaseActModel {
    SightStoreData data;

    public SightStoreData getData() {
        return data;
    }

    public void setData(SightStoreData data) {
        this.data = data;
    }

    /**
     * SightStoreData is non-static, so an instance needs an enclosing SightStoreActModel, for
     * example outer.new SightStoreData(); SightStore, being static, does not.
     */
    public class SightStoreData {
        SightStore res;

        public SightStore getRes() {
            return res;
        }

        public void setRes(SightStore res) {
            this.res = res;
        }
    }

    public static class SightStore {
        private String app_logo;
        /**
         * app_images is a single String, not a List like the imageList in ScenicSpot, so it holds
         * one value exactly as set.
         */
        private String app_images;
        private String open_time;
        private String app_content;
        private String app_keywords;
        /**
         * app_percost is a String, and id, the only int field, reads 0 when never set.
         */
        private String app_percost;
        private int id;
        private String location_name;
        private String api_address;

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApp_images() {
            return app_images;
        }

        public void setApp_images(String app_images) {
            this.app_images = app_images;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getApp_content() {
            return app_content;
        }

        public void setApp_content(String app_content) {
            this.app_content = app_content;
        }

        public String getApp_keywords() {
            return app_keywords;
        }

        public void setApp_keywords(String app_keywords) {
            this.app_keywords = app_keywords;
        }

        public String getApp_percost() {
            return app_percost;
        }

        public void setApp_percost(String app_percost) {
            this.app_percost = app_percost;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocation_name() {
            return location_name;
        }

        public void setLocation_name(String location_name) {
            this.location_name = location_name;
        }

        public String getApi_address() {
            return api_address;
        }

        public void setApi_address(String api_address) {
            this.api_address = api_address;
        }
    }
}
