package com.cyvidex.coow.actliferecord

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class LifeRecordPresenter(view: LifeRecordView) : BasePresenter<LifeRecordView>(view)
