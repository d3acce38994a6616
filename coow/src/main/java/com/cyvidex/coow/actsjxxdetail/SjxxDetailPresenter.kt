package com.cyvidex.coow.actsjxxdetail

import com.cyvidex.coow.base.BasePresenter

/** The screen shows the item it was started with, so its presenter only holds the view. */
class SjxxDetailPresenter(view: SjxxDetailView) : BasePresenter<SjxxDetailView>(view)
