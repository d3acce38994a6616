package com.cyvidex.coow.actpropertyphone

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class PropertyPhonePresenter(view: PropertyPhoneView) : BasePresenter<PropertyPhoneView>(view)
