/*
 * Shows the details of a venue code application: initView asks the presenter to load, and the
 * presenter calls showInfo to fill the labels. showInfo partly masks the phone and ID card numbers
 * and stores the business license image URL. Taps on the image open a full-screen viewer only once
 * that URL is set.
 */
package com.cyvidex.coow.actscandetail

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import com.lornevik.imageselect.options.ShowImgOptions

import lib.imageviewer.core.ImageViewer
import kotlinx.android.synthetic.main.activity_scan_detail.*

class ScanDetailActivity : BaseTitleActivity<ScanDetailPresenter>(), ScanDetailView {

    // Stays empty until showInfo runs, so earlier taps on the image do nothing.
    private var imageUrl = ""
    override fun initView() {
        mPresenter.loadDetail()
    }

    override fun initData(savedInstanceState: Bundle?) {
        tvTitleone.paint.isFakeBoldText = true
        tvTitleTwo.paint.isFakeBoldText = true
        ivImg.setOnClickListener {
            if (imageUrl == "") {
                return@setOnClickListener
            }
            showImage(imageUrl)
        }
    }

    override fun getLayoutId() = R.layout.activity_scan_detail

    override fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog("查询中。。。", false)
        } else {
            dismissProgressDialog()
        }
    }

    override fun createPresenter() = ScanDetailPresenter(this)

    override fun getTitleText() = "场所码详情"

    override fun showInfo(info: CodeStatusModel.DataBean.LocationCodeApplyBean) {
        tvName.text = info.name
        // Keeps the first 3 and last 4 digits, so "13812345678" becomes "138****5678". The phone
        // needs at least 4 characters for these substrings.
        tvPhone.text = info.phone.substring(0, 3) + "****" + info.phone.substring(info.phone.length-4, info.phone.length)
        // Keeps the first 4 and last 3 characters of the ID card number. It needs at least 4
        // characters.
        tvCardNum.text = info.idCard.substring(0, 4) + "****" + info.idCard.substring(info.idCard.length-3, info.idCard.length)
        tvAreaType.text = info.placeType
        tvAreaName.text = info.placeName
        tvDetailAddress.text = info.detailAddress
        tvProvince.text = info.regionName
        imageUrl = info.businessLicenseImg
        GlideUtils.loadRoundCorner(this, ivImg, info.businessLicenseImg, 10)
    }

    //显示图片
    private fun showImage(pic: String?) {
        // Single image, portrait only, and a tap closes the viewer.
        val options = ShowImgOptions()
            .setClickToDismiss(true)
            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .addImg(pic)
        val viewer = ImageViewer.with(this)
        viewer.setOptions(options)
        viewer.show()
    }
}
