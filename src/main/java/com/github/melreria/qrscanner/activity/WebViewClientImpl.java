/*
 * Keeps link navigation inside the same WebView and ties the activity's swipe spinner to page
 * loading: on when a page starts, off when it finishes.
 */
package com.github.melreria.qrscanner.activity;

class WebViewClientImpl extends android.webkit.WebViewClient {
    final WebViewBaseActivity activity;

    WebViewClientImpl(WebViewBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showRefreshing(true);
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showRefreshing(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        // Loads the link in this same view and returns true, telling the WebView this navigation
        // has already been handled.
        view.loadUrl(url);
        return true;
    }
}
