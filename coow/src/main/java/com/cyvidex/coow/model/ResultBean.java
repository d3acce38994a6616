/*
 * Carries a DataBean with two String fields, cid and icId, each turned from null into the empty
 * string on both write and read, while the outer data reference stays unguarded and may be null.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;

public class ResultBean extends BaseActModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String cid;
        private String icId;

        public String getCid() {
            return cid == null ? "" : cid;
        }

        public String getIcId() {
            return icId == null ? "" : icId;
        }

        public void setCid(String cid) {
            this.cid = cid == null ? "" : cid;
        }

        public void setIcId(String icId) {
            this.icId = icId == null ? "" : icId;
        }
    }
}
