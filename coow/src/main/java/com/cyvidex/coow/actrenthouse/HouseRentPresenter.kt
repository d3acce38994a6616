package com.cyvidex.coow.actrenthouse

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class HouseRentPresenter(view: HouseRentView) : BasePresenter<HouseRentView>(view)
