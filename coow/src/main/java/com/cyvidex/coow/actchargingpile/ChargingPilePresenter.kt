package com.cyvidex.coow.actchargingpile

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class ChargingPilePresenter(view: ChargingPileView) : BasePresenter<ChargingPileView>(view)
