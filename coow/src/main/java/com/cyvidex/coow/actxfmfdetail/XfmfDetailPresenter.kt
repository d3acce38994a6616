package com.cyvidex.coow.actxfmfdetail

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (the screen is its layout) only holds the view. */
class XfmfDetailPresenter(view: XfmfDetailView) : BasePresenter<XfmfDetailView>(view)
