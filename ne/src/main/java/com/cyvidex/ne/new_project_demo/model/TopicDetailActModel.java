/*
 * Bundles topic details reached through getData(): totalPage, a list of shared items and the topic
 * itself. The list entries and the topic reuse nested types from HomeListActModel and
 * TopicActModel rather than declaring their own, so a change to those types changes the shape here
 * too.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class TopicDetailActModel extends BaseActModel {
    TopicDetailData data;

    public TopicDetailData getData() {
        return data;
    }

    public void setData(TopicDetailData data) {
        this.data = data;
    }

    public static class TopicDetailData {
        /**
         * totalPage is an int and reads 0 when it was never set.
         */
        int totalPage;
        List<HomeListActModel.HomeListModel.HomeModel> shareList;
        TopicActModel.TopicData.TopicModel topic;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public TopicActModel.TopicData.TopicModel getTopic() {
            return topic;
        }

        public void setTopic(TopicActModel.TopicData.TopicModel topic) {
            this.topic = topic;
        }

        public List<HomeListActModel.HomeListModel.HomeModel> getShareList() {
            return shareList;
        }

        public void setShareList(List<HomeListActModel.HomeListModel.HomeModel> shareList) {
            this.shareList = shareList;
        }
    }
}
