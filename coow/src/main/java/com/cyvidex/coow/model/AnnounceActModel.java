/*
 * Holds a paged list of items: DataBean carries infoList and a pageTotal count, and each
 * InfoListBean is one item with content, title, image, timing, status and audit fields plus an int
 * partnerId. Unlike the other models here, none of its accessors substitute defaults: string
 * getters and getInfoList return null for anything never set, and setters store null as given.
 * None of its types implement Serializable, so it cannot go through Java serialization the way the
 * neighbouring models can. toString renders every field of an item in one line.
 */
package com.cyvidex.coow.model;

import java.util.List;

public class AnnounceActModel extends BaseActModel {

    /**
     * Null until set, because getData has no fallback.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<InfoListBean> infoList;
        /**
         * Zero until set, because it is a primitive int, and nothing ties it to the size of
         * infoList.
         */
        private int pageTotal;

        /**
         * Returns the stored list itself, which can be null, so callers should iterate only after
         * a null check.
         */
        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public void setInfoList(List<InfoListBean> infoList) {
            this.infoList = infoList;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        public static class InfoListBean {

            private String content;
            private String createBy;
            private String createTime;
            private String icId;
            private String imgOss;
            private String isPush;
            private String notifyObject;
            /**
             * Primitive, so an absent value reads as 0 rather than null, while every other field
             * of this item reads as null.
             */
            private int partnerId;
            private String publishTime;
            private String status;
            private String title;
            private String updateBy;
            private String updateTime;

            /**
             * Plain pass-through getters: each returns exactly what was stored, null included.
             */
            public String getContent() {
                return content;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIcId() {
                return icId;
            }

            public String getImgOss() {
                return imgOss;
            }

            public String getIsPush() {
                return isPush;
            }

            public String getNotifyObject() {
                return notifyObject;
            }

            public int getPartnerId() {
                return partnerId;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIcId(String icId) {
                this.icId = icId;
            }

            public void setImgOss(String imgOss) {
                this.imgOss = imgOss;
            }

            public void setIsPush(String isPush) {
                this.isPush = isPush;
            }

            public void setNotifyObject(String notifyObject) {
                this.notifyObject = notifyObject;
            }

            public void setPartnerId(int partnerId) {
                this.partnerId = partnerId;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Quotes each string field in single quotes and leaves partnerId bare; a null field
             * prints as the text null, so title null and partnerId 7 give "..., partnerId=7, ...,
             * title='null', ...".
             */
            @Override
            public String toString() {
                return "InfoListBean{" +
                        "content='" + content + '\'' +
                        ", createBy='" + createBy + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", icId='" + icId + '\'' +
                        ", imgOss='" + imgOss + '\'' +
                        ", isPush='" + isPush + '\'' +
                        ", notifyObject='" + notifyObject + '\'' +
                        ", partnerId=" + partnerId +
                        ", publishTime='" + publishTime + '\'' +
                        ", status='" + status + '\'' +
                        ", title='" + title + '\'' +
                        ", updateBy='" + updateBy + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        '}';
            }
        }
    }
}
