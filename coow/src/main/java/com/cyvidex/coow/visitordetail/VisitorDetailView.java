package com.cyvidex.coow.visitordetail;

/** The old visit detail screen as its presenter sees it: nothing (the screen shows no answer). */
public interface VisitorDetailView {
}
