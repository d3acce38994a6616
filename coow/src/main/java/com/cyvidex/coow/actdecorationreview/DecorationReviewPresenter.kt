package com.cyvidex.coow.actdecorationreview

import com.cyvidex.coow.base.BasePresenter

/** The decoration registration under review (its id, passed on to the registration form to change it). */
class DecorationReviewPresenter(view: DecorationReviewView) : BasePresenter<DecorationReviewView>(view) {
    var icId: String = ""
}
