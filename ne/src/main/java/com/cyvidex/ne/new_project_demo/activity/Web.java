/*
 * Configures the WebView with JavaScript and DOM storage, routes every link load back into the
 * same WebView, and lets the WebChromeClient drive the progress bar and the title bar. The page is
 * loaded only when the "url" extra is non-empty; otherwise the screen stays blank with an empty
 * title. The WebView is destroyed in onDestroy before the base class finishes tearing the activity
 * down.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.cyvidex.ne.new_project_demo.R;

/**
 * Shows the web page named by the "url" extra (e.g. the privacy policy from AboutAppActivity).
 * The title bar takes the page's title; back goes back in the page history first.
 */
public class Web extends BaseTitleActivity {

    @BindView(R.id.pb_web)
    ProgressBar pb_web;
    @BindView(R.id.web_view)
    WebView web_view;

    @Override
    public String setTitleText() {
        // Empty until the loaded page reports its title through onReceivedTitle.
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        WebSettings settings = web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this screen, not in a browser.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the app handled the URL; the loadUrl call above
                // loads it in place.
                return true;
            }
        });
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_web.setProgress(newProgress);
                // The bar stays visible while loading and hides at 100; e.g. progress 40 shows it
                // at 40, and 100 hides it.
                pb_web.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitleName(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            web_view.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only on the first page does it close the screen.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        web_view.destroy();
        super.onDestroy();
    }
}
