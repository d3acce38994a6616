package com.cyvidex.coow.fragmsg

import com.cyvidex.coow.base.BasePresenter

/** The messages tab's presenter: the tab shows only its title, so it only holds the view. */
class MsgPresenter(view: MsgView) : BasePresenter<MsgView>(view)
