/*
 * Describes a response nested three levels deep. data holds info, info holds the code record
 * fields, and that record's own data holds a single movecar_id string. Every level is a static
 * nested class with plain getters and setters and no logic. Any level reads null until it is set,
 * so a caller walking getData().getInfo().getData() has to check each step.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * Code model
 */

public class CarCodeActModel extends BaseActModel  {

    private CarCodeData data;


    public CarCodeData getData() {
        return data;
    }

    public void setData(CarCodeData data) {
        this.data = data;
    }

    public  static class CarCodeData {

        private CarCodeInfo info;

        public CarCodeInfo getInfo() {
            return info;
        }

        public void setInfo(CarCodeInfo info) {
            this.info = info;
        }

        public static class CarCodeInfo {

            /**
             * Seven of the eight fields are plain strings and the eighth, data, is the nested
             * CodeData; no value is checked or converted here.
             */
            private String id;
            private String code_text;
            private String user_id;
            private String qrcode_image;
            /**
             * This is a separate field from the outer data: its getter returns the innermost
             * CodeData, not CarCodeData.
             */
            private CodeData data;
            private String car_no;
            private String mobile;
            private String code_id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode_text() {
                return code_text;
            }

            public void setCode_text(String code_text) {
                this.code_text = code_text;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getQrcode_image() {
                return qrcode_image;
            }

            public void setQrcode_image(String qrcode_image) {
                this.qrcode_image = qrcode_image;
            }

            public CodeData getData() {
                return data;
            }

            public void setData(CodeData data) {
                this.data = data;
            }

            public String getCar_no() {
                return car_no;
            }

            public void setCar_no(String car_no) {
                this.car_no = car_no;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCode_id() {
                return code_id;
            }

            public void setCode_id(String code_id) {
                this.code_id = code_id;
            }

            /**
             * Innermost level: it holds only movecar_id and, like the outer levels, has no default
             * value, so it reads null until it is set.
             */
            public static class CodeData {

                private String movecar_id;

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
