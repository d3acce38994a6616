package com.cyvidex.coow.actservice

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class ServicePresenter(view: ActivityPresenter) : BasePresenter<ActivityPresenter>(view)
