/*
 * Carries one DataBean with two text fields, expStatus and expDes; both accessors turn null into
 * "", so a missing value reads as empty text rather than null.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class CodeResultModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String expDes;
        private String expStatus;

        public String getExpDes() {
            return expDes==null?"":expDes;
        }

        public String getExpStatus() {
            return expStatus==null?"":expStatus;
        }

        public void setExpDes(String expDes) {
            this.expDes = expDes==null?"":expDes;
        }

        public void setExpStatus(String expStatus) {
            this.expStatus = expStatus==null?"":expStatus;
        }
    }
}
