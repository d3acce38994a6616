package com.cyvidex.coow.actdegree

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class DegreePresenter(view: DegreeView) : BasePresenter<DegreeView>(view)
