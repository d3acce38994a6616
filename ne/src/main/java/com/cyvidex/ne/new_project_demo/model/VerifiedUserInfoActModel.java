/*
 * Carries the verified identity card two levels deep: the reply's data holds a useridcard object,
 * which holds the name and the card number. Reading it means going through data, then useridcard,
 * then the field, and each level stays null until set.
 */
package com.cyvidex.ne.new_project_demo.model;

/**
 * The identity card the user verified.
 */
public class VerifiedUserInfoActModel extends BaseActModel {

    private VerifiedUserInfoData data;

    public VerifiedUserInfoData getData() {
        return data;
    }

    public void setData(VerifiedUserInfoData data) {
        this.data = data;
    }

    public static class VerifiedUserInfoData {

        /**
         * The useridcard object is the only member of the data level.
         */
        private UserIdCard useridcard;

        public UserIdCard getUseridcard() {
            return useridcard;
        }

        public void setUseridcard(UserIdCard useridcard) {
            this.useridcard = useridcard;
        }

        public static class UserIdCard {

            private String name;
            private String card_num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCard_num() {
                return card_num;
            }

            public void setCard_num(String card_num) {
                this.card_num = card_num;
            }
        }
    }
}
