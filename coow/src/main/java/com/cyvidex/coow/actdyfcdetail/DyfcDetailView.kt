package com.cyvidex.coow.actdyfcdetail

/** The screen as its presenter sees it. */
interface DyfcDetailView
