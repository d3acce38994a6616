package com.cyvidex.coow.actsjxx

/** The screen as its presenter sees it. */
interface SjxxView
