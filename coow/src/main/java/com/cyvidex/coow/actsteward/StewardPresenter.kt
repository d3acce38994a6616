package com.cyvidex.coow.actsteward

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class StewardPresenter(view: StewardView) : BasePresenter<StewardView>(view)
