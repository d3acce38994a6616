package com.cyvidex.coow.actsqzz

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (its two pages fill themselves) only holds the view. */
class SqzzPresenter(view: SqzzView) : BasePresenter<SqzzView>(view)
