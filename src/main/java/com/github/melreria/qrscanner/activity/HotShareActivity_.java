/*
 * Extends HotShareActivity so that each overridden UI method runs its base body on the main
 * thread, while loadRecords and loadMore run theirs through BackgroundExecutor. Views are bound
 * once the layout is set. onCreate puts this instance's OnViewChangedNotifier in place while
 * super.onCreate runs, then sets activity_hot_share. Each setContentView override fires that
 * notifier, which calls onViewChanged to look up recyclerView and toolbar and then run initViews.
 * A loading body that reports back through showShares, showRefresh, showLoadMore or a dialog
 * method reaches the overrides here, which post the base body to the main looper.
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
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.model.lean.Share;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class HotShareActivity_
    extends HotShareActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in bindCallbacks. Calling notifyViewChanged on it is what
     * triggers onViewChanged, so every setContentView override below depends on it.
     */
    private final OnViewChangedNotifier contextHolder = new OnViewChangedNotifier();
    /**
     * The handler is tied to the main looper no matter which thread calls into the activity. Every
     * runnable posted below therefore runs on the UI thread, and these zero-delay posts run in the
     * order they were made.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes contextHolder the current notifier and returns the previous one.
        // Registration in bindCallbacks goes to whichever notifier is current, so it must happen
        // between this call and the restore below; otherwise onViewChanged would never be called.
        OnViewChangedNotifier previousContextHolder = OnViewChangedNotifier.replaceNotifier(contextHolder);
        bindCallbacks(savedInstanceState);
        // The base onCreate runs while contextHolder is still current, so any view-changed
        // listener registered during it also lands on this activity's notifier.
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations made elsewhere off this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousContextHolder);
        // Setting the layout last means the view lookups and initViews in onViewChanged happen
        // only after the base onCreate has finished.
        setContentView(R.layout.activity_hot_share);
    }

    /**
     * Registers this activity as a view-changed listener on whichever notifier is current, which
     * during onCreate is contextHolder.
     */
    private void bindCallbacks(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload lets the base install the views first and only then notifies, so
        // onViewChanged sees the new hierarchy. Calling any overload again binds the fields again
        // and reruns initViews.
        super.setContentView(layoutResID);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contextHolder.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contextHolder.notifyViewChanged(this);
    }

    /**
     * These factories wrap IntentBuilder. The argument type picks the constructor, and that
     * constructor decides which start path startForResult takes.
     */
    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder supportIntent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // onBackPressed fires only when the SDK level is below ECLAIR, and only on the first key-down,
        // not on repeats from a held key. super.onKeyDown still runs in every case.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) &&
                ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the current layout has no view with that id. The cast and
        // assignment keep that null, so code using these fields must allow for it.
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        // Runs after both fields are assigned, so initViews can read them.
        initViews();
    }

    @Override
    public void showToast(final String message) {
        // Posting means the base showToast runs on the main thread after this method has returned,
        // even when the caller is already on the main thread. The message reaches the runnable as
        // a captured final parameter.
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showToast(message);
            }
        }
        );
    }

    @Override
    public void showConfirmDialog(final String title, final String content, final String yes, final String no, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        // Uses the same posting as showToast. The callback is passed unchanged to the base
        // showConfirmDialog once the runnable runs, so a dialog is never built on the calling
        // thread.
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showConfirmDialog(title, content, yes, no, callback);
            }
        }
        );
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener clickListener, final com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showOptionsDialog(title, message, position, clickListener, fillInListener);
            }
        }
        );
    }

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        }
        );
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String positiveText) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showMessageDialog(title, message, positiveText);
            }
        }
        );
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.dismissOptionsDialog();
            }
        }
        );
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.dismissLoadingDialog();
            }
        }
        );
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.hideMessageDialog();
            }
        }
        );
    }

    /**
     * A call coming from a background loading body is moved to the main thread here, before the
     * base showRefresh touches any views.
     */
    @Override
    public void showRefresh(final boolean refreshing) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showRefresh(refreshing);
            }
        }
        );
    }

    @Override
    public void goToLogin() {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.goToLogin();
            }
        }
        );
    }

    /**
     * The runnable captures the list reference, not a copy. If the caller changes the list before
     * the runnable runs, the base showShares sees those changes.
     */
    @Override
    public void showShares(final List<Share> shares, final boolean first) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showShares(shares, first);
            }
        }
        );
    }

    @Override
    public void showLoadMore(final boolean loadMore) {
        handler.post(new Runnable() {


            public void run() {
                HotShareActivity_.super.showLoadMore(loadMore);
            }
        }
        );
    }

    /**
     * Routed through BackgroundExecutor rather than through the main-looper handler used by the methods
     * above.
     */
    @Override
    public void loadRecords() {
        // The base loadRecords runs on a BackgroundExecutor thread and this method returns at
        // once. Any UI call that body makes through the overridden methods above is posted back to
        // the main looper.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, ""){


            public void execute() {
                HotShareActivity_.super.loadRecords();
            }
        }
        );
    }

    @Override
    public void loadMore() {
        // Uses the same off-thread dispatch as loadRecords. Each call submits its own task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, ""){


            public void execute() {
                HotShareActivity_.super.loadMore();
            }
        }
        );
    }

    /**
     * Called by the HotShare tasks: each runs the base body, not the override, which would post
     * again.
     */
    static void callSuperShowToast(HotShareActivity_ activity, String message) {
        activity.superShowToast(message);
    }

    static void callSuperShowOptionsDialog(HotShareActivity_ activity, String title, String message, int position, View.OnClickListener clickListener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        activity.superShowOptionsDialog(title, message, position, clickListener, fillInListener);
    }

    static void callSuperShowMessageDialog(HotShareActivity_ activity, String title, String message, String positiveText) {
        activity.superShowMessageDialog(title, message, positiveText);
    }

    static void callSuperShowConfirmDialog(HotShareActivity_ activity, String title, String content, String yes, String no, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, content, yes, no, callback);
    }

    static void callSuperShowLoadingDialog(HotShareActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void callSuperShowShares(HotShareActivity_ activity, List<Share> shares, boolean first) {
        activity.superShowShares(shares, first);
    }

    static void callSuperShowRefresh(HotShareActivity_ activity, boolean refreshing) {
        activity.superShowRefresh(refreshing);
    }

    static void callSuperShowLoadMore(HotShareActivity_ activity, boolean loadMore) {
        activity.superShowLoadMore(loadMore);
    }

    static void callSuperDismissLoadingDialog(HotShareActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    static void callSuperDismissOptionsDialog(HotShareActivity_ activity) {
        activity.superDismissOptionsDialog();
    }

    static void callSuperHideMessageDialog(HotShareActivity_ activity) {
        activity.superHideMessageDialog();
    }

    static void callSuperGoToLogin(HotShareActivity_ activity) {
        activity.superGoToLogin();
    }

    static void callSuperLoadRecords(HotShareActivity_ activity) {
        activity.superLoadRecords();
    }

    static void callSuperLoadMore(HotShareActivity_ activity) {
        activity.superLoadMore();
    }

    /**
     * The private super* methods are the only route from the static callSuper* helpers to the base
     * implementations, because a super call can only be made from inside this class.
     */
    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowOptionsDialog(String title, String message, int position, View.OnClickListener clickListener, com.github.melreria.qrscanner.i.FillInDialog.FillInListener fillInListener) {
        super.showOptionsDialog(title, message, position, clickListener, fillInListener);
    }

    private void superShowMessageDialog(String title, String message, String positiveText) {
        super.showMessageDialog(title, message, positiveText);
    }

    private void superShowConfirmDialog(String title, String content, String yes, String no, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, content, yes, no, callback);
    }

    private void superShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superShowShares(List<Share> shares, boolean first) {
        super.showShares(shares, first);
    }

    private void superShowRefresh(boolean refreshing) {
        super.showRefresh(refreshing);
    }

    private void superShowLoadMore(boolean loadMore) {
        super.showLoadMore(loadMore);
    }

    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private void superDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    private void superHideMessageDialog() {
        super.hideMessageDialog();
    }

    private void superGoToLogin() {
        super.goToLogin();
    }

    private void superLoadRecords() {
        super.loadRecords();
    }

    private void superLoadMore() {
        super.loadMore();
    }

    /**
     * The constructor used decides how startForResult(requestCode) starts the activity.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        /**
         * Each constructor sets at most one of these two fields. The Context constructor leaves
         * both null, which sends startForResult down the context path.
         */
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, HotShareActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context. The fragment itself is kept
            // so that it, not the activity, starts the activity and receives the result.
            super(fragment.getActivity(), HotShareActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HotShareActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The checks run in this order: support fragment, framework fragment, Activity
            // context, other context. The first one that applies decides the call.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The fragment overload that takes an options bundle is used only from
                    // JELLY_BEAN on; below that, lastOptions is dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat deals with the options bundle across versions itself, so
                        // no version check is needed on this path.
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so this path ignores
                        // requestCode and just starts the activity, passing options only from
                        // JELLY_BEAN on.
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

}
