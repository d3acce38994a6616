/*
 * Carries one page of topics at data.list. TopicModel is Serializable with a fixed
 * serialVersionUID, so a single topic can pass through Java serialization. TopicActModel and
 * TopicData are not Serializable and cannot be serialized themselves.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of topics.
 */
public class TopicActModel extends BaseActModel {

    private TopicData data;

    public TopicData getData() {
        return data;
    }

    public void setData(TopicData data) {
        this.data = data;
    }

    public static class TopicData {

        private List<TopicModel> list;

        public List<TopicModel> getList() {
            return list;
        }

        public void setList(List<TopicModel> list) {
            this.list = list;
        }

        /**
         * Because serialVersionUID stays 1L, data serialized before a field is added still
         * deserializes, with the new field reading null. number is kept as text, so counts must be
         * parsed before arithmetic.
         */
        public static class TopicModel implements Serializable {

            private static final long serialVersionUID = 1L;

            private String id;
            private String title;
            private String content;
            private String number;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
