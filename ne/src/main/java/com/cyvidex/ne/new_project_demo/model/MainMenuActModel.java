/*
 * Holds a response whose data part carries res, a list of MainMenuModel items whose type is
 * declared in GuideMenuActModel and reused here unchanged.
 */
package com.cyvidex.ne.new_project_demo.model;

import java.util.List;

/**
 * Main Menu
 */

public class MainMenuActModel extends BaseActModel {

    private MainMenuData data;

    public MainMenuData getData() {
        return data;
    }

    public void setData(MainMenuData data) {
        this.data = data;
    }

    public class MainMenuData {
        List<GuideMenuActModel.MainMenuModel> res;

        public List<GuideMenuActModel.MainMenuModel> getRes() {
            return res;
        }

        public void setRes(List<GuideMenuActModel.MainMenuModel> res) {
            this.res = res;
        }
    }
}
