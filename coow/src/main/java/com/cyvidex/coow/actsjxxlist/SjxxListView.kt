package com.cyvidex.coow.actsjxxlist

/** The screen as its presenter sees it. */
interface SjxxListView
