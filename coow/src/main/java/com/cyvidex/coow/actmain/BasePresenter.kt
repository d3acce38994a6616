package com.cyvidex.coow.actmain

/** The main screen's presenter: the tabs load their own data, so it only holds the view. */
class BasePresenter(view: PageView) : com.cyvidex.coow.base.BasePresenter<PageView>(view)
