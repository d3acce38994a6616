/*
 * Represents a grouped list. DataBean holds a list of ResBean groups, each tagged by a firstSpell
 * string and holding its own list of IcConfigListBean entries. Callers reach entries by chaining
 * getData(), getRes(), then getIcConfigList() on each group. Both list getters return a fresh
 * empty list when their field is null, so iteration below DataBean is null-safe, but getData()
 * itself may return null. Entries carry an int id plus string fields that read as empty rather
 * than null.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryIcListActModel extends BaseActModel implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ResBean> res;

        public List<ResBean> getRes() {
            // The empty list returned for a null field is new on each call and never stored, so
            // changes to it are dropped. Call setRes to keep a list.
            return res == null ? new ArrayList<>() : res;
        }

        public void setRes(List<ResBean> res) {
            // No null normalisation happens here: passing null stores null, which the getter then
            // masks.
            this.res = res;
        }

        public static class ResBean implements Serializable {

            private String firstSpell;
            private List<IcConfigListBean> icConfigList;

            public String getFirstSpell() {
                return firstSpell == null ? "" : firstSpell;
            }

            public List<IcConfigListBean> getIcConfigList() {
                // Same fallback as getRes: for a null field, a new unstored list comes back on
                // every call. Use setIcConfigList to make additions persist.
                return icConfigList == null ? new ArrayList<>() : icConfigList;
            }

            public void setFirstSpell(String firstSpell) {
                this.firstSpell = firstSpell == null ? "" : firstSpell;
            }

            public void setIcConfigList(List<IcConfigListBean> icConfigList) {
                this.icConfigList = icConfigList;
            }

            public static class IcConfigListBean implements Serializable {

                private String communityName;
                /**
                 * Nothing checks that this value matches the enclosing group's firstSpell. Any
                 * consistency of the grouping depends on whoever filled the lists.
                 */
                private String communityNamefirstSpell;
                /**
                 * This primitive id defaults to 0 when never set, so 0 cannot mark a missing entry
                 * apart from a real id of 0.
                 */
                private int id;
                /**
                 * isBind and validState are kept as strings, not booleans or enums, so callers
                 * compare their text. A null value reads back as "".
                 */
                private String isBind;
                private String validState;
                private String validTimeStr;

                public String getCommunityName() {
                    return communityName == null ? "" : communityName;
                }

                public String getCommunityNamefirstSpell() {
                    return communityNamefirstSpell == null ? "" : communityNamefirstSpell;
                }

                public int getId() {
                    return id;
                }

                public String getIsBind() {
                    return isBind == null ? "" : isBind;
                }

                public String getValidState() {
                    return validState == null ? "" : validState;
                }

                public String getValidTimeStr() {
                    return validTimeStr == null ? "" : validTimeStr;
                }

                public void setCommunityName(String communityName) {
                    this.communityName = communityName == null ? "" : communityName;
                }

                public void setCommunityNamefirstSpell(String communityNamefirstSpell) {
                    this.communityNamefirstSpell = communityNamefirstSpell == null ? "" : communityNamefirstSpell;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setIsBind(String isBind) {
                    this.isBind = isBind == null ? "" : isBind;
                }

                public void setValidState(String validState) {
                    this.validState = validState == null ? "" : validState;
                }

                public void setValidTimeStr(String validTimeStr) {
                    this.validTimeStr = validTimeStr == null ? "" : validTimeStr;
                }
            }
        }
    }
}
