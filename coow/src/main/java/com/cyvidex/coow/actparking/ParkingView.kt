package com.cyvidex.coow.actparking

/** The screen as its presenter sees it. */
interface ParkingView
