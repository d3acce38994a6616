package com.cyvidex.coow.actdecorationrecord

import com.cyvidex.coow.base.BasePresenter

/** The decoration record screen calls nothing on its presenter. */
class DecorationRecordPresenter(view: DecorationRecordView) : BasePresenter<DecorationRecordView>(view)
