package com.cyvidex.coow.fragmain

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.model.SystemMsgActModel
import com.orm.SugarRecord

/**
 * The older home page: the menu of the chosen city (济南 until one is chosen), the user's newest system messages, and
 * what a scanned move-car sticker is.
 */
class MainPresenter(view: MainView) : BasePresenter<MainView>(view) {

    fun loadMainMenu() {
        val city = SugarRecord.first(CityModel::class.java)
        view.showCityName(city?.name ?: DEFAULT_CITY_NAME)
        post("/api/getMainMenu", mapOf("district_id" to (city?.city_id ?: DEFAULT_CITY_ID)), GuideMenuActModel::class.java,
            { m -> view.showMainMenu(m.data?.res ?: emptyList()) }, { })
    }

    fun loadSystemMessages() {
        post("/api/getFoundSystemMsg", mapOf("user_id" to (UserDbModel.getUserId() ?: "")), SystemMsgActModel::class.java,
            { m -> view.showMarqueeMessages(m.data?.list ?: emptyList()) }, { view.showMarqueeMessages(emptyList()) })
    }

    /** A new sticker (type "0", or "1" with no owner) is added; the user's own is updated; another's reports its state. */
    fun handleScanResult(code: String) {
        view.showLoading()
        post("/api/scanCode", mapOf("code_text" to code), ScanModel::class.java, { m ->
            view.hideLoading()
            val scanned = m.data?.code ?: return@post
            val id = scanned.data?.movecar_id ?: ""
            when {
                scanned.type == "0" || scanned.user_id.isNullOrEmpty() -> view.onMovecarAdded(id)
                scanned.user_id == UserDbModel.getUserId() -> view.onMovecarUpdated(id)
                else -> view.onMovecarStatusChanged(id, scanned.is_expire)
            }
        }, { view.hideLoading() })
    }

    class ScanModel : BaseActModel() {
        var data: Data? = null
    }

    class Data {
        var code: Code? = null
    }

    class Code {
        var type: String? = null
        var user_id: String? = null
        var is_expire: String? = null
        var data: MoveCar? = null
    }

    class MoveCar {
        var movecar_id: String? = null
    }

    companion object {
        private const val DEFAULT_CITY_NAME = "济南"
        private const val DEFAULT_CITY_ID = "206"
    }
}
