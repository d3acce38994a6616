package com.cyvidex.coow.actapplypass

import com.cyvidex.coow.base.BasePresenter

/** The pass application screen calls nothing of its presenter. */
class ApplyPassPresenter(view: ApplyPassView) : BasePresenter<ApplyPassView>(view)
