package com.cyvidex.coow.actcouriercollection

/** The screen as its presenter sees it. */
interface CourierCollectionView
