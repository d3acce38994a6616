package com.cyvidex.coow.actszyw

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed entries, so its presenter only holds the view. */
class SzywPresenter(view: SzywView) : BasePresenter<SzywView>(view)
