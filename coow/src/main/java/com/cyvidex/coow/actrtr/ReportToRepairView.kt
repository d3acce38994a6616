package com.cyvidex.coow.actrtr

/** The screen as its presenter sees it. */
interface ReportToRepairView
