/*
 * The detail screen as ScanDetailPresenter uses it. showLoading brackets the one request, and
 * showInfo is called only when an application came back.
 */
package com.cyvidex.coow.actscandetail

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import com.lornevik.imageselect.options.ShowImgOptions

/** The screen as its presenter sees it. */
interface ScanDetailView {
    fun showLoading(showLoading: Boolean)
    fun showInfo(info: CodeStatusModel.DataBean.LocationCodeApplyBean)
}
