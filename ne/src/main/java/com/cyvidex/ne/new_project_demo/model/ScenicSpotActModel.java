/*
 * Wraps one scenic spot record in two layers: the top object, which extends BaseActModel, holds
 * data, and data holds res, the ScenicSpot itself. Reading a spot means calling
 * getData().getRes(), and either step returns null when that layer was never set. Every accessor
 * hands back or stores the reference as given, with no checks or copies.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class ScenicSpotActModel extends BaseActModel {
    ScenicSpotData data;

    public ScenicSpotData getData() {
        return data;
    }

    public void setData(ScenicSpotData data) {
        this.data = data;
    }

    /**
     * ScenicSpotData is an inner, non-static class, so each instance is bound to an enclosing
     * ScenicSpotActModel and can only be created through one, for example outer.new
     * ScenicSpotData().
     */
    public class ScenicSpotData {
        ScenicSpot res;

        public ScenicSpot getRes() {
            return res;
        }

        public void setRes(ScenicSpot res) {
            this.res = res;
        }
    }

    public static class ScenicSpot {
        private String scenic_audio;
        private String scenic_image;
        private String sight_id;
        private String scenic_name;
        private String scenic_logo;
        /**
         * The String fields stay null until set, but id is a primitive int and reads 0 when it was
         * never assigned.
         */
        private int id;
        private String sight_name;
        private String scenic_address;
        private String scenic_desc;
        /**
         * The getter returns this same list object, so adding to or removing from the list it
         * returns changes the model itself.
         */
        private List<String> imageList;

        public String getScenic_audio() {
            return scenic_audio;
        }

        public void setScenic_audio(String scenic_audio) {
            this.scenic_audio = scenic_audio;
        }

        public String getScenic_image() {
            return scenic_image;
        }

        public void setScenic_image(String scenic_image) {
            this.scenic_image = scenic_image;
        }

        public String getSight_id() {
            return sight_id;
        }

        public void setSight_id(String sight_id) {
            this.sight_id = sight_id;
        }

        public String getScenic_name() {
            return scenic_name;
        }

        public void setScenic_name(String scenic_name) {
            this.scenic_name = scenic_name;
        }

        public String getScenic_logo() {
            return scenic_logo;
        }

        public void setScenic_logo(String scenic_logo) {
            this.scenic_logo = scenic_logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSight_name() {
            return sight_name;
        }

        public void setSight_name(String sight_name) {
            this.sight_name = sight_name;
        }

        public String getScenic_address() {
            return scenic_address;
        }

        public void setScenic_address(String scenic_address) {
            this.scenic_address = scenic_address;
        }

        public String getScenic_desc() {
            return scenic_desc;
        }

        public void setScenic_desc(String scenic_desc) {
            this.scenic_desc = scenic_desc;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }
    }
}
