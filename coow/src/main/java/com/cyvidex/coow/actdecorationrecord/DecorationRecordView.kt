package com.cyvidex.coow.actdecorationrecord

/** The screen as its presenter sees it (the record's steps are fixed rows). */
interface DecorationRecordView
