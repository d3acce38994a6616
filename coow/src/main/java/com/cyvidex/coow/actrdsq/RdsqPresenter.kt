package com.cyvidex.coow.actrdsq

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (the screen is its layout) only holds the view. */
class RdsqPresenter(view: RdsqView) : BasePresenter<RdsqView>(view)
