/*
 * Response wrapper, built on BaseActModel, whose data holds a list of PsModel entries that each
 * carry only a keyword string; nesting runs from the outer class to PopularSearchModel to PsModel.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Popular search words.
 */
public class PopularSearchActModel extends BaseActModel {

    private PopularSearchModel data;

    public PopularSearchModel getData() {
        return data;
    }

    public void setData(PopularSearchModel data) {
        this.data = data;
    }

    public static class PopularSearchModel {

        /**
         * Null until setList is called, so check it before iterating.
         */
        private List<PsModel> list;

        public List<PsModel> getList() {
            return list;
        }

        public void setList(List<PsModel> list) {
            this.list = list;
        }

        public static class PsModel {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }
    }
}
