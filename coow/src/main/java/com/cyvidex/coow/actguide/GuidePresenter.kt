package com.cyvidex.coow.actguide

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.DistrictIdModel
import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.model.GuideMenuActModel.MainMenuModel
import com.cyvidex.coow.model.SightFacilityActModel

/** The guide map: the categories of the city the phone is in, and a category's facilities nearest the phone first. */
class GuidePresenter(view: GuideView) : BasePresenter<GuideView>(view) {
    private var longitude = 0.0
    private var latitude = 0.0
    private var districtId = 0

    fun setLongitude(longitude: Double) {
        this.longitude = longitude
    }

    fun setLatitude(latitude: Double) {
        this.latitude = latitude
    }

    /** city: its name without the trailing 市. */
    fun loadMainMenu(city: String) {
        post("/api/getIdByCityName", mapOf("name" to city), DistrictIdModel::class.java, { m ->
            districtId = m.districtId
            post("/api/getGuideMenu", mapOf("district_id" to districtId), GuideMenuActModel::class.java,
                { menu -> view.showMainMenu(menu.data?.res ?: emptyList()) }, { view.showMainMenu(emptyList()) })
        }, { view.showMainMenu(emptyList()) })
    }

    /** Shows the category's facilities (none: the map stays as it is). */
    fun loadSightFacilities(menu: MainMenuModel) {
        post("/api/getSightFacilities", mapOf("type_code" to menu.mark, "district_id" to districtId, "longitude" to longitude,
            "latitude" to latitude, "page" to 1, "pageSize" to 100), SightFacilityActModel::class.java, { m ->
            val res = m.data?.res ?: emptyList()
            if (res.isNotEmpty()) view.showSightMarkers(menu, res, latitude, longitude)
        }, { })
    }
}
