package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Guide Menu (also the item type of the main menu)
 */

public class GuideMenuActModel extends BaseActModel {

    private GuideMenuData data;

    public GuideMenuData getData() {
        return data;
    }

    public void setData(GuideMenuData data) {
        this.data = data;
    }

    public static class GuideMenuData {
        private List<MainMenuModel> res;

        public List<MainMenuModel> getRes() {
            return res;
        }

        public void setRes(List<MainMenuModel> res) {
            this.res = res;
        }
    }

    /**
     * One menu entry: icon is the selected (or only) icon, icon2 the unselected one; mark names the
     * service.
     */
    public static class MainMenuModel {
        private String name;
        private String icon;
        private String icon2;
        private String mark;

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

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
