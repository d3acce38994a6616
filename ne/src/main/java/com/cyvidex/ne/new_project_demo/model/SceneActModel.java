/*
 * Holds a list of SceneModel entries three levels down, at data.resultmap.res, so a reader walks
 * getData(), getResultmap() and getRes() and must check each for null, since nothing here
 * initializes them. Each SceneModel is a flat set of fields with one getter and setter per field.
 * SceneModel shares many field names with SceneInfo in SceneDetailActModel, but the two are
 * separate classes and nothing here converts one into the other.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class SceneActModel extends BaseActModel {

    SceneData data;

    public SceneData getData() {
        return data;
    }

    public void setData(SceneData data) {
        this.data = data;
    }

    /**
     * SceneData and the SceneMapData inside it are non-static inner classes, so a SceneMapData can
     * only be created from a SceneData, which in turn needs a SceneActModel, and each keeps a
     * hidden reference to its enclosing object.
     */
    public class SceneData {

        SceneMapData resultmap;

        public SceneMapData getResultmap() {
            return resultmap;
        }

        public void setResultmap(SceneMapData resultmap) {
            this.resultmap = resultmap;
        }

        public class SceneMapData {

            List<SceneModel> res;

            public List<SceneModel> getRes() {
                return res;
            }

            public void setRes(List<SceneModel> res) {
                this.res = res;
            }
        }

    }

    public static class SceneModel {

        private int id;

        private int city_id;

        /**
         * A double, unlike the String values elsewhere in these models, so binary rounding
         * applies: 0.1 + 0.2 evaluates to 0.30000000000000004, and showing it usually needs
         * explicit formatting.
         */
        private double actual_price;

        private String sight_address;

        private String sight_image;

        private String city_name;

        private String class_name;

        private String sight_open;

        private String top_name;

        /**
         * Held apart from sight_image; the class does not link the single image string to this
         * list.
         */
        private List<String> imageList;

        private String sight_name;

        private String distance;

        private int sold_num;

        /**
         * A separate int from id; nothing here relates the two values, and both read 0 when unset.
         */
        private int sight_id;

        private int face_rec;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public double getActual_price() {
            return actual_price;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public String getSight_address() {
            return sight_address;
        }

        public void setSight_address(String sight_address) {
            this.sight_address = sight_address;
        }

        public String getSight_image() {
            return sight_image;
        }

        public void setSight_image(String sight_image) {
            this.sight_image = sight_image;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getSight_open() {
            return sight_open;
        }

        public void setSight_open(String sight_open) {
            this.sight_open = sight_open;
        }

        public String getTop_name() {
            return top_name;
        }

        public void setTop_name(String top_name) {
            this.top_name = top_name;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public String getSight_name() {
            return sight_name;
        }

        public void setSight_name(String sight_name) {
            this.sight_name = sight_name;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getSold_num() {
            return sold_num;
        }

        public void setSold_num(int sold_num) {
            this.sold_num = sold_num;
        }

        public int getSight_id() {
            return sight_id;
        }

        public int getFace_rec() {
            return face_rec;
        }

        public void setFace_rec(int face_rec) {
            this.face_rec = face_rec;
        }

        public void setSight_id(int sight_id) {
            this.sight_id = sight_id;
        }
    }
}
