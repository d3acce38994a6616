/*
 * Callbacks the home page presenter drives: loading around a scan, the menu, marquee messages and
 * city name, and one of three outcomes per scanned sticker, whose status may be null.
 */
package com.cyvidex.coow.fragmain

import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.model.SystemMsgActModel

/** The page as its presenter sees it. */
interface MainView {
    fun showLoading()
    fun hideLoading()
    fun showMainMenu(res: List<GuideMenuActModel.MainMenuModel>)
    fun showMarqueeMessages(list: List<SystemMsgActModel.SystemMsgData.SystemMessage>)
    fun showCityName(name: String)
    fun onMovecarAdded(movecarId: String)
    fun onMovecarUpdated(movecarId: String)
    fun onMovecarStatusChanged(movecarId: String, status: String?)
}
