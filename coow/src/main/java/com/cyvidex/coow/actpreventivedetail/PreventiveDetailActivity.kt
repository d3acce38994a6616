/*
 * Shows one prevention-publicity item and records reading it. initView starts a background
 * HandlerThread and its Handler, loads the detail, and for an item whose "actualRead" extra is "0"
 * calls startRead and a 3-second countdown. When the countdown ends it calls presenter.finishRead
 * on the UI thread. showDetail fills the title, type, a relative date and the icon, then loads the
 * unescaped HTML body into the WebView. The handler created in initView is used by startCountdown
 * and stopCountdown and released in onDestroy, so initView must run before either of them.
 */
package com.cyvidex.coow.actpreventivedetail

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.PreventiveDetailModel
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_preventive_detail.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 防范宣传详情
 */
class PreventiveDetailActivity : BaseTitleActivity<PreventiveDetailPresenter>(), PreventiveDetailView {
    /**
     * Serves as both the callback handle and the "countdown running" flag; it is read on the timer
     * thread and cleared on the UI thread.
     */
    @Volatile
    private var tickTask: Runnable? = null
    /**
     * Touched only inside the tick task on the timer thread and reset to 0 at each countdown
     * start.
     */
    private var elapsedSeconds = 0
    /**
     * Set from the intent in initView and replaced by info.icId in showDetail; finishRead gets
     * whichever value is current when the countdown ends.
     */
    private var icId = ""
    /**
     * Produces ten-character day strings, which showDetail compares with the first 10 characters
     * of createTime.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var handler: Handler? = null
    private var handlerThread: HandlerThread? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_preventive_detail
    }

    override fun showLoading(loading: Boolean) {
        //加载动画提示
        if (loading) {
            showProgressDialog("查询中......", false)
        } else {
            dismissProgressDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending tick first means no callback fires after destruction; quitting the
        // thread then ends its looper.
        stopCountdown()
        handlerThread!!.quit()
    }

    override fun getTitleText(): String {
        return "宣传详情"
    }

    /**
     * A call while a countdown is active is ignored. With totalNum 3, ticks run at about 1 s, 2 s
     * and 3 s, and the third reports. A totalNum of 0 or less never matches, so the task keeps
     * reposting until stopCountdown.
     */
    private fun startCountdown(totalNum: Int) {
        if (tickTask != null) {
            return
        }
        elapsedSeconds = 0
        // 每秒计数一次，达到 totalNum 秒后在主线程上报并停止计时
        tickTask = Runnable {
            elapsedSeconds++

            if (elapsedSeconds == totalNum) {
                // Not reposting after this branch ends the chain.
                runOnUiThread {
                    presenter.finishRead(icId)
                    stopCountdown()
                }
                return@Runnable
            }
            // Reschedules itself one second later on the timer thread's looper.
            handler!!.postDelayed(tickTask, 1000)
        }
        handler!!.postDelayed(tickTask, 1000)
    }

    private fun stopCountdown() {
        handler!!.removeCallbacks(tickTask)
        // Nulling the task lets a later startCountdown pass its guard again.
        tickTask = null
    }

    override fun initView() {
        // The thread and handler must exist before startCountdown posts to them.
        handlerThread = HandlerThread("time-count-thread")
        handlerThread!!.start()
        handler = Handler(handlerThread!!.looper)

        // Both extras are asserted non-null, so a missing extra throws here.
        icId = intent.getStringExtra("icId")!!
        if (intent.getStringExtra("actualRead")!! == "0") { //还未阅读该宣传
            presenter.startRead(icId)
            startCountdown(3)
        }
        // The detail is loaded whether or not the item was already read.
        presenter.loadDetail(icId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Of the two layoutAlgorithm assignments below, the later SINGLE_COLUMN one is the value
        // that stays in effect.
        val settings = webView.settings
        settings.javaScriptEnabled = true // 支持js
        settings.useWideViewPort = true // 将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false) // 缩放
        settings.builtInZoomControls = false // 缩放
        settings.blockNetworkImage = false
        settings.defaultTextEncodingName = "utf-8"
        settings.allowFileAccess = false
        settings.saveFormData = false
        settings.domStorageEnabled = true
        // 设置自适应屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // 设置自适应屏幕
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Returning false lets the WebView load link targets itself rather than passing them to
        // another app.
        webView.webViewClient = NoRedirectWebViewClient()
        webView.webChromeClient = WebChromeClient()

    }


    override fun createPresenter(): PreventiveDetailPresenter {
        return PreventiveDetailPresenter(this)
    }

    /**
     * Compares day strings rather than times. A createTime whose first 10 characters equal today's
     * string shows "今天", yesterday's shows "昨天", and two days back shows "前天". Anything else shows
     * the full createTime. A createTime shorter than 10 characters makes substring throw.
     */
    override fun showDetail(info: PreventiveDetailModel.DataBean.PreventionPublicityBean) {
        tv_title.text = info.title
        tv_typeName.text = info.type
        val currentDate = Date(System.currentTimeMillis())
        val yesterDay = Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
        val dayBefore = Date(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)
        val currentDateStr = dateFormat.format(currentDate)
        val infoDateStr = info.createTime.substring(0, 10)
        if (currentDateStr == infoDateStr) {
            tv_time.text = "今天"
        } else {
            val yesterDayStr = dateFormat.format(yesterDay)
            if (yesterDayStr == infoDateStr) {
                tv_time.text = "昨天"
            } else {
                val dayBeforeStr = dateFormat.format(dayBefore)
                if (dayBeforeStr == infoDateStr) {
                    tv_time.text = "前天"
                } else {
                    tv_time.text = info.createTime
                }
            }
        }
        // A type not listed here leaves the icon's current image unchanged.
        when (info.type) {
            "治安" -> {
                iv_icon.setImageResource(R.drawable.label_icon_2)
            }
            "火灾" -> {
                iv_icon.setImageResource(R.drawable.label_icon_3)
            }
            "贷款诈骗" -> {
                iv_icon.setImageResource(R.drawable.label_icon_4)
            }
            "安全" -> {
                iv_icon.setImageResource(R.drawable.label_icon_5)
            }
            "防盗" -> {
                iv_icon.setImageResource(R.drawable.label_icon_6)
            }
            "反诈" -> {
                iv_icon.setImageResource(R.drawable.label_icon_7)
            }
            "网络诈骗" -> {
                iv_icon.setImageResource(R.drawable.label_icon_8)
            }
            "其他" -> {
                iv_icon.setImageResource(R.drawable.label_icon_9)
            }
            "电信诈骗" -> {
                iv_icon.setImageResource(R.drawable.label_icon_1)
            }
        }
        icId = info.icId
        // A null base URL with the decoded markup as data; the charset passed matches the WebView
        // default encoding set in initData.
        webView!!.loadDataWithBaseURL(null, decodeHtml(info.noCompileInfo), "text/html", "utf-8", null)
    }

    fun decodeHtml(strs: String): String {
        // "&amp;" is replaced after "&lt;" and "&gt;". So "&lt;p&gt;" becomes "<p>", while
        // "&amp;lt;" becomes "&lt;" rather than "<".
        val tmp_strs = strs.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").replace("&apos; ", "\'")
                .replace("&quot;", "\"")
        LogUtil.d("onhtml", tmp_strs)
        return tmp_strs
    }

    class NoRedirectWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }

}
