package com.cyvidex.coow.actknbf

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (the screen is its layout) only holds the view. */
class KnbfPresenter(view: KnbfView) : BasePresenter<KnbfView>(view)
