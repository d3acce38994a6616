/*
 * ApplyDetailPresenter calls showDetail with the found application, and showNotFound both when the
 * response lacks it and when the request fails.
 */
package com.cyvidex.coow.actapplydetail

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.CarDetailModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import com.lornevik.imageselect.options.ShowImgOptions
import lib.imageviewer.core.ImageViewer

/** The screen as its presenter sees it. */
interface ApplyDetailView {
    fun showNotFound()
    fun showDetail(info: CarDetailModel.DataBean.CarApplyBean)
}
