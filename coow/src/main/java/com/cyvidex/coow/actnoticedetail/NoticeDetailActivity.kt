/*
 * Shows one notice: the launcher puts the notice id in the "icId" extra, initData hands it to the
 * presenter's loadDetail, and the presenter calls back showTitle, showTime, showContent and
 * showImages to fill the layout's views.
 */
package com.cyvidex.coow.actnoticedetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_notice_detail.*

class NoticeDetailActivity : BaseTitleActivity<NoticeDetailPresenter>(), NoticeDetailView {

    // Rebuilds the image column from scratch on each call, so a repeated delivery replaces the old
    // images instead of stacking them, and an empty array leaves the column empty.
    override fun showImages(imgUrls: Array<String>) {
        llImgs.removeAllViews()
        for (s in imgUrls) {
            val iv = ImageView(this)
            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Each image keeps its own size and gets 20 px above and below it, so two images end
            // up 40 px apart.
            lp.setMargins(0, 20, 0, 20)
            iv.layoutParams = lp
            llImgs.addView(iv)
            GlideUtils.loadDetailImgs(context, iv, s)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_notice_detail

    override fun showContent(content: String) {
        tv_notice_content.text = content
    }

    override fun createPresenter(): NoticeDetailPresenter? = NoticeDetailPresenter(this)

    override fun showTitle(title: String) {
        tv_notice_title.text = title
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        // A missing extra becomes an empty id, which is still passed to loadDetail.
        val readId = intent.getStringExtra("icId") ?: ""
        presenter.loadDetail(readId)
    }

    override fun showTime(time: String) {
        tv_notice_time.text = time
    }

    override fun initView() {
        presenter.start()
    }

    override fun getTitleText(): String = "公告详情"

    companion object {
        fun start(context: Context, icId: String) {
            context.startActivity(Intent(context, NoticeDetailActivity::class.java).apply { putExtra("icId", icId) })
        }

        /**
         * Does the same as start but takes an Activity; both write the "icId" extra that initData
         * reads.
         */
        fun of(oldActivity: Activity, icId: String) {
            oldActivity.startActivity(Intent(oldActivity, NoticeDetailActivity::class.java).apply {
                putExtra("icId", icId)
            })
        }
    }

}
