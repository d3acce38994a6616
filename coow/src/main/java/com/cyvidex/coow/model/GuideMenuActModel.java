package com.cyvidex.coow.model;

import java.util.List;

/** A city's menu (the home grid or the guide map's categories): data.res, in menu order. */
public class GuideMenuActModel extends BaseActModel {

    private MenuData data;

    public MenuData getData() {
        return data;
    }

    public static class MenuData {
        private List<MainMenuModel> res;

        public List<MainMenuModel> getRes() {
            return res;
        }
    }

    /** One entry: its name, its icons (icon2: the unselected one) and the mark that names its kind. */
    public static class MainMenuModel {
        private String name;
        private String icon;
        private String icon2;
        private String mark;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIcon2() {
            return icon2;
        }

        public String getMark() {
            return mark;
        }
    }
}
