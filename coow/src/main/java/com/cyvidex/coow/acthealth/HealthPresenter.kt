package com.cyvidex.coow.acthealth

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class HealthPresenter(view: HealthView) : BasePresenter<HealthView>(view)
