package com.cyvidex.coow.actlistadd

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class LifeAddPresenter(view: LifeAddView) : BasePresenter<LifeAddView>(view)
