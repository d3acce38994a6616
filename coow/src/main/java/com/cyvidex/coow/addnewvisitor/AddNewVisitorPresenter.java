package com.cyvidex.coow.addnewvisitor;

import com.cyvidex.coow.base.BasePresenter;

import java.util.List;

/**
 * The old visit invitation form's presenter. Part of the old visitor flow that nothing in the program opens (README: screens no route reaches); its screen has
 * no method to show an answer, so the calls it makes do nothing.
 */
public class AddNewVisitorPresenter extends BasePresenter<AddNewVisitorView> {

    public AddNewVisitorPresenter(AddNewVisitorView view) {
        super(view);
    }

    public void submitVisitors(String reasonCode, String visitTime, int visitType, List<VisitorBean> visitors) {
    }
}
