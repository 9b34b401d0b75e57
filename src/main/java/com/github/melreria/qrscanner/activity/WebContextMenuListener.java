/*
 * Adds a save item to the WebView's long-press menu only when the pressed element is an image or
 * an image inside a link. It stores that image's URL on the activity for onContextItemSelected to
 * use.
 */
package com.github.melreria.qrscanner.activity;

import android.webkit.WebView;

class WebContextMenuListener implements android.view.View.OnCreateContextMenuListener {
    final WebViewBaseActivity activity;

    WebContextMenuListener(WebViewBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, android.view.View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        if (v instanceof WebView) {
            WebView.HitTestResult result = ((WebView) v).getHitTestResult();
            if (result != null) {
                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE ||
                        type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    activity.imageUrl = result.getExtra();
                    // This title is what WebViewBaseActivity.onContextItemSelected compares
                    // against, so the two strings must change together.
                    menu.add(0, v.getId(), 0, "保存到手机");
                }
            }
        }
    }
}
