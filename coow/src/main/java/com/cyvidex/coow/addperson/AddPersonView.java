package com.cyvidex.coow.addperson;

/** The old visitor form as its presenter sees it: nothing (the form hands its visitor back by itself). */
public interface AddPersonView {
}
