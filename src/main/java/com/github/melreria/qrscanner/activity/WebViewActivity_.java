/*
 * Applies the same pattern to WebViewBaseActivity. onCreate registers this object with its own
 * notifier and sets activity_web_view, and onViewChanged binds the toolbar, web view and refresh
 * layout and then calls initViews. Dialog, toast and saveFile calls are posted to a main-looper
 * handler and reach the base bodies through the callSuper and private super methods. The activity
 * also inflates menu_web_activity, and WebViewIntentBuilder starts it from a context, a fragment
 * or a support fragment.
 */
package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebViewActivity_ extends WebViewBaseActivity implements HasViews, OnViewChangedListener {
    /**
     * The notifier fired by the setContentView overloads. It holds the listener added in
     * initInjections.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
    /**
     * Main-looper handler. Posted calls run on the UI thread in the order they were posted, even
     * when posted from that thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Entry points for the posted runnables to reach the base implementations.
    static void callSuperDismissOptionsDialog(WebViewActivity_ activity) {
        activity.superDismissOptionsDialog();
    }

    static void callSuperShowToast(WebViewActivity_ activity, String text) {
        activity.superShowToast(text);
    }

    static void callSuperSaveFile(WebViewActivity_ activity, String url, String title) {
        activity.superSaveFile(url, title);
    }

    static void callSuperShowOptionsDialog(WebViewActivity_ activity, String title, String message, int position,
            View.OnClickListener listener, FillInDialog.FillInListener callback) {
        activity.superShowOptionsDialog(title, message, position, listener, callback);
    }

    static void callSuperShowMessageDialog(WebViewActivity_ activity, String title, String message, String titlePositive) {
        activity.superShowMessageDialog(title, message, titlePositive);
    }

    static void callSuperShowConfirmDialog(WebViewActivity_ activity, String title, String message, String titlePositive,
            String titleNegative, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, message, titlePositive, titleNegative, callback);
    }

    static void callSuperShowLoadingDialog(WebViewActivity_ activity, String title, String message, boolean cancelable,
            boolean canceledOnTouchOutside) {
        activity.superShowLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void callSuperHideMessageDialog(WebViewActivity_ activity) {
        activity.superHideMessageDialog();
    }

    static void callSuperDismissLoadingDialog(WebViewActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes helper the current notifier for the registration in initInjections and for
        // super.onCreate. The previous notifier is put back before the layout is set.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(helper);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // The override below fires helper, so onViewChanged runs here and fills the view fields
        // before onCreate returns.
        setContentView(R.layout.activity_web_view);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the view is set. A second layout rebinds the three fields
        // and calls initViews again.
        super.setContentView(layoutResID);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    /**
     * The factory chosen decides the caller in startForResult: the context alone, or the framework
     * or support fragment that is stored with it.
     */
    public static WebViewActivity_.WebViewIntentBuilder builderFor(Context context) {
        return new WebViewActivity_.WebViewIntentBuilder(context);
    }

    public static WebViewActivity_.WebViewIntentBuilder builderFor(Fragment fragment) {
        return new WebViewActivity_.WebViewIntentBuilder(fragment);
    }

    public static WebViewActivity_.WebViewIntentBuilder supportBuilderFor(android.support.v4.app.Fragment supportFragment) {
        return new WebViewActivity_.WebViewIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the first back press (repeat count 0) calls onBackPressed here. The
        // key event is still passed to super and super's result is returned.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these may be null when its id is not in the layout. initViews runs only after all
        // three are assigned.
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        webView = (WebView) hasViews.findViewById(R.id.resultContentWebView);
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.refreshLayout);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are inflated before super is called, and super's result is returned, so true is
        // not forced.
        getMenuInflater().inflate(R.menu.menu_web_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String titlePositive) {
        // Posting keeps this call's order among the other posted calls, so a message shown and
        // then hidden by back-to-back calls is shown first and then hidden.
        handler.post(new WebShowMessageRunnable(this, title, message, titlePositive));
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
        handler.post(new WebShowOptionsRunnable(this, title, message, position, listener, callback));
    }

    @Override
    public void dismissOptionsDialog() {
        // Posted like the show, so a dismiss called right after showOptionsDialog runs after that
        // show, not before it.
        handler.post(new WebDismissOptionsRunnable(this));
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String titlePositive, final String titleNegative, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        handler.post(new WebShowConfirmRunnable(this, title, message, titlePositive, titleNegative, callback));
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new WebHideMessageRunnable(this));
    }

    @Override
    public void showToast(final String text) {
        handler.post(new WebShowToastRunnable(this, text));
    }

    @Override
    public void dismissLoadingDialog() {
        // A dismiss called right after showLoadingDialog is queued behind the show, so it finds
        // the dialog showing and closes it.
        handler.post(new WebDismissLoadingRunnable(this));
    }

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // The cancel flags take effect only on the first call, because the base dialog is built
        // once.
        handler.post(new WebShowLoadingRunnable(this, title, message, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void saveFile(final String url, final String title) {
        // The save is posted to the UI thread. The runnable reaches the base saveFile through
        // callSuperSaveFile, not through this override.
        handler.post(new WebSaveFileRunnable(this, url, title));
    }

    /**
     * At most one fragment field is set, by the constructor used. startForResult gives the support
     * fragment priority.
     */
    public static class WebViewIntentBuilder extends ActivityIntentBuilder<WebViewIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WebViewIntentBuilder(Context context) {
            super(context, WebViewActivity_.class);
        }

        public WebViewIntentBuilder(Fragment fragment) {
            // The fragment's activity is read once, here, and becomes the context.
            super(fragment.getActivity(), WebViewActivity_.class);
            this.fragment = fragment;
        }

        public WebViewIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), WebViewActivity_.class);
            this.supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                // The support fragment takes priority, and its call passes no options, so
                // lastOptions is not used on this path.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Passing lastOptions needs API 16 or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // An Activity context gets the result through ActivityCompat, which also
                        // passes the options on.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot start for a result, so
                        // requestCode is dropped. A start from the application context, for
                        // example, yields no onActivityResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * super skips this class's posting override, so the base body runs once instead of being
     * posted again.
     */
    private void superDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    private void superShowToast(String text) {
        super.showToast(text);
    }

    private void superSaveFile(String url, String title) {
        super.saveFile(url, title);
    }

    private void superShowOptionsDialog(String title, String message, int position, View.OnClickListener listener,
            FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, message, position, listener, callback);
    }

    private void superShowMessageDialog(String title, String message, String titlePositive) {
        super.showMessageDialog(title, message, titlePositive);
    }

    private void superShowConfirmDialog(String title, String message, String titlePositive, String titleNegative,
            com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, message, titlePositive, titleNegative, callback);
    }

    private void superShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superHideMessageDialog() {
        super.hideMessageDialog();
    }

    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }
}
