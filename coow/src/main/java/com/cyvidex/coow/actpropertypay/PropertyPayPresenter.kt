package com.cyvidex.coow.actpropertypay

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class PropertyPayPresenter(view: PropertyPayView) : BasePresenter<PropertyPayView>(view)
