package com.cyvidex.coow.actxfmf

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (its rows are fixed in the screen) only holds the view. */
class XfmfPresenter(view: XfmfView) : BasePresenter<XfmfView>(view)
