package com.cyvidex.coow.actsjxxwrite

/** The screen as its presenter sees it. */
interface SjxxWriteView
