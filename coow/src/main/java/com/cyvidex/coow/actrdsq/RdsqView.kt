package com.cyvidex.coow.actrdsq

/** The screen as its presenter sees it. */
interface RdsqView
