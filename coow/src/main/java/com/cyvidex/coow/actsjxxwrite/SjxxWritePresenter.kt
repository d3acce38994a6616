package com.cyvidex.coow.actsjxxwrite

import com.cyvidex.coow.base.BasePresenter

/** The form's presenter only holds the view. */
class SjxxWritePresenter(view: SjxxWriteView) : BasePresenter<SjxxWriteView>(view)
