package com.cyvidex.coow.actguide

import com.cyvidex.coow.model.GuideMenuActModel.MainMenuModel
import com.cyvidex.coow.model.SightFacilityActModel.SightFacility

/** The screen as its presenter sees it. */
interface GuideView {
    fun showMainMenu(res: List<MainMenuModel>)
    fun showSightMarkers(mainMenuModel: MainMenuModel, res: List<SightFacility>, lat: Double, lng: Double)
}
