/*
 * Holds the result of reading an ID card picture: data.idCard carries the name, sex, nation,
 * number and address as text. Each level may be null, and no getter here replaces a missing value.
 * Callers check getData(), getIdCard() and each field before filling a form.
 */
package com.cyvidex.coow.model;

/** The fields read from a picture of an ID card. */
public class IdCardModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private IdCardBean idCard;

        public IdCardBean getIdCard() {
            return idCard;
        }

        public void setIdCard(IdCardBean idCard) {
            this.idCard = idCard;
        }

        public static class IdCardBean {
            private String name;
            private String sex;
            private String nation;
            /**
             * Stays a String, so leading zeros and any letters in a card number survive unchanged;
             * converting it to a number would lose them.
             */
            private String card_num;
            private String address;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getCard_num() {
                return card_num;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
