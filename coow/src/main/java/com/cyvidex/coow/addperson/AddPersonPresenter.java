package com.cyvidex.coow.addperson;

import com.cyvidex.coow.base.BasePresenter;

/**
 * The old visitor form's presenter: the form checks and returns its visitor by itself, so it has nothing to do.
 * Part of the old visitor flow that nothing in the program opens (README: screens no route reaches).
 */
public class AddPersonPresenter extends BasePresenter<AddPersonView> {

    public AddPersonPresenter(AddPersonView view) {
        super(view);
    }
}
