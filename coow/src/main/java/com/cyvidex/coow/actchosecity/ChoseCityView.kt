/*
 * Hot and full city lists, a located city name, and the activity the location lookup needs.
 */
package com.cyvidex.coow.actchosecity

import android.app.Activity
import com.cyvidex.coow.dbmodel.CityModel

/** The screen as its presenter sees it. */
interface ChoseCityView {
    fun showHotCityList(hotDistrictList: List<CityModel>)
    fun showLoading()
    fun getActivity(): Activity
    fun setCityName(cityName: String)
    fun showDistricts(districtList: List<CityModel>)
    fun onRetry()
}
