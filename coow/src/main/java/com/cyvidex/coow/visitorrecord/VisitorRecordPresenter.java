package com.cyvidex.coow.visitorrecord;

import com.cyvidex.coow.base.BasePresenter;

/**
 * The old visit records' presenter. Part of the old visitor flow that nothing in the program opens (README: screens no route reaches); its screen has
 * no method to show an answer, so the calls it makes do nothing.
 */
public class VisitorRecordPresenter extends BasePresenter<VisitorRecordView> {

    public VisitorRecordPresenter(VisitorRecordView view) {
        super(view);
    }

    public void getVisitorRecord(int page, int pageSize) {
    }
}
