package com.cyvidex.coow.actlift

/** The screen as its presenter sees it. */
interface LiftView
