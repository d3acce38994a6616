package com.cyvidex.coow.actvotecenter

import com.cyvidex.coow.base.BasePresenter

/** The vote tabs load their own lists, so this presenter only holds the view. */
class VoteCenterPresenter(view: VoteCenterView) : BasePresenter<VoteCenterView>(view)
