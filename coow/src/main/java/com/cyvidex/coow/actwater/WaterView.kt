package com.cyvidex.coow.actwater

/** The screen as its presenter sees it. */
interface WaterView
