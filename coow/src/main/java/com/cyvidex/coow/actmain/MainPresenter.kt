package com.cyvidex.coow.actmain

import com.cyvidex.coow.base.BasePresenter

/** The main screen's presenter: the tabs load their own data, so it only holds the view. */
class MainPresenter(view: MainView) : BasePresenter<MainView>(view)
