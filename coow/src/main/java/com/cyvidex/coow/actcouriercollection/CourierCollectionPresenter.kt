package com.cyvidex.coow.actcouriercollection

import com.cyvidex.coow.base.BasePresenter

/** The screen shows fixed content, so its presenter only holds the view. */
class CourierCollectionPresenter(view: CourierCollectionView) : BasePresenter<CourierCollectionView>(view)
