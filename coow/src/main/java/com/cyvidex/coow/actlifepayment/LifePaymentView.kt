package com.cyvidex.coow.actlifepayment

/** The screen as its presenter sees it. */
interface LifePaymentView
