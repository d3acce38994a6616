package com.cyvidex.coow.visitor;

/** The old visitor home as its presenter sees it: nothing (the screen shows no answer). */
public interface VisitorHomeView {
}
