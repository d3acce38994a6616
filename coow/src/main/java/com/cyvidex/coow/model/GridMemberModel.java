/*
 * Reads a community's grids from the answer. Each grid names its buildings, says whether it is the
 * user's own, and lists its staff with contact details and photo. Apart from setShowPerson, every
 * member is read-only, so the values change only when the object is filled.
 */
package com.cyvidex.coow.model;

import java.util.List;

/**
 * 网格工作站：小区的网格、管辖楼栋和网格员
 */
public class GridMemberModel extends BaseActModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GridListBean> gridList;

        public List<GridListBean> getGridList() {
            // Unlike most list getters in this package, returns the field as is. It is null when
            // the answer has no gridList, so callers must check.
            return gridList;
        }

        public static class GridListBean {
            private String gridName;
            private String buildingNames;
            /**
             * A primitive, so a grid the answer leaves unmarked reads as false, that is, not the
             * user's grid.
             */
            private boolean isMyGrid;
            /** Shown expanded; set by the screen, not the server. */
            private transient boolean isShowPerson;
            /**
             * May be null as well; there is no empty-list substitute here.
             */
            private List<UserListBean> userList;

            public String getGridName() {
                return gridName;
            }

            public String getBuildingNames() {
                return buildingNames;
            }

            public boolean isMyGrid() {
                return isMyGrid;
            }

            public boolean isShowPerson() {
                return isShowPerson;
            }

            public void setShowPerson(boolean showPerson) {
                isShowPerson = showPerson;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public static class UserListBean {
                private String userName;
                private String mobile;
                /**
                 * Holds the photo's address exactly as sent.
                 */
                private String headImageOss;
                /** 1 男, 2 女 */
                private int sex;
                /** 1 网格长, 2 网格员, 3 民警 */
                private int type;

                public String getUserName() {
                    return userName;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getHeadImageOss() {
                    return headImageOss;
                }

                public int getSex() {
                    return sex;
                }

                public int getType() {
                    return type;
                }
            }
        }
    }
}
