/*
 * Sends every download the WebView starts to an external app through openInExternalBrowser,
 * ignoring the type, size and user agent it reports.
 */
package com.github.melreria.qrscanner.activity;

class WebDownloadListener implements android.webkit.DownloadListener {
    final WebViewBaseActivity activity;

    WebDownloadListener(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.openInExternalBrowser(url);
    }
}
