package com.cyvidex.coow.actcharginglist

/** The screen as its presenter sees it. */
interface ChargingListView
