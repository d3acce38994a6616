package com.cyvidex.coow.actsetting

import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvidex.coow.utils.LogUtils

class YsxyActivity {
    class YsxyWebViewClient internal constructor() : WebViewClient() {
        /**
         * Returning false makes this WebView load every URL itself. A null URL throws here.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            LogUtils.d("urlsssss", s!!)
            return false
        }

    }

}
