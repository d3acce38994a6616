package com.cyvidex.coow.actmyhomemine

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed entries, so its presenter only holds the view. */
class MyHomeMinePresenter(view: MyHomeMineView) : BasePresenter<MyHomeMineView>(view)
