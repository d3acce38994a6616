package com.cyvidex.coow.fragperipheraloffers

/** The screen as its presenter sees it. */
interface PeripheralOffersView
