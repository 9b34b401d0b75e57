/*
 * Shows the URL from the launching intent's "result" extra in a WebView with JavaScript on, a
 * swipe-to-refresh spinner and a menu item that opens that URL in another app. initViews wires
 * helper classes for page loading, downloads, refresh and long-press on images. On an image
 * long-press, the context menu listener stores the image URL in imageUrl; onContextItemSelected
 * later passes it to DateFormatter.saveToPhone, and both sides recognise the menu item by the same
 * literal title. Back steps through the WebView's history before leaving.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;

@EActivity(R.layout.activity_web_view)
@OptionsMenu(R.menu.menu_web_activity)
public class WebViewBaseActivity extends BaseActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    WebView webView;
    @ViewById
    SwipeRefreshLayout refreshLayout;

    /**
     * Set only by readIntent; page navigation does not change it, so the browser menu item opens
     * this starting URL.
     */
    private String url;
    private String extraText;
    /**
     * Written by WebContextMenuListener when an image is long-pressed and read when the save item
     * is chosen; null until then.
     */
    String imageUrl; // 点击的图片链接

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaves url null when there is no intent or no "result" extra.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("result");
        }
    }

    @AfterViews
    public void initViews() {
        // Must run before loadUrl at the end of this method, which uses the url it sets.
        readIntent();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.browser));

        // enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // pages come from scanned codes, keep them away from local files and content providers
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);

        // set custom clients
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setDownloadListener(new WebDownloadListener(this));
        refreshLayout.setOnRefreshListener(new WebRefreshListener(this));
        webView.setOnCreateContextMenuListener(new WebContextMenuListener(this));

        // load the initial url
        webView.loadUrl(checkUrl(url));
    }

    private String checkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
        }
        return url;
    }

    /**
     * ACTION_VIEW lets the system choose an app for the URL; WebDownloadListener sends downloads
     * here.
     */
    public void openInExternalBrowser(String url) {
        // open with any available browser
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Hands url to DateFormatter.saveToPhone on the UI thread.
     */
    @UiThread
    public void saveFile(String url, String name) {
        DateFormatter.saveToPhone(this, url);
    }

    public static String guessFileName(String url) {
        String fileName = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            if (urlConnection == null) return fileName;
            // Reading the header map makes the connection send its request.
            Map<String, List<String>> headerField = urlConnection.getHeaderFields();
            // Only the headers are read: let the connection go.
            if (urlConnection instanceof HttpURLConnection) ((HttpURLConnection) urlConnection).disconnect();
            if (headerField == null) return fileName;
            Set<String> keySet = headerField.keySet();
            if (keySet == null) return fileName;
            // take the file name from the response headers, else from the url path
            boolean done = false;
            for (String key : keySet) {
                List<String> list = headerField.get(key);
                for (String s : list) {
                    try {
                        // Turns the value back into its ISO-8859-1 bytes and decodes them as GBK,
                        // so a name sent as GBK bytes comes out readable.
                        String value = new String(s.getBytes("ISO-8859-1"), "GBK");
                        int index = value.indexOf("filename");
                        if (index >= 0) {
                            value = value.substring(index + "filename".length());
                            index = value.indexOf("=");
                            // With no "=" after "filename", indexOf gives -1 and substring(0)
                            // keeps the whole rest of the value.
                            fileName = value.substring(index + 1);
                            done = true;
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Stops after the first header key with a match; within that key, a later matching
                // value overwrites an earlier one.
                if (done) break;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (fileName == null || "".equals(fileName)) {
            // With no "/", lastIndexOf gives -1, so the whole url becomes the name.
            int index = url.lastIndexOf("/");
            fileName = url.substring(index + 1);
        }
        return fileName;
    }

    /**
     * Shows or hides the swipe spinner; WebViewClientImpl calls it as pages start and finish.
     */
    final void showRefreshing(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and only leaves the screen when there is none.
        if (webView != null) {
            if (webView.canGoBack()) webView.goBack();
            else super.onBackPressed();
        } else super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        boolean ret = true;
        CharSequence title = item.getTitle();
        // Matches the item by the literal title that WebContextMenuListener adds; other items go
        // to the superclass.
        if (title.equals("保存到手机")) {
            DateFormatter.saveToPhone(this, imageUrl); // 保存图片
        } else {
            ret = super.onContextItemSelected(item);
        }
        return  ret;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Opens url from the intent rather than the page now shown; the superclass result is
        // returned in all cases.
        if (item.getItemId() == R.id.menuOpenBrowser) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

}
