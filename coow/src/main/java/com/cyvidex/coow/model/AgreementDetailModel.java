/*
 * Holds a data part that carries a list of entries, each a flat set of string fields such as name,
 * dates, remark and status. The outer model adds data to what BaseActModel provides, DataBean
 * wraps the list, and ListBean holds one entry. Every string getter returns "" in place of null
 * and every string setter stores "" for null, so a caller reading an entry needs no null check on
 * its fields. The list is guarded only on reads: getList substitutes an empty list, but setList
 * stores null as given.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgreementDetailModel extends BaseActModel implements Serializable {

    /**
     * May be null, because getData has no fallback, so callers must check it before reaching the
     * list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        /**
         * Returns a new ArrayList on each call while the field is null, so items added to that
         * returned list are not kept; to attach entries, build a list and pass it to setList.
         */
        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static, so an entry can be created without an enclosing DataBean, and Serializable like
         * its outer types, so the whole tree can go through Java serialization.
         */
        public static class ListBean implements Serializable {

            private String createTime;
            private String icId;
            private String leaseDate;
            private String name;
            private String preLeaseDate;
            private String remark;
            private String sex;
            private String status;

            /**
             * Getters repeat the setters' null check because a field never passed through its
             * setter is still null; for example, an entry whose remark was never set returns ""
             * from getRemark.
             */
            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getIcId() {
                return icId == null ? "" : icId;
            }

            public String getLeaseDate() {
                return leaseDate == null ? "" : leaseDate;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPreLeaseDate() {
                return preLeaseDate == null ? "" : preLeaseDate;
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

            public void setCreateTime(String createTime) {
                if (createTime == null) {
                    createTime = "";
                }
                this.createTime = createTime;
            }

            public void setIcId(String icId) {
                if (icId == null) {
                    icId = "";
                }
                this.icId = icId;
            }

            public void setLeaseDate(String leaseDate) {
                if (leaseDate == null) {
                    leaseDate = "";
                }
                this.leaseDate = leaseDate;
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }

            public void setPreLeaseDate(String preLeaseDate) {
                if (preLeaseDate == null) {
                    preLeaseDate = "";
                }
                this.preLeaseDate = preLeaseDate;
            }

            public void setRemark(String remark) {
                if (remark == null) {
                    remark = "";
                }
                this.remark = remark;
            }

            public void setSex(String sex) {
                if (sex == null) {
                    sex = "";
                }
                this.sex = sex;
            }

            public void setStatus(String status) {
                if (status == null) {
                    status = "";
                }
                this.status = status;
            }
        }
    }
}
