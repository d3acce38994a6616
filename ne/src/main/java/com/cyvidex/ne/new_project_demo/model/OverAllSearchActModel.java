package com.cyvidex.ne.new_project_demo.model;

/**
 * Answer to the search over everything: the results of one category (flag), in the same shape
 * as the plain search's results.
 */
public class OverAllSearchActModel extends BaseActModel {

    private SearchActModel.SModel data;

    public SearchActModel.SModel getData() {
        return data;
    }

    public void setData(SearchActModel.SModel data) {
        this.data = data;
    }
}
