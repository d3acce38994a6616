package com.cyvidex.coow.actsjxx

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed entries, so its presenter only holds the view. */
class SjxxPresenter(view: SjxxView) : BasePresenter<SjxxView>(view)
