package com.cyvidex.coow.actowneropendoor

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class OwnerOpenDoorPresenter(view: OwnerOpenDoorView) : BasePresenter<OwnerOpenDoorView>(view)
