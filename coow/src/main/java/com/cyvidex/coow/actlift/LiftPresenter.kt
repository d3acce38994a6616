package com.cyvidex.coow.actlift

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class LiftPresenter(view: LiftView) : BasePresenter<LiftView>(view)
