/*
 * Configures a WebView in initializeView and loads the url extra in loadDataFromServer, so the
 * view must be bound before the load. Its two clients keep navigation inside the view and feed the
 * page title to the toolbar only when no title extra was given. Back handling and destruction both
 * go through the same view field.
 */
package com.dorvoza.ui.common;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvoza.R;
import com.znz.compass.znzlibray.base.BaseActivity;
import com.znz.compass.znzlibray.utils.StringUtil;

/**
 * Shows a web page: extras "url" (loaded in a WebView, links stay inside it) and "title" (the
 * toolbar title; the page's own title when absent). Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {
    private String url;
    private String title;
    private WebView webView;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_web_view, 1};
    }

    @Override
    protected void initializeVariate() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(StringUtil.isBlank(title) ? "" : title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initializeView() {
        webView = bindViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on so script-driven pages and pages using local storage
        // work; a wide viewport with overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Loading each link here and returning true keeps navigation in this WebView and
                // adds it to the history that back walks through.
                view.loadUrl(link);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A given title wins; otherwise each page's title replaces the last, so the
                // toolbar follows the current page.
                if (StringUtil.isBlank(title) && pageTitle != null) {
                    setTitleName(pageTitle);
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // A blank url only shows a toast and leaves the page empty; the screen stays open.
        if (StringUtil.isBlank(url)) {
            mDataManager.showToast("链接地址无效");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before initializeView has bound the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity's own teardown in super.onDestroy.
            webView.destroy();
        }
        super.onDestroy();
    }
}
