/*
 * Holds a two-level tree under data.res: each ResBean node has an int id, an int pid, a name, and
 * a childrenList of ChildrenListBean nodes, whose own childrenList is untyped. Names and lists
 * read back as "" and as an empty list when null, but getData can still return null. All the types
 * implement Serializable.
 */
package com.cyvidex.coow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseDictionaryModel extends BaseActModel implements Serializable {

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
            return res == null ? new ArrayList<>() : res;
        }

        public void setRes(List<ResBean> res) {
            this.res = res;
        }

        public static class ResBean implements Serializable {

            private List<ChildrenListBean> childrenList;
            /**
             * id and pid are primitive ints that read 0 when unset, and nothing here checks that a
             * child's pid matches its parent's id.
             */
            private int id;
            private String name;
            private int pid;

            /**
             * Returns a new empty list on each call while the field is null, so adding to the
             * result stores nothing; use setChildrenList to attach children.
             */
            public List<ChildrenListBean> getChildrenList() {
                return childrenList == null ? new ArrayList<>() : childrenList;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getPid() {
                return pid;
            }

            /**
             * Stores the argument unguarded, null included; only the getter substitutes the empty
             * list.
             */
            public void setChildrenList(List<ChildrenListBean> childrenList) {
                this.childrenList = childrenList;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                if (name == null) {
                    name = "";
                }
                this.name = name;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public static class ChildrenListBean implements Serializable {

                /**
                 * Declared List<?>, so elements come back as Object and a caller must cast them;
                 * this class puts no type on levels below ChildrenListBean.
                 */
                private List<?> childrenList;
                private int id;
                private String name;
                private int pid;

                public List<?> getChildrenList() {
                    return childrenList == null ? new ArrayList<>() : childrenList;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name == null ? "" : name;
                }

                public int getPid() {
                    return pid;
                }

                public void setChildrenList(List<?> childrenList) {
                    this.childrenList = childrenList;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    if (name == null) {
                        name = "";
                    }
                    this.name = name;
                }

                public void setPid(int pid) {
                    this.pid = pid;
                }
            }
        }
    }
}
