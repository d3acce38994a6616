package com.cyvidex.coow.addnewvisitor;

/** The old visit invitation form as its presenter sees it: nothing (the screen shows no answer). */
public interface AddNewVisitorView {
}
