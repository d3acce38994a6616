package com.cyvidex.coow.actservice

/** The screen as its presenter sees it. */
interface ServiceView
