/*
 * Holds a server answer listing system messages: data holds a SystemMsgData, whose list holds
 * SystemMessage entries, each a flat set of values. When AppRequestCallback parses the answer with
 * Gson, each JSON key fills the field with the same snake_case name, so renaming a field leaves it
 * unfilled. A caller reaches one message through getData().getList().get(i) and must check each
 * step for null, since an answer without data or list leaves that field null.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

public class SystemMsgActModel extends BaseActModel {

    /**
     * Package-private, but Gson fills fields by reflection all the same; stays null when the
     * answer has no data key.
     */
    SystemMsgData data;

    public SystemMsgData getData() {
        return data;
    }

    public void setData(SystemMsgData data) {
        this.data = data;
    }

    /**
     * Serializable, so the data and its messages can go into a Bundle or Intent extra as one
     * object; every type held inside must stay Serializable for that to keep working.
     */
    public static class SystemMsgData implements Serializable {

        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        List<SystemMessage> list;

        public List<SystemMessage> getList() {
            return list;
        }

        public void setList(List<SystemMessage> list) {
            this.list = list;
        }

        /**
         * Absent keys keep the defaults: for {"id":7} the id is 7, title and the other strings are
         * null, and free_length, price_pay and proportion are 0.0, so a zero cannot tell a missing
         * number from a real one.
         */
        public static class SystemMessage implements Serializable {

            private String bj;
            private String car_no;
            private String content;
            private String end_time;
            private String fee_scale_text;
            private double free_length;
            private String hours;
            /**
             * An id with a fraction or beyond int range fails the whole parse, which
             * AppRequestCallback turns into onError rather than onSuccess.
             */
            private int id;
            private String is_vod;
            private String msg;
            private String parkinglot_name;
            /**
             * Held as a double, so sums carry binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004, and amounts need formatting before they are shown.
             */
            private double price_pay;
            private double proportion;
            private String publish_date;
            private String share_id;
            private String start_time;
            private String thumbnail;
            private String title;
            private String user_name;

            public String getBj() {
                return bj;
            }

            public void setBj(String bj) {
                this.bj = bj;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getFee_scale_text() {
                return fee_scale_text;
            }

            public void setFee_scale_text(String fee_scale_text) {
                this.fee_scale_text = fee_scale_text;
            }

            public double getFree_length() {
                return free_length;
            }

            public void setFree_length(double free_length) {
                this.free_length = free_length;
            }

            public String getHours() {
                return hours;
            }

            public void setHours(String hours) {
                this.hours = hours;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIs_vod() {
                return is_vod;
            }

            public void setIs_vod(String is_vod) {
                this.is_vod = is_vod;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getParkinglot_name() {
                return parkinglot_name;
            }

            public void setParkinglot_name(String parkinglot_name) {
                this.parkinglot_name = parkinglot_name;
            }

            public double getPrice_pay() {
                return price_pay;
            }

            public void setPrice_pay(double price_pay) {
                this.price_pay = price_pay;
            }

            public double getProportion() {
                return proportion;
            }

            public void setProportion(double proportion) {
                this.proportion = proportion;
            }

            public String getPublish_date() {
                return publish_date;
            }

            public void setPublish_date(String publish_date) {
                this.publish_date = publish_date;
            }

            public String getShare_id() {
                return share_id;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_name() {
                return user_name;
            }

            /**
             * Setters only change this object in memory; nothing here sends a change back to the
             * server.
             */
            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
