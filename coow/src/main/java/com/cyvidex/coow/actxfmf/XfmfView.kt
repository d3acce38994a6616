package com.cyvidex.coow.actxfmf

/** The screen as its presenter sees it. */
interface XfmfView
