package com.cyvidex.coow.actlifepayment

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class LifePaymentPresenter(view: LifePaymentView) : BasePresenter<LifePaymentView>(view)
