package com.cyvidex.coow.visitorrecord;

/** The old visit records screen as its presenter sees it: nothing (the screen shows no answer). */
public interface VisitorRecordView {
}
