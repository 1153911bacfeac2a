/*
 * Adds a thin horizontal ProgressBar as a child of the WebView and updates it from a
 * WebChromeClient's progress callbacks. The bar is hidden once progress reaches 100.
 */
package com.znz.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** A WebView with a thin progress bar across its top while a page loads. */
public class WebViewWithProgress extends WebView {

    private final ProgressBar progressBar;

    public WebViewWithProgress(Context context) {
        this(context, null);
    }

    public WebViewWithProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int h = (int) (3 * getResources().getDisplayMetrics().density);
        // These LayoutParams take width, height, x and y, so the bar is pinned at 0,0 with a
        // height of 3dp.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h, 0, 0));
        progressBar.setVisibility(GONE);
        // A later setWebChromeClient call replaces this client, and after that the bar no longer
        // updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
    }
}
