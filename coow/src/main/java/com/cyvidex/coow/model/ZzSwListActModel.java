package com.cyvidex.coow.model;

import java.util.List;

/**
 * The village news (综治动态) and the party, village and finance affairs made public (党务/村务/财务公开): one list
 * of entries, told apart by type.
 */
public class ZzSwListActModel extends BaseActModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VillageDynamicListBean> villageDynamicList;

        public List<VillageDynamicListBean> getVillageDynamicList() {
            return villageDynamicList;
        }

        public static class VillageDynamicListBean {

            private String icId;
            private String title;
            private String content;
            private String createTime;
            /** The pictures, ";"-separated. */
            private String imgOss;

            public String getIcId() {
                return icId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getImgOss() {
                return imgOss;
            }
        }
    }
}
