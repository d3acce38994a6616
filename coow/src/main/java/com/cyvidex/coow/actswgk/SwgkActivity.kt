/*
 * Shows three cards, each with the latest text the presenter supplies, and sends taps to a list or
 * a detail screen. initView asks SwgkPresenter to load the cards, and the presenter pushes the
 * text back through showContent1 to showContent3. Clicks then read the same presenter's cards 1 to
 * 3. Each top entry and its card share one type code, "2", "3" or "4", and that code is passed to
 * SwgkListActivity and SwgkDetailActivity alike, so both screens show the same section.
 */
package com.cyvidex.coow.actswgk

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.view.WindowManager
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.cyvidex.coow.actswgkdetail.SwgkDetailActivity
import com.cyvidex.coow.actswgklist.SwgkListActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

class SwgkActivity: BaseActivity<SwgkPresenter>(),SwgkView, OnClickListener {
    override fun createPresenter(): SwgkPresenter {
        return SwgkPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_swgk
    }

    override fun initView() {
        presenter.loadCards()
    }

    override fun initData(bundle: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // Every clickable view goes to this activity's onClick, which tells them apart by id, so a
        // new button needs both a listener here and a case there.
        findViewById<View>(R.id.viewTop1).setOnClickListener(this)
        findViewById<View>(R.id.viewTop2).setOnClickListener(this)
        findViewById<View>(R.id.viewTop3).setOnClickListener(this)
        findViewById<CardView>(R.id.cv1).setOnClickListener(this)
        findViewById<CardView>(R.id.cv2).setOnClickListener(this)
        findViewById<CardView>(R.id.cv3).setOnClickListener(this)
        findViewById<View>(R.id.viewBack).setOnClickListener(this)
    }

    override fun showContent1(result: String?) {
        // A null result shows a fixed fallback text rather than leaving the previous text in
        // place.
        findViewById<TextView>(R.id.tvContent1).text = result ?: "暂无最新内容"
    }

    override fun showContent2(result: String?) {
        findViewById<TextView>(R.id.tvContent2).text = result ?: "暂无最新内容"
    }

    override fun showContent3(result: String?) {
        findViewById<TextView>(R.id.tvContent3).text = result ?: "暂无最新内容"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewTop1 -> SwgkListActivity.launch(activity,"2")
            R.id.viewTop2 -> SwgkListActivity.launch(activity, "3")
            R.id.viewTop3 -> SwgkListActivity.launch(activity, "4")
            R.id.cv1 ->{
                // A tap does nothing while the presenter has no card 1. Otherwise the card's icId
                // opens the detail screen with type "2", the same code viewTop1 passes to the
                // list.
                if (presenter.getCard1() != null) {
                    SwgkDetailActivity.launch(activity,presenter.getCard1()!!.icId,"2")
                }
            }
            R.id.cv2 ->{
                // Same rule as card 1, with type "3" to match viewTop2.
                if (presenter.getCard2() != null) {
                    SwgkDetailActivity.launch(activity,presenter.getCard2()!!.icId,"3")
                }
            }
            R.id.cv3 ->{
                // Same rule as card 1, with type "4" to match viewTop3.
                if (presenter.getCard3() != null) {
                    SwgkDetailActivity.launch(activity,presenter.getCard3()!!.icId,"4")
                }
            }
            R.id.viewBack -> finish()
            else -> {}
        }
    }
}
