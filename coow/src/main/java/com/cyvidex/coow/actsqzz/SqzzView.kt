package com.cyvidex.coow.actsqzz

/** The screen as its presenter sees it. */
interface SqzzView
