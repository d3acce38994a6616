/*
 * Holds one day's sign-in summary reached through getData(): two String fields, todaySuccess and
 * todayFail, plus two records about single users, userSignContinued of type Perseverance and
 * userTodayFirst of type GetUpEarly. The top object extends BaseActModel, and every nested object
 * is null until set. All nested classes are static, so each can be created on its own, and all
 * accessors store and return values unchanged.
 */
package com.cyvidex.ne.new_project_demo.model;

public class TodaySignInfoActModel extends BaseActModel {
    private TodaySignInfoData data;

    public TodaySignInfoData getData() {
        return data;
    }

    public void setData(TodaySignInfoData data) {
        this.data = data;
    }

    public static class TodaySignInfoData {
        /**
         * todaySuccess and todayFail are held as Strings, with no parsing or checks here.
         */
        private String todaySuccess;
        private String todayFail;
        private Perseverance userSignContinued;
        private GetUpEarly userTodayFirst;

        public String getTodaySuccess() {
            return todaySuccess;
        }

        public void setTodaySuccess(String todaySuccess) {
            this.todaySuccess = todaySuccess;
        }

        public String getTodayFail() {
            return todayFail;
        }

        public void setTodayFail(String todayFail) {
            this.todayFail = todayFail;
        }

        public Perseverance getUserSignContinued() {
            return userSignContinued;
        }

        public void setUserSignContinued(Perseverance userSignContinued) {
            this.userSignContinued = userSignContinued;
        }

        public GetUpEarly getUserTodayFirst() {
            return userTodayFirst;
        }

        public void setUserTodayFirst(GetUpEarly userTodayFirst) {
            this.userTodayFirst = userTodayFirst;
        }

        /**
         * Perseverance and GetUpEarly share user_name, user_id and userLogo but differ in their
         * last field: sum here versus sign_date in GetUpEarly. They have no common parent type, so
         * code that handles either must be written for each class.
         */
        public static class Perseverance {
            private String user_name;
            private String user_id;
            /**
             * userLogo is camelCase while the other fields use underscores; its accessors keep
             * that spelling as getUserLogo and setUserLogo.
             */
            private String userLogo;
            private String sum;

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }
        }

        public static class GetUpEarly {
            private String user_name;
            private String user_id;
            private String userLogo;
            /**
             * sign_date is a String and is neither parsed nor checked here.
             */
            private String sign_date;

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getSign_date() {
                return sign_date;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }
        }
    }
}
