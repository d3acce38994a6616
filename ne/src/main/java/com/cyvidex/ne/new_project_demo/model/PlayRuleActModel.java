/*
 * Holds a list of PlayRuleRes entries at data.res, each with four String fields and its own list
 * of PlayRuleModel items. PlayRuleData is a non-static inner class, so creating one needs an
 * enclosing PlayRuleActModel, while PlayRuleRes is static and stands alone.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.io.Serializable;
import java.util.List;

public class PlayRuleActModel extends BaseActModel {

    PlayRuleData data;

    public PlayRuleData getData() {
        return data;
    }

    public void setData(PlayRuleData data) {
        this.data = data;
    }

    public class PlayRuleData {

        List<PlayRuleRes> res;

        public List<PlayRuleRes> getRes() {
            return res;
        }

        public void setRes(List<PlayRuleRes> res) {
            this.res = res;
        }
    }

    /**
     * Serializing it also writes list, which succeeds only if that list and each PlayRuleModel in
     * it are serializable; otherwise writeObject throws NotSerializableException.
     */
    public static class PlayRuleRes implements Serializable {

        private String count;

        private String intro_name;

        private String totalintro_time;

        private String totalroute;

        List<PlayRuleModel> list;

        public String getTotalintro_time() {
            return totalintro_time;
        }

        public void setTotalintro_time(String totalintro_time) {
            this.totalintro_time = totalintro_time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTotalroute() {
            return totalroute;
        }

        public void setTotalroute(String totalroute) {
            this.totalroute = totalroute;
        }

        public List<PlayRuleModel> getList() {
            return list;
        }

        public void setList(List<PlayRuleModel> list) {
            this.list = list;
        }

        public String getIntro_name() {
            return intro_name;
        }

        public void setIntro_name(String intro_name) {
            this.intro_name = intro_name;
        }
    }
}
