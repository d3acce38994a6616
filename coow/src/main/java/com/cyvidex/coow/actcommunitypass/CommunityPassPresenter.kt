package com.cyvidex.coow.actcommunitypass

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class CommunityPassPresenter(view: CommunityPassView) : BasePresenter<CommunityPassView>(view)
