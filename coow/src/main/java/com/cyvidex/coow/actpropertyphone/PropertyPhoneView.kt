package com.cyvidex.coow.actpropertyphone

/** The screen as its presenter sees it. */
interface PropertyPhoneView
