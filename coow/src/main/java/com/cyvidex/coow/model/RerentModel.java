/*
 * Wraps one list result: the outer model holds a DataBean whose total and list of ListBean rows
 * are read through accessors that avoid null. Rows turn null Strings into empty strings on both
 * read and write. The list getter hands back a throwaway empty list when none is stored.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RerentModel extends BaseActModel implements Serializable {
    /**
     * Null until setData is called, and returned without a guard.
     */
    private RerentModel.DataBean data;

    public RerentModel.DataBean getData() {
        return data;
    }

    public void setData(RerentModel.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * Primitive int, so it reads 0 when unset.
         */
        private int total;

        /**
         * A null list yields a new, unstored ArrayList on each call, so rows added to that result
         * are dropped. setList(null) is accepted and leads back to this case.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * All seven String fields are normalised, so that neither a setter nor a getter ever
         * yields null for them.
         */
        public static class ListBean implements Serializable {
            private String createTime;
            private String icId;
            private String name;
            private String remark;
            private String sex;
            private String status;
            private String yfzgx;

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getRemark() {
                return remark == null ? "" : remark;
            }

            public String getSex() {
                return sex == null ? "" : sex;
            }

            public String getStatus() {
                return status == null ? "" : status;
            }

            public String getYfzgx() {
                return yfzgx == null ? "" : yfzgx;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId == null ? "" : icId;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setRemark(String remark) {
                this.remark = remark == null ? "" : remark;
            }

            public void setSex(String sex) {
                this.sex = sex == null ? "" : sex;
            }

            public void setStatus(String status) {
                this.status = status == null ? "" : status;
            }

            public void setYfzgx(String yfzgx) {
                this.yfzgx = yfzgx == null ? "" : yfzgx;
            }
        }
    }
}
