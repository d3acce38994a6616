/*
 * Fills the city picker. loadCities asks for up to 1000 cities in one page and splits the reply
 * into hot and full lists. locate takes the phone's city from the location service, shows its name
 * at once, then asks the server for that city's id. cityId is reset to 0 before each lookup and
 * stays 0 when the lookup fails, so getCityId reads 0 until the server answers.
 */
package com.cyvidex.coow.actchosecity

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CityModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.DistrictIdModel
import com.cyvidex.coow.utils.GDLocationUtil

/** The cities the service covers (all and the hot ones) and the city the phone is in, with its id (0: not covered). */
class ChoseCityPresenter(view: ChoseCityView) : BasePresenter<ChoseCityView>(view) {
    private var cityId = 0

    fun getCityId() = cityId

    fun locate() {
        GDLocationUtil.getCurrentLocation(view?.getActivity()) { location ->
            if (!isAttached) return@getCurrentLocation
            view.setCityName(location.city)
            cityId = 0
            post("/api/getIdByCityName", mapOf("name" to location.city), DistrictIdModel::class.java,
                { m -> cityId = m.districtId }, { })
        }
    }

    fun loadCities() {
        view.showLoading()
        post("/api/getAllCity", mapOf("page" to 1, "pageSize" to 1000), CitiesModel::class.java, { m ->
            view.onRetry()
            // Missing data or lists become empty lists, so a successful load calls both show
            // methods.
            view.showHotCityList(m.data?.hotDistrictList?.map { it.toCityModel() } ?: emptyList())
            view.showDistricts(m.data?.districtList?.map { it.toCityModel() } ?: emptyList())
        }, { view.onRetry() })
    }

    class CitiesModel : BaseActModel() {
        var data: Cities? = null
    }

    class Cities {
        var districtList: List<City>? = null
        var hotDistrictList: List<City>? = null
    }

    class City {
        var id: String? = null
        var name: String? = null

        fun toCityModel() = CityModel().also {
            it.city_id = id
            it.name = name
        }
    }
}
