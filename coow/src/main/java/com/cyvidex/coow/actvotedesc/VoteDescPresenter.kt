package com.cyvidex.coow.actvotedesc

import com.cyvidex.coow.base.BasePresenter

/** The screen shows the text it was started with, so its presenter only holds the view. */
class VoteDescPresenter(view: VoteDescView) : BasePresenter<VoteDescView>(view)
