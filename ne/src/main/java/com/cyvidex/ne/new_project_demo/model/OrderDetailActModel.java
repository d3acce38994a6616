/*
 * Holds an order detail response whose data part bundles three independent parts. ticketingorder
 * carries the order, payment, refund and ticket fields. orderinfoList carries the holder's name,
 * id card number, validity times and a list of SceneModel sights. faceInfo carries a face image
 * with its tokens. Every part is a static nested class of plain fields with getters and setters
 * and no logic, so each part reads null until it is set. Only OrderDetail implements Serializable,
 * so it alone of the three can be written with Java serialization.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Order Detail model
 */

public class OrderDetailActModel extends BaseActModel {

    /**
     * Package-private, like the three parts inside OrderData, so code in this package can reach
     * them without the getters.
     */
    OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    /**
     * OrderData and its parts are static nested classes, so they can be created without an
     * enclosing OrderDetailActModel.
     */
    public static class OrderData {
        /**
         * The three parts are set independently, so having one set says nothing about the others,
         * and each getter can return null on its own.
         */
        OrderDetail ticketingorder;
        OrderInfoList orderinfoList;
        FaceInfo faceInfo;

        public FaceInfo getFaceInfo() {
            return faceInfo;
        }

        public void setFaceInfo(FaceInfo faceInfo) {
            this.faceInfo = faceInfo;
        }

        public OrderDetail getTicketingorder() {
            return ticketingorder;
        }

        public void setTicketingorder(OrderDetail ticketingorder) {
            this.ticketingorder = ticketingorder;
        }

        public OrderInfoList getOrderinfoList() {
            return orderinfoList;
        }

        public void setOrderinfoList(OrderInfoList orderinfoList) {
            this.orderinfoList = orderinfoList;
        }

        /**
         * Face record for the order: an int id, the owning user_id, the image string and two token
         * strings, none of which is checked here.
         */
        public static class FaceInfo {

            /**
             * An int, so an unset id reads 0, whereas the string fields read null.
             */
            private int id;
            private String user_id;
            private String face_image;
            /**
             * face_token and group_token are plain strings, stored and returned unchanged with no
             * parsing or checks.
             */
            private String face_token;
            private String group_token;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getFace_image() {
                return face_image;
            }

            public void setFace_image(String face_image) {
                this.face_image = face_image;
            }

            public String getFace_token() {
                return face_token;
            }

            public void setFace_token(String face_token) {
                this.face_token = face_token;
            }

            public String getGroup_token() {
                return group_token;
            }

            public void setGroup_token(String group_token) {
                this.group_token = group_token;
            }
        }

        /**
         * Holder and validity details for the order, plus the sights it covers. order_id is an
         * int, while the other single-value fields are strings.
         */
        public static class OrderInfoList {
            private int order_id;
            private String style_name;
            private String name;
            private String idcard_num;
            /**
             * Times are kept as strings exactly as set. Nothing here parses or compares them, so
             * whether start_time comes before expire_time is left to the caller.
             */
            private String expire_time;
            private String start_time;
            /**
             * Package-private and holding SceneModel items declared in SceneActModel; the getter
             * returns this same list, not a copy.
             */
            List<SceneActModel.SceneModel> sightList;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getStyle_name() {
                return style_name;
            }

