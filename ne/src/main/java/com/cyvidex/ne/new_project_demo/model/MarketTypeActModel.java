/*
 * Carries the kinds of bills as a list under data. Each MarketType pairs a display name with a num
 * held as text.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Kinds of unattended market bills.
 */
public class MarketTypeActModel extends BaseActModel {

    private MarketTypeData data;

    public MarketTypeData getData() {
        return data;
    }

    public void setData(MarketTypeData data) {
        this.data = data;
    }

    public static class MarketTypeData {

        private List<MarketType> list;

        public List<MarketType> getList() {
            return list;
        }

        public void setList(List<MarketType> list) {
            this.list = list;
        }

        public static class MarketType {

            private String name;
            /**
             * num is a String, so a caller that shows or compares it as a count must parse it
             * first. It stays null when the answer leaves it out.
             */
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
