package com.cyvidex.coow.actlifecompany

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class LifeCompanyPresenter(view: LifeCompanyView) : BasePresenter<LifeCompanyView>(view)
