package com.cyvidex.coow.actsteward

/** The screen as its presenter sees it. */
interface StewardView
