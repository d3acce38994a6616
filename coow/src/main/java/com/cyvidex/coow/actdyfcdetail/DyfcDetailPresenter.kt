package com.cyvidex.coow.actdyfcdetail

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (the screen is its layout) only holds the view. */
class DyfcDetailPresenter(view: DyfcDetailView) : BasePresenter<DyfcDetailView>(view)
