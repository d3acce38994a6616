package com.cyvidex.coow.actmain

/** The main screen's presenter: the tabs load their own data, so it only holds the view. */
class MainPresenter(view: MainView) : com.cyvidex.coow.base.BasePresenter<MainView>(view)
