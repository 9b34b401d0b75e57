/*
 * Wraps DonationActivity. onCreate installs activity_donation, and onViewChanged then binds the
 * two text views, the copy button, the toolbar and the two cards, attaches a click listener to
 * each card and to the button, and sets up the toolbar. The dialog and toast overrides post their
 * base bodies to mainHandler, so they run on the main thread in call order. The package-private
 * callSuper methods reach the same base bodies without posting. The nested IntentBuilder starts
 * this activity from a context or a fragment, for a result where the caller can receive one.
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DonationActivity_
    extends DonationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * onViewChanged is registered on this notifier during onCreate and runs each time a
     * setContentView overload fires it.
     */
    private final OnViewChangedNotifier callbackHelper_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper at construction. Every dialog and toast override queues its work
     * here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // View change notifications go to this activity's notifier while it is being created
        OnViewChangedNotifier previousCallbackHelper_ = OnViewChangedNotifier.replaceNotifier(callbackHelper_);
        // Registers this activity while callbackHelper_ is the current notifier, which is what
        // lets onViewChanged run later.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousCallbackHelper_);
        // Runs after the old notifier is restored, but the override notifies callbackHelper_
        // directly, so the views are bound right after the layout is inflated.
        setContentView(R.layout.activity_donation);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after the base call so onViewChanged can find the new views. Each further call
        // binds them again and attaches fresh listeners.
        callbackHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        callbackHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbackHelper_.notifyViewChanged(this);
    }

    /**
     * The returned builder targets DonationActivity_, so the started activity gets the view
     * binding and main-thread posting defined here.
     */
    public static DonationActivity_.IntentBuilder builderFor(Context context) {
        return new DonationActivity_.IntentBuilder(context);
    }

    public static DonationActivity_.IntentBuilder builderFor(Fragment fragment) {
        return new DonationActivity_.IntentBuilder(fragment);
    }

    public static DonationActivity_.IntentBuilder supportBuilderFor(android.support.v4.app.Fragment fragment) {
        return new DonationActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key is not dispatched to onBackPressed() by the platform
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // The event is still passed to super.onKeyDown after onBackPressed, and only the first
            // down event of a press is acted on.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups yields null if the id is missing from the layout. The fields are
        // reassigned on every view change.
        donateHint = ((TextView) hasViews.findViewById(R.id.textDonationTips));
        donationTip = ((TextView) hasViews.findViewById(R.id.textTips));
        donateButton = ((Button) hasViews.findViewById(R.id.btnCopyAccount));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        paypalCard = ((CardView) hasViews.findViewById(R.id.cardPaypal));
        alipayCard = ((CardView) hasViews.findViewById(R.id.cardAlipay));
        // A listener is attached only to a view that was found. Each listener object is built with
        // a reference to this activity.
        if (paypalCard!= null) {
            paypalCard.setOnClickListener(new PaypalClickListener(this));
        }
        if (alipayCard!= null) {
            alipayCard.setOnClickListener(new AlipayClickListener(this));
        }
        if (donateButton!= null) {
            donateButton.setOnClickListener(new CopyUsernameListener(this));
        }
        // Runs after toolbar has been assigned from the current layout.
        setupToolbar();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<DonationActivity_.IntentBuilder>
    {

        /**
         * Set by at most one constructor. startForResult checks supportFragment before fragment.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.github.melreria.qrscanner.activity.DonationActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The context comes from the fragment's host activity at construction, so the fragment
            // should be attached.
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.DonationActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.DonationActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launcher is picked in this order: support fragment, platform fragment, Activity
            // context, plain context. lastOptions reaches the platform calls only on API 16 or
            // later.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain context cannot return a result, so requestCode is ignored and
                        // the activity is just started.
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

    @Override
    public void showLoadingDialog(final String title, final String msg, final boolean cancelable, final boolean canceledOnTouchOutside) {
       // Returns before the dialog shows. A dismissLoadingDialog called afterwards is queued
       // behind this post, so it cannot run first.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.showLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
           }
       });
    }

    @Override
    public void dismissLoadingDialog() {
       // Even when called on the main thread this does not close the dialog immediately. It waits
       // for its turn in mainHandler's queue.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.dismissLoadingDialog();
           }
       });
    }

    @Override
    public void showMessageDialog(final String title, final String msg, final String positiveText) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.showMessageDialog(title, msg, positiveText);
           }
       });
    }

    @Override
    public void dismissOptionsDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.dismissOptionsDialog();
           }
       });
    }

    @Override
    public void showOptionsDialog(final String title, final String msg, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
       // listener and callback are captured by reference and passed to the base body when the main
       // thread runs the post.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.showOptionsDialog(title, msg, position, listener, callback);
           }
       });
    }

    @Override
    public void showToast(final String text) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               // text is captured at call time, and the toast appears when the main loop runs the
               // post.
               DonationActivity_.super.showToast(text);
           }
       });
    }

    @Override
    public void showConfirmDialog(final String title, final String msg, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.showConfirmDialog(title, msg, positiveText, negativeText, callback);
           }
       });
    }

    @Override
    public void hideMessageDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               DonationActivity_.super.hideMessageDialog();
           }
       });
    }

    // Entry points for the runnable classes to reach the base implementations
    void callSuperShowLoadingDialog(String title, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        // Calls DonationActivity's body directly on the calling thread. This skips mainHandler, so
        // the dialog appears at once rather than after earlier posts.
        super.showLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
    }

    void callSuperDismissLoadingDialog() {
        // Dismisses at once, so it can run ahead of a show that is still waiting in mainHandler's
        // queue.
        super.dismissLoadingDialog();
    }

    void callSuperShowMessageDialog(String title, String msg, String positiveText) {
        super.showMessageDialog(title, msg, positiveText);
    }

    void callSuperDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    void callSuperShowOptionsDialog(String title, String msg, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        // Runs the base options dialog synchronously, skipping the posting override above.
        super.showOptionsDialog(title, msg, position, listener, callback);
    }

    void callSuperShowToast(String text) {
        super.showToast(text);
    }

    void callSuperShowConfirmDialog(String title, String msg, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, msg, positiveText, negativeText, callback);
    }

    void callSuperHideMessageDialog() {
        // Bypasses the posting override and hides the message dialog on the calling thread
        // immediately.
        super.hideMessageDialog();
    }

}
