package com.cyvidex.coow.actkey

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class KeyPresenter(view: KeyView) : BasePresenter<KeyView>(view)
