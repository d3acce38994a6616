package com.cyvidex.coow.actfzzxdetail

/** The screen as its presenter sees it. */
interface FzzxDetailView
