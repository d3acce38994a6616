/*
 * Holds one scene's detail at data.resultmap, where SceneDetailMap pairs a SceneInfo in res with a
 * list of TicketModel items in list. SceneDetailData and SceneDetailMap are non-static inner
 * classes, so each can be created only through an instance of its enclosing class, while SceneInfo
 * is static. Every field starts as null, or 0 for the two ints, and changes only through its
 * setter.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class SceneDetailActModel extends BaseActModel {

    SceneDetailData data;

    public SceneDetailData getData() {
        return data;
    }

    public void setData(SceneDetailData data) {
        this.data = data;
    }

    public class SceneDetailData {

        SceneDetailMap resultmap;

        public SceneDetailMap getResultmap() {
            return resultmap;
        }

        public void setResultmap(SceneDetailMap resultmap) {
            this.resultmap = resultmap;
        }

        public class SceneDetailMap {

            /**
             * This list and SceneInfo.list are two independent TicketModel lists; setting one
             * leaves the other untouched, so code reading tickets must know which of the two was
             * filled.
             */
            List<TicketModel> list;

            SceneInfo res;

            public List<TicketModel> getList() {
                return list;
            }

            public void setList(List<TicketModel> list) {
                this.list = list;
            }

            public SceneInfo getRes() {
                return res;
            }

            public void setRes(SceneInfo res) {
                this.res = res;
            }
        }

    }

    /**
     * Shares ten field names with SceneActModel.SceneModel, among them id, city_id, sight_name and
     * imageList. It lacks that class's actual_price, sold_num, sight_id, top_name and face_rec,
     * and adds x_point, y_point, sight_abstract, sight_preferential, sight_remark and list. It is
     * not Serializable.
     */
    public static class SceneInfo {

        private int id;

        private String distance;

        /**
         * x_point and y_point are Strings, so any numeric use means parsing them first, and
         * parsing throws on text that is not a number.
         */
        private String x_point;

        private String y_point;

        private String city_name;

        private String sight_abstract;

        private int city_id;

        private String class_name;

        private String sight_preferential;

        private String sight_remark;

        private String sight_address;

        private String sight_image;

        private String sight_name;

        private String sight_open;

        private List<String> imageList;

        /**
         * Package-private, unlike the private fields above it, so classes in this package can
         * reach it without getList.
         */
        List<TicketModel> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getX_point() {
            return x_point;
        }

        public void setX_point(String x_point) {
            this.x_point = x_point;
        }

        public String getY_point() {
            return y_point;
        }

        public void setY_point(String y_point) {
            this.y_point = y_point;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getSight_abstract() {
            return sight_abstract;
        }

        public void setSight_abstract(String sight_abstract) {
            this.sight_abstract = sight_abstract;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getSight_preferential() {
            return sight_preferential;
        }

        public void setSight_preferential(String sight_preferential) {
            this.sight_preferential = sight_preferential;
        }

        public String getSight_remark() {
            return sight_remark;
        }

        public void setSight_remark(String sight_remark) {
            this.sight_remark = sight_remark;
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

        public String getSight_name() {
            return sight_name;
        }

        public void setSight_name(String sight_name) {
            this.sight_name = sight_name;
        }

        public String getSight_open() {
            return sight_open;
        }

        public void setSight_open(String sight_open) {
            this.sight_open = sight_open;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<TicketModel> getList() {
            return list;
        }

        public void setList(List<TicketModel> list) {
            this.list = list;
        }
    }
}
