/*
 * Wraps a list of menu entries under data.res. Each MenuModel pairs a numeric id with the display
 * text held in class_name.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Menu entries: sight classes or areas.
 */
public class MenuActModel extends BaseActModel {

    private MenuData data;

    public MenuData getData() {
        return data;
    }

    public void setData(MenuData data) {
        this.data = data;
    }

    public static class MenuData {

        private List<MenuModel> res;

        public List<MenuModel> getRes() {
            return res;
        }

        public void setRes(List<MenuModel> res) {
            this.res = res;
        }

        public static class MenuModel {

            /**
             * An int, so an entry with no id reads as 0 rather than null. A caller can't use null
             * to tell a missing id from a real one.
             */
            private int id;
            private String class_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
