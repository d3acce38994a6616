package com.cyvidex.coow.actwater

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class WaterPresenter(view: WaterView) : BasePresenter<WaterView>(view)
