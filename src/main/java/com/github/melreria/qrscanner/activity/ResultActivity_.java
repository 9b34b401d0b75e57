/*
 * Extends ResultActivity to bind its views, attach click handlers and move chosen methods onto the
 * right thread. onCreate installs its own OnViewChangedNotifier around super.onCreate and then
 * sets the layout. Setting the layout fires onViewChanged, which looks up the views, wires the
 * four menu buttons and finally calls init(). UI methods are reposted to the main looper through a
 * Handler, expandMenu after a delay. shareResult, collectResult and parseShareUrl run on
 * BackgroundExecutor, and each of these overrides returns before its work runs. The callSuper
 * methods reach the superclass bodies directly on the caller's thread, and IntentBuilder_ builds
 * and launches intents for this class.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;
import com.github.melreria.qrscanner.model.lean.Record;
import com.github.melreria.qrscanner.model.lean.Share;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the views of {@link ResultActivity} and runs its UI-thread and background methods.
 */
public final class ResultActivity_ extends ResultActivity implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this instance: the listener registered in onCreate attaches to it, and
     * every setContentView overload fires it.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    /**
     * Bound to the main looper whatever thread builds the activity, so every Runnable posted below
     * runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injectionHelper the current notifier so that registerInjection adds this activity
        // to it; the notifier that was current before is kept so it can be put back.
        OnViewChangedNotifier previousInjectionHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        registerInjection(savedInstanceState);
        // The superclass onCreate runs before any layout is set here, so the view fields are still
        // unassigned during it.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that later registrations elsewhere do not land on this
        // activity's helper.
        OnViewChangedNotifier.replaceNotifier(previousInjectionHelper);
        // Goes through the overridden setContentView, which fires onViewChanged to bind the fields
        // and call init().
        setContentView(R.layout.activity_result);
    }

    private void registerInjection(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the superclass has set the view lets onViewChanged find the new
        // views. Each later call of any overload binds the fields and runs init() again.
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

    /**
     * Starting point for launching this activity from any Context; the returned builder is
     * configured and then started.
     */
    public static ResultActivity_.IntentBuilder_ createIntent(Context context) {
        return new IntentBuilder_(context);
    }

    public static ResultActivity_.IntentBuilder_ createIntent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    /**
     * Takes a support-library Fragment under a separate name, so startForResult can later call
     * that fragment's own startActivityForResult.
     */
    public static ResultActivity_.IntentBuilder_ createIntentFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onBackPressed first appears at API level 5, so only below it is a first press of Back
        // (repeat count 0) forwarded by hand. The key still goes on to the superclass afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id. The fields are assigned either way,
        // and listeners are attached only to views that were found.
        fabPrimary = (FloatingActionButton) hasViews.findViewById(R.id.menuBrowser);
        descriptionText = (TextView) hasViews.findViewById(R.id.textDescribe);
        scrollView = (ScrollView) hasViews.findViewById(R.id.scrollContent);
        actionMenu = (FloatingActionMenu) hasViews.findViewById(R.id.menuFloating);
        toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        fabSecondary = (FloatingActionButton) hasViews.findViewById(R.id.menuShare);
        contentText = (TextView) hasViews.findViewById(R.id.scanResultText);
        if (fabPrimary != null) {
            fabPrimary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    ResultActivity_.this.openWebView();
                }
            }
            );
        }
        // menuCopy and menuStar are needed only for their clicks, so they stay in locals rather
        // than fields.
        View view_menuCopy = hasViews.findViewById(R.id.menuCopy);
        if (view_menuCopy != null) {
            view_menuCopy.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    ResultActivity_.this.copyResult();
                }
            }
            );
        }
        if (fabSecondary != null) {
            fabSecondary.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    ResultActivity_.this.share();
                }
            }
            );
        }
        View view_menuStar = hasViews.findViewById(R.id.menuStar);
        if (view_menuStar != null) {
            view_menuStar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    ResultActivity_.this.collect();
                }
            }
            );
        }
        // init() runs last, once every field is bound and every listener attached.
        init();
    }

    // Entry points for the helper tasks to reach the superclass implementations.
    void callSuperShowResult(String text, Record record, Share share) {
        // Runs the superclass body synchronously on the current thread, bypassing the main-thread
        // repost done by the showResult override below.
        super.showResult(text, record, share);
    }

    void callSuperShareQrCode(String url, String description) {
        super.shareQrCode(url, description);
    }

    void callSuperShareToWeb(String url) {
        super.shareToWeb(url);
    }

    void callSuperShowMessageDialog(String title, String message, String positiveText) {
        super.showMessageDialog(title, message, positiveText);
    }

    void callSuperShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    void callSuperExpandMenu() {
        super.expandMenu();
    }

    void callSuperDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    void callSuperShowConfirmDialog(String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, callback);
    }

    void callSuperShowOptionsDialog(String title, String message, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, message, position, listener, callback);
    }

    void callSuperShowToast(String text) {
        super.showToast(text);
    }

    void callSuperDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    void callSuperHideMessageDialog() {
        super.hideMessageDialog();
    }

    void callSuperParseShareUrl(String url) {
        // Runs the superclass body on the caller's thread instead of queuing it on
        // BackgroundExecutor, as the parseShareUrl override does.
        super.parseShareUrl(url);
    }

    void callSuperShareResult(AVUser user, String describe) {
        super.shareResult(user, describe);
    }

    void callSuperCollectResult(AVUser user, String describe) {
        super.collectResult(user, describe);
    }

    // The following methods run the superclass implementation on the main thread.

    @Override
    public void showLoadingDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside) {
        // Returns at once. The dialog appears only when the main looper reaches this Runnable, and
        // posts run in call order, so a dismissLoadingDialog called later still runs after it.
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
            }
        });
    }

    @Override
    public void hideMessageDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.hideMessageDialog();
            }
        });
    }

    @Override
    public void dismissOptionsDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.dismissOptionsDialog();
            }
        });
    }

    @Override
    public void showConfirmDialog(final String title, final String message, final String positive, final String negative, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.showConfirmDialog(title, message, positive, negative, callback);
            }
        });
    }

    @Override
    public void showToast(final String text) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.showToast(text);
            }
        });
    }

    @Override
    public void dismissLoadingDialog() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void showOptionsDialog(final String title, final String message, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.showOptionsDialog(title, message, position, listener, callback);
            }
        });
    }

    @Override
    public void showMessageDialog(final String title, final String message, final String positiveText) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.showMessageDialog(title, message, positiveText);
            }
        });
    }

    @Override
    public void shareQrCode(final String url, final String description) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.shareQrCode(url, description);
            }
        });
    }

    @Override
    public void shareToWeb(final String url) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.shareToWeb(url);
            }
        });
    }

    @Override
    public void showResult(final String text, final Record record, final Share share) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                // record and share are captured by reference, so changes made to those objects
                // before the Runnable runs are what the superclass sees.
                ResultActivity_.super.showResult(text, record, share);
            }
        });
    }

    @Override
    public void expandMenu() {
        // Delayed by 500 ms, so the menu expands half a second after the call rather than at the
        // next turn of the main looper.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ResultActivity_.super.expandMenu();
            }
        }, 500);
    }

    // The following methods run the superclass implementation on a background thread.

    @Override
    public void shareResult(final AVUser user, final String describe) {
        // Queued on a BackgroundExecutor worker and returns immediately. Any call the superclass
        // body makes to the UI overrides above, such as showToast or dismissLoadingDialog, is
        // reposted to the main thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                ResultActivity_.super.shareResult(user, describe);
            }
        });
    }

    @Override
    public void collectResult(final AVUser user, final String describe) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                ResultActivity_.super.collectResult(user, describe);
            }
        });
    }

    @Override
    public void parseShareUrl(final String urlText) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                ResultActivity_.super.parseShareUrl(urlText);
            }
        });
    }

    /**
     * Holds the Intent aimed at ResultActivity_ and records which kind of caller created it, so
     * startForResult can launch from that caller.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<ResultActivity_.IntentBuilder_> {

        private Fragment fragment;

        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder_(Context context) {
            super(context, ResultActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the builder's context; the fragment itself is
            // kept so that the result goes back to it.
            super(fragment.getActivity(), ResultActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), ResultActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Launch order is support fragment, then platform fragment, then an Activity context,
            // then any other Context. The support-fragment path passes no options, so lastOptions
            // set on the builder are not used there.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    // Fragment.startActivityForResult with an options Bundle exists only from API
                    // 16; on earlier levels lastOptions are dropped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        // ActivityCompat passes lastOptions only on platform levels that accept
                        // them.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A Context that is not an Activity cannot receive a result, so the intent
                        // is started plainly and requestCode goes unused.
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
