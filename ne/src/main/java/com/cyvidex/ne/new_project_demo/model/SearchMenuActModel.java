/*
 * Describes a menu list nested three levels deep: getData().getResultmap().getList() reaches the
 * SearchMenu entries, and any level is null if it was never set. Every nested class here is
 * static, so each can be created on its own without an outer instance.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

public class SearchMenuActModel extends BaseActModel {
    SearchMenuData data;

    public SearchMenuData getData() {
        return data;
    }

    public void setData(SearchMenuData data) {
        this.data = data;
    }

    public static class SearchMenuData {
        SearchMenuMap resultmap;

        public SearchMenuMap getResultmap() {
            return resultmap;
        }

        public void setResultmap(SearchMenuMap resultmap) {
            this.resultmap = resultmap;
        }
    }

    public static class SearchMenuMap {
        /**
         * The getter returns the stored list reference itself, so changes made through it alter
         * this map.
         */
        List<SearchMenu> list;

        public List<SearchMenu> getList() {
            return list;
        }

        public void setList(List<SearchMenu> list) {
            this.list = list;
        }
    }

    public static class SearchMenu {
        private String nav_name;
        /**
         * nav_num is held as a String, while id and flag are ints that read 0 when unset.
         */
        private String nav_num;
        private int id;
        private int flag;

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public String getNav_num() {
            return nav_num;
        }

        public void setNav_num(String nav_num) {
            this.nav_num = nav_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
