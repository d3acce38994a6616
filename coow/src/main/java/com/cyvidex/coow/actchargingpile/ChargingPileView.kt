package com.cyvidex.coow.actchargingpile

/** The screen as its presenter sees it. */
interface ChargingPileView
