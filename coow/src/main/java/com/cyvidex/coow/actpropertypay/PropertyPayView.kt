package com.cyvidex.coow.actpropertypay

/** The screen as its presenter sees it. */
interface PropertyPayView
