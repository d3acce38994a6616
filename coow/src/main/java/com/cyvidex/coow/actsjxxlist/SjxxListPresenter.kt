package com.cyvidex.coow.actsjxxlist

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (its list is not loaded from the server yet) only holds the view. */
class SjxxListPresenter(view: SjxxListView) : BasePresenter<SjxxListView>(view)
