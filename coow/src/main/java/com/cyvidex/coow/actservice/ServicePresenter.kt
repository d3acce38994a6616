package com.cyvidex.coow.actservice

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class ServicePresenter(view: ServiceView) : BasePresenter<ServiceView>(view)
