package com.cyvidex.coow.actbindrelation

import com.cyvidex.coow.base.BasePresenter

/** The two binding tabs load their own data, so this presenter only holds the view. */
class BindRelationMainPresenter(view: BindRelationMainView) : BasePresenter<BindRelationMainView>(view)
