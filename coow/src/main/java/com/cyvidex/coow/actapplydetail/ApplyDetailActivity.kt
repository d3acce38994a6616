/*
 * Shows the details of one vehicle application, fetched by the presenter from the "icId" intent
 * extra. The presenter replies with showDetail or showNotFound. showDetail fills the text rows and
 * loads three document images. It shows a preview button only for images with a non-empty URL and
 * stores that URL in a field. onClick later passes the stored URL to a full-screen viewer, so
 * previews work only after showDetail has run.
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

class ApplyDetailActivity : BaseTitleActivity<ApplyDetailPresenter>(), ApplyDetailView, View.OnClickListener {
    /**
     * Preview URLs start empty and are set only in showDetail, and only for images whose URL is
     * non-empty.
     */
    private var idCardImgUrl = ""
    private var driveLicenseImgUrl = ""
    private var leaseImgUrl = ""
    override fun initView() {
        // The id comes from the "icId" extra that ApplyRecordActivity puts on the intent when a
        // record row is tapped.
        val stringExtra: String = intent.getStringExtra("icId")
        presenter.loadDetail(stringExtra)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        findViewById<ImageView>(R.id.ivRentalContractPreView).setOnClickListener(this@ApplyDetailActivity)
        findViewById<ImageView>(R.id.ivDrivingLicensePreView).setOnClickListener(this@ApplyDetailActivity)
        findViewById<ImageView>(R.id.ivIdCardPreView).setOnClickListener(this@ApplyDetailActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_detail
    }

    /**
     * Called when the lookup returns nothing; after the toast the screen closes, since there is
     * nothing to display.
     */
    override fun showNotFound() {
        showToast("未查到对应信息，请返回重试")
        finish()
    }

    override fun getTitleText(): String {
        return "申请详情"
    }

    override fun createPresenter(): ApplyDetailPresenter {
        return ApplyDetailPresenter(this)
    }

    override fun showDetail(info: CarDetailModel.DataBean.CarApplyBean) {
        findViewById<TextView>(R.id.tvContent1).setText(info.parkNames)
        findViewById<TextView>(R.id.tvContent2).setText(info.residentName)
        findViewById<TextView>(R.id.tvContent3).setText(info.mobile)
        findViewById<TextView>(R.id.tvContent4).setText(info.carNum)
        findViewById<TextView>(R.id.tvContent5).setText(info.carColor)
        // All three images are handed to GlideUtils whatever their URL; only the preview buttons
        // below depend on whether a URL is empty.
        GlideUtils.load(this, findViewById<ImageView>(R.id.ivIdCard), info.idcardImgOss)
        GlideUtils.load(this, findViewById<ImageView>(R.id.ivDrivingLicense), info.driveLicenseImgOss)
        GlideUtils.load(this, findViewById<ImageView>(R.id.ivRentalContract), info.leaseImgOss)
        // A preview button is visible only for a non-empty URL. For example, an empty idcardImgOss
        // hides ivIdCardPreView, so that image can never be opened in the viewer.
        if (info.idcardImgOss.equals("")) {
            findViewById<ImageView>(R.id.ivIdCardPreView).setVisibility(View.GONE)
        } else {
            idCardImgUrl = info.idcardImgOss
            findViewById<ImageView>(R.id.ivIdCardPreView).setVisibility(View.VISIBLE)
        }
        if (info.driveLicenseImgOss.equals("")) {
            findViewById<ImageView>(R.id.ivDrivingLicensePreView).setVisibility(View.GONE)
        } else {
            driveLicenseImgUrl = info.driveLicenseImgOss
            findViewById<ImageView>(R.id.ivDrivingLicensePreView).setVisibility(View.VISIBLE)
        }
        if (info.leaseImgOss.equals("")) {
            findViewById<ImageView>(R.id.ivRentalContractPreView).setVisibility(View.GONE)
        } else {
            leaseImgUrl = info.leaseImgOss
            findViewById<ImageView>(R.id.ivRentalContractPreView).setVisibility(View.VISIBLE)
        }
        findViewById<TextView>(R.id.tvContent10).setText(info.autoAnalyseResult)
        // Status "0", "1" and "2" map to pending, approved and rejected labels, each with its own
        // colour. A null or any other code leaves tvContent9 as it was.
        val checkStatus = info.checkStatus
        if (checkStatus != null) {
            when (checkStatus) {
                "0" -> {
                    findViewById<TextView>(R.id.tvContent9).setText("待审核")
                    findViewById<TextView>(R.id.tvContent9).setTextColor(context.getResources().getColor(R.color.threef9dfb))
                }
                "1" -> {
                    findViewById<TextView>(R.id.tvContent9).setText("审核通过")
                    findViewById<TextView>(R.id.tvContent9).setTextColor(context.getResources().getColor(R.color.population_search_address))
                }
                "2" -> {
                    findViewById<TextView>(R.id.tvContent9).setText("审核拒绝")
                    findViewById<TextView>(R.id.tvContent9).setTextColor(context.getResources().getColor(R.color.ff5d65))
                }
            }
        }
    }

    /**
     * Opens a viewer with this single image, locked to portrait, which closes when tapped.
     */
    private fun showImage(url: String) {
        val task = ShowImgOptions()
                .setClickToDismiss(true)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .addImg(url)
        val viewer = ImageViewer.with(this@ApplyDetailActivity)
        viewer.setOptions(task)
        viewer.show()
    }

    /**
     * Each preview button opens the URL that showDetail stored for it; clicks on any other view
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivIdCardPreView -> {
                showImage(idCardImgUrl)
            }
            R.id.ivDrivingLicensePreView -> {
                showImage(driveLicenseImgUrl)
            }
            R.id.ivRentalContractPreView -> {
                showImage(leaseImgUrl)
            }
        }
    }
}
