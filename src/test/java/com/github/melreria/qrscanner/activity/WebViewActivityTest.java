/*
 * Robolectric tests of the web page screen, which takes its url from the "result" extra. One test
 * follows a page through loading, pull-to-refresh, the open-in-browser menu item and a download
 * started by the page. The other long-presses an image and checks that saving it queues a
 * DownloadManager request. Results are read through shadows of the WebView, the activity and the
 * DownloadManager.
 */
package com.github.melreria.qrscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DownloadPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "http://example.com/page";

    @Test
    public void loadsReloadsOpensExternallyAndHandsDownloadsOn() throws Exception {
        Intent start = new Intent().putExtra("result", URL);
        WebViewActivity_ activity = Robolectric.buildActivity(WebViewActivity_.class, start).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.resultContentWebView);
        ShadowWebView shadowWebView = shadowOf(webView);
        assertEquals(URL, shadowWebView.getLastLoadedUrl());

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.refreshLayout);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and onRefresh is fired as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        assertEquals(1, shadowWebView.getReloadInvocations());

        shadowOf(activity).clickMenuItem(R.id.menuOpenBrowser);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(URL, browser.getDataString());

        // The arguments are url, user agent, content disposition, mime type and length; the test
        // expects the file to be handed to another app as a VIEW intent.
        shadowWebView.getDownloadListener().onDownloadStart("http://example.com/app.apk", "agent", "", "application/octet-stream", 10);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://example.com/app.apk", download.getDataString());
    }

    @Test
    public void savingALongPressedImageEnqueuesItsDownload() {
        Intent start = new Intent().putExtra("result", URL);
        WebViewActivity_ activity = Robolectric.buildActivity(WebViewActivity_.class, start).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.resultContentWebView);
        // Fakes what the long press hit, so the context menu is built as for an image at this url.
        shadowOf(webView).setHitTestResult(
                ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://example.com/cat.png"));

        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        webView.createContextMenu(menu);
        assertEquals("保存到手机", menu.getItem(0).getTitle().toString());
        activity.onContextItemSelected(menu.getItem(0));

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id of the queued request is read from DownloadPrefs, where the test expects the
        // screen to have stored it; the request under that id must carry the image url.
        long reference = DownloadPrefs.getInstance().getLastReference();
        assertEquals("http://example.com/cat.png",
                shadowOf(shadowOf(manager).getRequest(reference)).getUri().toString());
    }
}
