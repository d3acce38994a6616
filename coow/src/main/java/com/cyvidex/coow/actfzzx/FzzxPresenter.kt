package com.cyvidex.coow.actfzzx

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (its rows are fixed in the adapter) only holds the view. */
class FzzxPresenter(view: FzzxView) : BasePresenter<FzzxView>(view)
