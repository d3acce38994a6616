package com.cyvidex.coow.actszyw

/** The screen as its presenter sees it. */
interface SzywView
