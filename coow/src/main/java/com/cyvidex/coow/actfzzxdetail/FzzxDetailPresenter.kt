package com.cyvidex.coow.actfzzxdetail

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (the screen is its layout) only holds the view. */
class FzzxDetailPresenter(view: FzzxDetailView) : BasePresenter<FzzxDetailView>(view)
