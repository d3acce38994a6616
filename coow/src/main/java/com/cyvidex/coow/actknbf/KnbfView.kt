package com.cyvidex.coow.actknbf

/** The screen as its presenter sees it. */
interface KnbfView
