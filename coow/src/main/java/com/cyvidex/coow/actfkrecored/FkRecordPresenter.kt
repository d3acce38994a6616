package com.cyvidex.coow.actfkrecored

import com.cyvidex.coow.base.BasePresenter

/** The record tabs load their own lists, so this presenter only holds the view. */
class FkRecordPresenter(view: FkRecordView) : BasePresenter<FkRecordView>(view)