            public void setStyle_name(String style_name) {
                this.style_name = style_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdcard_num() {
                return idcard_num;
            }

            public void setIdcard_num(String idcard_num) {
                this.idcard_num = idcard_num;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public List<SceneActModel.SceneModel> getSightList() {
                return sightList;
            }

            public void setSightList(List<SceneActModel.SceneModel> sightList) {
                this.sightList = sightList;
            }
        }

        /**
         * The main order record. It implements Serializable, and every field it declares is an int
         * or a String. It can therefore go into Serializable-based transfers such as an Android
         * Intent extra.
         */
        public static class OrderDetail  implements Serializable{
            private int id;
            private String order_no;
            private String create_time;
            private String qr_code;
            private String from;
            /**
             * order_status, pay_status and pay_type are ints that read 0 when unset. This code
             * attaches no meaning to any particular value of them.
             */
            private int order_status;
            private int pay_status;
            private int pay_type;
            private String user_id;
            /**
             * Prices are strings, not numbers, so total_price, menu_price, unit_price and
             * refund_price need parsing before any sum or comparison. Nothing here keeps
             * total_price in step with unit_price and ticket_num.
             */
            private String total_price;
            private String menu_price;
            private String unit_price;
            private String pay_time;
            /**
             * ticket_num is a count held as a string, unlike the int ids above it, so it has to be
             * parsed before use as a number.
             */
            private String ticket_num;
            private String refund_time;
            private String refund_price;
            private String type;
            /**
             * ticket_ids holds the ticket ids in one string; this class keeps it whole and does
             * not split it.
             */
            private String ticket_ids;
            private String note_id;
            private String ticket_name;
            private String use_time;
            /**
             * face_status is a string while is_support_face is an int. The two are stored
             * independently and never checked against each other.
             */
            private String face_status;
            private String buy_from;
            private String idcard_name;
            private String idcard_phone;
            /**
             * sight_id is a single int here, while OrderInfoList carries its own list of
             * SceneModel sights; this class does not link the two.
             */
            private int sight_id;
            private String sight_name;
            private String refund_rule;
            /**
             * Kept as one string and returned unchanged; nothing here splits it into separate
             * images.
             */
            private String ticket_images;
            /**
             * An int read through getIs_support_face; it reads 0 when it was never set.
             */
            private int is_support_face;

            public String getTicket_images() {
                return ticket_images;
            }

            public void setTicket_images(String ticket_images) {
                this.ticket_images = ticket_images;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getQr_code() {
                // qr_code is returned exactly as stored; nothing here encodes, decodes or renders
                // it.
                return qr_code;
            }

            public void setQr_code(String qr_code) {
                this.qr_code = qr_code;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getMenu_price() {
                return menu_price;
            }

            public void setMenu_price(String menu_price) {
                this.menu_price = menu_price;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getTicket_num() {
                return ticket_num;
            }

            public void setTicket_num(String ticket_num) {
                this.ticket_num = ticket_num;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public void setRefund_time(String refund_time) {
                this.refund_time = refund_time;
            }

            public String getRefund_price() {
                return refund_price;
            }

            public void setRefund_price(String refund_price) {
                this.refund_price = refund_price;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTicket_ids() {
                return ticket_ids;
            }

            public void setTicket_ids(String ticket_ids) {
                this.ticket_ids = ticket_ids;
            }

            public String getNote_id() {
                return note_id;
            }

            public void setNote_id(String note_id) {
                this.note_id = note_id;
            }

            public String getTicket_name() {
                return ticket_name;
            }

            public void setTicket_name(String ticket_name) {
                this.ticket_name = ticket_name;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }

            public String getFace_status() {
                return face_status;
            }

            public void setFace_status(String face_status) {
                this.face_status = face_status;
            }

            public String getBuy_from() {
                return buy_from;
            }

            public void setBuy_from(String buy_from) {
                this.buy_from = buy_from;
            }

            public String getIdcard_name() {
                return idcard_name;
            }

            public void setIdcard_name(String idcard_name) {
                this.idcard_name = idcard_name;
            }

            public String getIdcard_phone() {
                return idcard_phone;
            }

            public void setIdcard_phone(String idcard_phone) {
                this.idcard_phone = idcard_phone;
            }

            public int getSight_id() {
                return sight_id;
            }

            public void setSight_id(int sight_id) {
                this.sight_id = sight_id;
            }

            public String getSight_name() {
                return sight_name;
            }

            public void setSight_name(String sight_name) {
                this.sight_name = sight_name;
            }

            public String getRefund_rule() {
                return refund_rule;
            }

            public void setRefund_rule(String refund_rule) {
                this.refund_rule = refund_rule;
            }

            public int getIs_support_face() {
                return is_support_face;
            }

            public void setIs_support_face(int is_support_face) {
                this.is_support_face = is_support_face;
            }
        }
    }

}
