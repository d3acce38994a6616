package com.cyvidex.coow.actliferecord

/** The screen as its presenter sees it. */
interface LifeRecordView
