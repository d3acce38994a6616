/*
 * Reads the "type" extra, asks the presenter for the matching agreement, and renders the HTML it
 * returns in the page's WebView through showAgreement. The title starts from the type and is
 * replaced by the server's title when that title is not empty.
 */
package com.cyvidex.coow.actsetting

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R

/** The user agreement ("type" "2") or the privacy policy ("1"), as the server words them, in a WebView. */
class YsxyActivity : BaseTitleActivity<YsxyPresenter>(), YsxyView {
    class YsxyWebViewClient internal constructor() : WebViewClient() {
        /**
         * Returning false lets the WebView load the tapped URL itself after logging it.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            LogUtil.d("urlsssss", s!!)
            return false
        }

    }

    /**
     * When the extra is missing, the type falls back to "1", the privacy policy.
     */
    private val type: String get() = intent.getStringExtra("type") ?: "1"

    override fun getLayoutId(): Int = R.layout.activity_ysxy

    override fun getTitleText(): String = if (type == "2") "用户协议" else "隐私政策"

    override fun createPresenter(): YsxyPresenter = YsxyPresenter(this)

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<WebView>(R.id.webView).webViewClient = YsxyWebViewClient()
    }

    override fun initView() {
        presenter.loadAgreement(type)
    }

    override fun showAgreement(title: String, html: String) {
        if (title.isNotEmpty()) setTitle2(title)
        // With a null base URL the page loads as about:blank.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
