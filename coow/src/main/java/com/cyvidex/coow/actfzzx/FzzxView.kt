package com.cyvidex.coow.actfzzx

/** The screen as its presenter sees it. */
interface FzzxView
