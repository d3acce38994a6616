package com.cyvidex.coow.actfkrecored

/** The screen as its presenter sees it. */
interface FkRecordView
