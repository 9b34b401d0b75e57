/*
 * Extends ShareActivity to bind its toolbar and UltimateRecyclerView and to move chosen methods
 * onto the right thread. onCreate installs its own OnViewChangedNotifier around super.onCreate,
 * then sets the layout, which fires onViewChanged to bind both fields and call init(). Dialog,
 * toast, list and progress updates are reposted to the main looper. editShare, loadShares,
 * loadNextPage and deleteShares run on BackgroundExecutor, and each of these overrides returns
 * before its work is done. IntentBuilder_ builds and launches intents for this class.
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
import com.github.melreria.qrscanner.i.FillInDialog;
import com.github.melreria.qrscanner.model.lean.Share;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

/**
 * Binds the views of {@link ShareActivity} and runs its UI-thread and background methods.
 */
public final class ShareActivity_ extends ShareActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this instance; registerInjection attaches to it, and the setContentView overloads
     * fire it.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Tied to the main looper, so each posted Runnable runs on the UI thread whichever thread made
     * the call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in injectionHelper so the registration that follows attaches to it; the previous
        // notifier is held for restoring.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        registerInjection(savedInstanceState);
        // Views are not yet bound while the superclass onCreate runs; binding happens only at the
        // setContentView call below.
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that later registrations do not reach this activity's
        // helper.
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        // The overridden setContentView fires onViewChanged, which binds toolbar and recyclerView
        // and then calls init().
        setContentView(R.layout.activity_share);
    }

    private void registerInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the superclass has set the view. Every later call to any overload binds
        // the fields and runs init() again.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static ShareActivity_.IntentBuilder_ createIntent(Context context) {
        return new IntentBuilder_(context);
    }

    public static ShareActivity_.IntentBuilder_ createIntent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static ShareActivity_.IntentBuilder_ createIntentFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ECLAIR is API level 5, where onBackPressed first appears. Only below it is an initial
        // Back press forwarded by hand, and the key still reaches the superclass.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field is null if the layout lacks its id. init() runs only after both have been
        // assigned.
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        recyclerView = (UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView);
        init();
    }

    // The following methods run the superclass implementation on the main thread.

    @Override
    public void showToast(final String content) {
        // Returns at once; the toast is shown when the main looper reaches this Runnable, after
        // anything posted earlier.
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.showToast(content);
            }
        });
    }

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.dismissOptionsDialog();
            }
        });
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.hideMessageDialog();
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String positiveText) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.showMessageDialog(title, message, positiveText);
            }
        });
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.showConfirmDialog(title, message, positiveText, negativeText, callback);
            }
        });
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener clickListener, final FillInDialog.FillInListener callback) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.showOptionsDialog(title, message, position, clickListener, callback);
            }
        });
    }

    @Override
    public void resetSelection() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Posted like the other UI updates, so a reset requested from a worker thread
                // happens after any list update posted before it.
                ShareActivity_.super.resetSelection();
            }
        });
    }

    @Override
    public void goToLogin() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.goToLogin();
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean progressVisible) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // The flag is captured at call time. Calling true and then false from a worker
                // thread still applies them in that order on the main thread.
                ShareActivity_.super.setProgressVisible(progressVisible);
            }
        });
    }

    @Override
    public void updateShare(final int position, final Share share) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // position and share are captured when called and applied on the main thread after
                // earlier posts such as showShares, so the position refers to the list as it
                // stands then.
                ShareActivity_.super.updateShare(position, share);
            }
        });
    }

    @Override
    public void setLoadMoreEnabled(final boolean enable) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ShareActivity_.super.setLoadMoreEnabled(enable);
            }
        });
    }

    @Override
    public void showShares(final List<Share> shares, final boolean clear) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // shares is the same List object the caller passed. Changing it before this
                // Runnable runs changes what the superclass receives.
                ShareActivity_.super.showShares(shares, clear);
            }
        });
    }

    // The following methods run the superclass implementation on a background thread.

    @Override
    public void editShare(final int position, final Share share, final String password) {
        // position, share and password are held by the task until a worker runs the superclass
        // editShare; the call returns before the edit finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                ShareActivity_.super.editShare(position, share, password);
            }
        });
    }

    @Override
    public void loadShares() {
        // Runs on a worker and returns at once. Calls the superclass body makes to showShares,
        // setProgressVisible or setLoadMoreEnabled are reposted to the main thread by the
        // overrides above.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                ShareActivity_.super.loadShares();
            }
        });
    }

    @Override
    public void loadNextPage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                // Queued like loadShares. Its list updates still reach the screen through the
                // main-thread showShares override.
                ShareActivity_.super.loadNextPage();
            }
        });
    }

    @Override
    public void deleteShares(final List<Share> shareList) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                // The same List instance is handed to the worker, so the caller should not change
                // it before deletion runs.
                ShareActivity_.super.deleteShares(shareList);
            }
        });
    }

    /**
     * Holds the Intent aimed at ShareActivity_ and remembers the caller kind, which decides how
     * startForResult launches.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ShareActivity_.IntentBuilder_> {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ShareActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity is the context; the fragment is kept so that it
            // receives the result.
            super(fragment.getActivity(), ShareActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ShareActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity, then any
            // other Context. lastOptions is ignored on the support-fragment path.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // The options overload of Fragment.startActivityForResult needs API 16; below
                    // that, options are dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat hands lastOptions to the platform only where it accepts
                        // them.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot deliver a result, so
                        // requestCode is unused here and the intent is simply started.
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
