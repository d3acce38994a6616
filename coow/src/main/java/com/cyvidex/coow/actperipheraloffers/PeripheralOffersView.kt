package com.cyvidex.coow.actperipheraloffers

/** The screen as its presenter sees it. */
interface PeripheralOffersView
