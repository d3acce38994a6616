/*
 * A detail screen for one entry. Launcher.start puts the entry's icId in the intent, initData
 * reads it back and passes it to the presenter's fetchDetail. The presenter then fills the page
 * through showTitle, showTime, showContent and showImages. initView also calls the presenter's
 * loadDetail. A null title or time is shown as an empty string, and the logo is always the fixed
 * ic_zzdt drawable.
 */
package com.cyvidex.coow.actzzdtdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_notice_detail.*

class ZzdtDetailActivity : BaseTitleActivity<ZzdtDetailPresenter>(), ZzdtDetailView {

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_detail
    }

    override fun initView() {
        presenter.loadDetail()
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        val icId = intent.getStringExtra("icId")
        // A missing icId extra is passed to the presenter as an empty string rather than null.
        presenter.fetchDetail(icId ?: "")
        iv_notice_logo.setImageResource(R.drawable.ic_zzdt)
    }

    override fun getTitleText(): String = "综治详情"

    override fun createPresenter(): ZzdtDetailPresenter {
        return ZzdtDetailPresenter(this)
    }

    override fun showTitle(title: String?) {
        tv_notice_title.text = title ?: ""
    }

    override fun showTime(time: String?) {
        tv_notice_time.text = time ?: ""
    }

    override fun showContent(content: String?) {
        tv_notice_content.text = content
    }

    override fun showImages(imgUrls: Array<String>) {
        // Old images are removed first, so a repeated call replaces the images instead of adding
        // to them.
        llImgs.removeAllViews()
        for (image in imgUrls) {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Each URL gets its own wrap-content ImageView with 20 px top and bottom margins,
            // loaded through GlideUtils after it is added.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 20, 0, 20)
            imageView.layoutParams = layoutParams
            llImgs.addView(imageView)
            GlideUtils.loadDetailImgs(context, imageView, image)
        }
    }

    companion object Launcher {
        /**
         * The "icId" key must match the one initData reads.
         */
        fun start(oldActivity: Activity, icId: String) {
            val intent = Intent(oldActivity, ZzdtDetailActivity::class.java)
            intent.putExtra("icId", icId)
            oldActivity.startActivity(intent)
        }
    }

}
