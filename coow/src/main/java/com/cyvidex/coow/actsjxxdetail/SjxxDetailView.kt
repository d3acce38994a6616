package com.cyvidex.coow.actsjxxdetail

/** The screen as its presenter sees it. */
interface SjxxDetailView
