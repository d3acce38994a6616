package com.cyvidex.coow.actsetting

import com.cyvidex.coow.base.BasePresenter

/** Settings work on local data (cache, stored user), so the presenter only holds the view. */
class SettingPresenter(view: SettingView) : BasePresenter<SettingView>(view)
