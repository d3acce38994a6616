/*
 * Holds a list of rules in three layers: the outer model holds GoldRuleData, whose list holds
 * GoldRule entries, each with a title, a description and a gold value.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * How gold coins are earned.
 */
public class GoldRuleActModel extends BaseActModel {

    private GoldRuleData data;

    public GoldRuleData getData() {
        return data;
    }

    public void setData(GoldRuleData data) {
        this.data = data;
    }

    public static class GoldRuleData {

        /**
         * Null until setList is called, and it is returned as the same reference.
         */
        private List<GoldRule> list;

        public List<GoldRule> getList() {
            return list;
        }

        public void setList(List<GoldRule> list) {
            this.list = list;
        }

        public static class GoldRule {

            private String rule_title;
            private String rule_desc;
            /**
             * gold is a String, so summing rule values requires parsing, and a non-numeric value
             * is not rejected here.
             */
            private String gold;

            public String getRule_title() {
                return rule_title;
            }

            public void setRule_title(String rule_title) {
                this.rule_title = rule_title;
            }

            public String getRule_desc() {
                return rule_desc;
            }

            public void setRule_desc(String rule_desc) {
                this.rule_desc = rule_desc;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }
        }
    }
}
