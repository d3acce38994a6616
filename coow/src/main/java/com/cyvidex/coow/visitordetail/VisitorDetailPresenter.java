package com.cyvidex.coow.visitordetail;

import com.cyvidex.coow.base.BasePresenter;

/**
 * The old visit detail's presenter. Part of the old visitor flow that nothing in the program opens (README: screens no route reaches); its screen has
 * no method to show an answer, so the calls it makes do nothing.
 */
public class VisitorDetailPresenter extends BasePresenter<VisitorDetailView> {

    public VisitorDetailPresenter(VisitorDetailView view) {
        super(view);
    }

    public void getVisitorDetail(String cid) {
    }
}
