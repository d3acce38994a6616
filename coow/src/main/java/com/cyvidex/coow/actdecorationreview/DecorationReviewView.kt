package com.cyvidex.coow.actdecorationreview

/** The screen as its presenter sees it. */
interface DecorationReviewView
