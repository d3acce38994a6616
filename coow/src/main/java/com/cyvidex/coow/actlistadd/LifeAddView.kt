package com.cyvidex.coow.actlistadd

/** The screen as its presenter sees it. */
interface LifeAddView
