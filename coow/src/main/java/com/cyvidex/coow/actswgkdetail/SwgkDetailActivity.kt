/*
 * Shows one item's detail: title, time, content and a column of images. launch packs icId and a
 * type code into the Intent. initData reads them back, asks SwgkDetailPresenter to load the detail
 * for that icId and picks the second title from the type, while initView asks for the notice. The
 * presenter answers through the show methods, and each of them writes one view.
 */
package com.cyvidex.coow.actswgkdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class SwgkDetailActivity : BaseTitleActivity<SwgkDetailPresenter>(),SwgkDetailView {
    companion object{
        fun launch(oldActivity: Activity,icId:String?,type:String?){
            val intent = Intent(oldActivity,SwgkDetailActivity::class.java)
            intent.putExtra("icId",icId)
            intent.putExtra("type",type)
            oldActivity.startActivity(intent)
        }
    }

    override fun getTitleText(): String {
        return "党务详情"
    }

    override fun getLayoutId(): Int = R.layout.activity_swgk_detail

    override fun initView() {
        presenter.loadNotice()
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        // Without an icId extra, no detail load starts. An extra that is present but null still
        // loads, with an empty id.
        if (intent.hasExtra("icId")){
            val icId = intent.getStringExtra("icId")
            presenter.loadDetail(icId?:"")
        }
        if (intent.hasExtra("type")){
            intent.getStringExtra("type")?.apply {
                // Only the codes "2", "3" and "4" call setTitle2. Any other value leaves it
                // uncalled.
                when(this){
                    "2" -> setTitle2("党务公开")
                    "3" -> setTitle2("村务公开")
                    "4" -> setTitle2("财务公开")
                }
            }
        }
    }

    override fun createPresenter(): SwgkDetailPresenter {
        return SwgkDetailPresenter(this)
    }

    override fun showNoticeTitle(title: String) {
        findViewById<TextView>(R.id.tv_notice_title).text = title
    }

    override fun showNoticeTime(time: String) {
        findViewById<TextView>(R.id.tv_notice_time).text = time
    }

    override fun showNoticeContent(content: String) {
        findViewById<TextView>(R.id.tv_notice_content).text = content
    }

    override fun showImages(urls: Array<String>) {
        // Clearing first stops a repeated call from stacking images left over from an earlier
        // result. An empty array leaves the layout empty.
        findViewById<LinearLayout>(R.id.llImgs).removeAllViews()
        urls.forEach {
            val iv = ImageView(this)
            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margins are raw pixels, 20 above and 20 below each image, not dp, so the gap
            // varies with screen density.
            lp.setMargins(0,20,0,20)
            iv.layoutParams = lp
            findViewById<LinearLayout>(R.id.llImgs).addView(iv)
            // Each image is added to the layout before loading starts, so the order matches the
            // urls array whatever order the loads finish in.
            GlideUtils.loadDetailImgs(context,iv,it)
        }
    }
}
