package com.cyvidex.coow.actkey

/** The screen as its presenter sees it. */
interface KeyView
