/*
 * Reloads the current page on pull-to-refresh; WebViewClientImpl's onPageFinished turns the
 * spinner off afterwards.
 */
package com.github.melreria.qrscanner.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WebViewBaseActivity activity;

    WebRefreshListener(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.webView.reload();
    }
}
