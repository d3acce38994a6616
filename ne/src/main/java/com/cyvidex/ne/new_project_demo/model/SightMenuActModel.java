/*
 * Response wrapper whose data, a SightMenuData, holds a res list of SightMenu items, each with
 * three strings: mark, name and icon. SightMenu is declared beside SightMenuData rather than
 * inside it.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * The facility kinds a sight offers.
 */
public class SightMenuActModel extends BaseActModel {

    private SightMenuData data;

    public SightMenuData getData() {
        return data;
    }

    public void setData(SightMenuData data) {
        this.data = data;
    }

    public static class SightMenuData {

        /**
         * Null until setRes is called, so check it before iterating.
         */
        private List<SightMenu> res;

        public List<SightMenu> getRes() {
            return res;
        }

        public void setRes(List<SightMenu> res) {
            this.res = res;
        }
    }

    public static class SightMenu {

        /**
         * mark is a plain String; nothing here ties it to a fixed set of values.
         */
        private String mark;
        private String name;
        private String icon;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
