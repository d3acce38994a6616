package com.cyvidex.coow.visitor;

import com.cyvidex.coow.base.BasePresenter;

/**
 * The old visitor home's presenter. Part of the old visitor flow that nothing in the program opens (README: screens no route reaches); its screen has
 * no method to show an answer, so the calls it makes do nothing.
 */
public class VisitorHomePresenter extends BasePresenter<VisitorHomeView> {

    public VisitorHomePresenter(VisitorHomeView view) {
        super(view);
    }

    public void loadVisitors(int page, int pageSize) {
    }

    public void hideLoading() {
    }
}
