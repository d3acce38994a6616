package com.cyvidex.coow.actsetting

/** The screen as its presenter sees it. */
interface SettingView
