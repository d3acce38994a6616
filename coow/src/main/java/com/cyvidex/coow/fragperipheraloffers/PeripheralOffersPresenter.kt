package com.cyvidex.coow.fragperipheraloffers

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class PeripheralOffersPresenter(view: PeripheralOffersView) : BasePresenter<PeripheralOffersView>(view)
