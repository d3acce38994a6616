package com.cyvidex.coow.actxfmfdetail

/** The screen as its presenter sees it. */
interface XfmfDetailView
