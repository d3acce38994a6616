/*
 * Holds a response nested as data, then res, then a MsgRemind record of four int flags. Both
 * nested levels are non-static inner classes. A MsgRemind can therefore only be created through an
 * existing MsgRemindLook, which in turn needs a MsgRemindActModel.
 */
package com.cyvidex.ne.new_project_demo.model;

public class MsgRemindActModel extends BaseActModel {

    /**
     * Package-private, like res below, so code in the same package can read it without the getter.
     */
    MsgRemindLook data;

    public MsgRemindLook getData() {
        return data;
    }

    public void setData(MsgRemindLook data) {
        this.data = data;
    }

    public class MsgRemindLook {
        MsgRemind res;

        public MsgRemind getRes() {
            return res;
        }

        public void setRes(MsgRemind res) {
            this.res = res;
        }

        public class MsgRemind {

            /**
             * The four flags are plain ints, not booleans; they read 0 until set, and this code
             * gives no value any particular meaning.
             */
            private int isLookDynamicmessage;
            private int isLookPrivateLetter;
            private int isLookSysmessage;
            private int isLook;


            public int getIsLookDynamicmessage() {
                return isLookDynamicmessage;
            }

            public void setIsLookDynamicmessage(int isLookDynamicmessage) {
                this.isLookDynamicmessage = isLookDynamicmessage;
            }

            public int getIsLookPrivateLetter() {
                return isLookPrivateLetter;
            }

            public void setIsLookPrivateLetter(int isLookPrivateLetter) {
                this.isLookPrivateLetter = isLookPrivateLetter;
            }

            public int getIsLookSysmessage() {
                return isLookSysmessage;
            }

            public void setIsLookSysmessage(int isLookSysmessage) {
                this.isLookSysmessage = isLookSysmessage;
            }

            public int getIsLook() {
                return isLook;
            }

            public void setIsLook(int isLook) {
                this.isLook = isLook;
            }
        }
    }


}
