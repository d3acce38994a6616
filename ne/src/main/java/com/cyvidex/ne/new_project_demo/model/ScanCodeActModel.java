/*
 * Holds one scanned-code result: the outer model wraps ScanCodeData, which wraps a ScanCode, which
 * in turn wraps a MoveCar holding one id. Unlike the coow models, nothing here maps null to the
 * empty string, so every getter returns null for a field that was never set. No class here
 * implements Serializable. Accessor names keep the underscores of the fields, such as getCar_no,
 * matching them one to one.
 */
package com.cyvidex.ne.new_project_demo.model;

public class ScanCodeActModel extends BaseActModel {

    /**
     * Null until setData is called. Each of the nested links can also be null, so a chain such as
     * getData().getCode().getData().getMovecar_id() needs a check at every step.
     */
    private ScanCodeData data;

    public ScanCodeData getData() {
        return data;
    }

    public void setData(ScanCodeData data) {
        this.data = data;
    }

    /**
     * @desc: 扫码详情信息
     */

    public static class ScanCodeData {
        private ScanCode code;

        public ScanCode getCode() {
            return code;
        }

        public void setCode(ScanCode code) {
            this.code = code;
        }

        public static class ScanCode {


            private String barcode_image; //条形码地址
            private String car_no;//车牌号
            private String code_text;
            private String create_time;
            /**
             * Named data like the outer field but typed MoveCar; setData and getData on ScanCode
             * touch only this nested object, not the outer model's data.
             */
            private MoveCar data;//车主资料
            /**
             * expire_time and is_expire are stored independently as text, and nothing here derives
             * one from the other, so they can disagree.
             */
            private String expire_time;//过期时间
            private String id;//二维码id
            private String is_expire;//是否过期
            private String qrcode_image;//二维码图标地址
            private String state;
            private String type;//编码类型ID
            private String type_name;//编码类型名称
            private String user_id;//用户ID

            /**
             * Plain getter that returns null when unset, as do all getters in this class.
             */
            public String getBarcode_image() {
                return barcode_image;
            }

            public String getCar_no() {
                return car_no;
            }

            public String getCode_text() {
                return code_text;
            }

            public String getCreate_time() {
                return create_time;
            }

            public MoveCar getData() {
                return data;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public String getId() {
                return id;
            }

            public String getIs_expire() {
                return is_expire;
            }

            public String getQrcode_image() {
                return qrcode_image;
            }

            public String getState() {
                return state;
            }

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setBarcode_image(String barcode_image) {
                this.barcode_image = barcode_image;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public void setCode_text(String code_text) {
                this.code_text = code_text;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setData(MoveCar data) {
                this.data = data;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_expire(String is_expire) {
                this.is_expire = is_expire;
            }

            public void setQrcode_image(String qrcode_image) {
                this.qrcode_image = qrcode_image;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Holds a single String id with no default, so it reads null until set.
             */
            public static class MoveCar {
                private String movecar_id; //挪车记录ID

                public String getMovecar_id() {
                    return movecar_id;
                }

                public void setMovecar_id(String movecar_id) {
                    this.movecar_id = movecar_id;
                }
            }

        }
    }
}
