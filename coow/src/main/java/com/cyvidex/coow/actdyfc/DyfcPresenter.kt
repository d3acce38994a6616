package com.cyvidex.coow.actdyfc

import com.cyvidex.coow.base.BasePresenter

/** The screen's presenter (its rows are fixed in the screen) only holds the view. */
class DyfcPresenter(view: DyfcView) : BasePresenter<DyfcView>(view)
