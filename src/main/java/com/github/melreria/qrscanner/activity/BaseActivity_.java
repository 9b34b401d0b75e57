/*
 * Wraps BaseActivity so that the dialog and toast methods it overrides run their base bodies on
 * the main thread. Each override posts a Runnable to mainHandler, which is tied to the main
 * looper, and returns before anything is shown. Posted calls run in the order they were made, so a
 * show followed by a dismiss is applied in that order. onCreate routes view-change notifications
 * to this activity's own notifier while super.onCreate runs, and each setContentView overload
 * fires that notifier after the layout is set. The nested IntentBuilder starts this activity from
 * a context, a platform fragment or a support fragment.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaseActivity_
    extends BaseActivity
    implements HasViews
{

    /**
     * Owned by this activity. onCreate makes it the current notifier only for the span of
     * super.onCreate, while the setContentView overloads call it directly whichever notifier is
     * current at that time.
     */
    private final OnViewChangedNotifier callbackHelper_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper when the activity object is constructed. Every post made through it
     * runs on the UI thread in posting order, even when the caller is already on that thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Entry points for the helper runnables to reach the base (super) implementations.
    static void callSuperShowLoadingDialog(BaseActivity_ activity, String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // Delegates to the private wrapper below, which calls BaseActivity's body directly. The
        // dialog is therefore shown on the calling thread at once, with no post to mainHandler.
        activity.superShowLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    static void callSuperDismissLoadingDialog(BaseActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    static void callSuperShowConfirmDialog(BaseActivity_ activity, String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, message, positiveText, negativeText, callback);
    }

    static void callSuperShowOptionsDialog(BaseActivity_ activity, String title, String message, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        activity.superShowOptionsDialog(title, message, position, listener, callback);
    }

    /**
     * super binds here to BaseActivity's method, so this runs immediately and skips the posting
     * override. The wrapper is needed because a static method cannot name super.
     */
    private void superShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private void superShowConfirmDialog(String title, String message, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, message, positiveText, negativeText, callback);
    }

    private void superShowOptionsDialog(String title, String message, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, message, position, listener, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // View change notifications go to this activity's notifier while it is being created
        OnViewChangedNotifier previousCallbackHelper_ = OnViewChangedNotifier.replaceNotifier(callbackHelper_);
        // Runs while callbackHelper_ is the current notifier, so a listener registered here would
        // attach to it. In this class the method registers nothing.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before, so registrations made after onCreate no
        // longer land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousCallbackHelper_);
    }

    private void injectExtras_(Bundle savedInstanceState) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the base call has installed the layout, so listeners can find its
        // views. Every call to any overload fires it again, so listeners may run more than once.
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
     * Build an intent with this, then use the ActivityIntentBuilder start methods. The fragment
     * variants make a result go back to that fragment.
     */
    public static BaseActivity_.IntentBuilder builderFor(Context context) {
        return new BaseActivity_.IntentBuilder(context);
    }

    public static BaseActivity_.IntentBuilder builderFor(Fragment fragment) {
        return new BaseActivity_.IntentBuilder(fragment);
    }

    public static BaseActivity_.IntentBuilder supportBuilderFor(android.support.v4.app.Fragment fragment) {
        return new BaseActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key is not dispatched to onBackPressed() by the platform
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // Only the first down event of a press (repeat count 0) triggers onBackPressed. The
            // event is still passed on to super.onKeyDown afterwards.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<BaseActivity_.IntentBuilder>
    {

        /**
         * At most one of these two fields is set, depending on which constructor was used.
         * startForResult checks supportFragment first.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.github.melreria.qrscanner.activity.BaseActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The context is read from the fragment's host activity at construction, so the
            // fragment should already be attached when the builder is made.
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.BaseActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.BaseActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The launcher is chosen in this order: support fragment, then platform fragment, then
            // an Activity context, then any other context. lastOptions is passed only where the
            // call accepts it, which for fragments and plain contexts means API 16 (JELLY_BEAN) or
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
                        // ActivityCompat decides for itself whether the running platform can take
                        // the options bundle.
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the activity is simply started.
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
    public void showOptionsDialog(final String title, final String msg, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
       // Returns at once and the dialog appears on a later pass of the main loop. Code right after
       // this call cannot rely on the dialog being visible yet.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               // The qualified super reaches BaseActivity's version. A plain showOptionsDialog
               // call here would hit this override again and post without end.
               BaseActivity_.super.showOptionsDialog(title, msg, position, listener, callback);
           }
       });
    }

    @Override
    public void showConfirmDialog(final String title, final String msg, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.showConfirmDialog(title, msg, positiveText, negativeText, callback);
           }
       });
    }

    @Override
    public void dismissLoadingDialog() {
       // Queued behind any show call posted earlier, so a dismiss issued right after a show closes
       // that dialog instead of running before it.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.dismissLoadingDialog();
           }
       });
    }

    @Override
    public void showLoadingDialog(final String title, final String msg, final boolean cancelable, final boolean canceledOnTouchOutside) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.showLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
           }
       });
    }

    @Override
    public void showMessageDialog(final String title, final String msg, final String positiveText) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.showMessageDialog(title, msg, positiveText);
           }
       });
    }

    @Override
    public void dismissOptionsDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.dismissOptionsDialog();
           }
       });
    }

    @Override
    public void hideMessageDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               BaseActivity_.super.hideMessageDialog();
           }
       });
    }

    @Override
    public void showToast(final String text) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               // The Runnable captures text at call time, and the toast is shown when the main
               // thread runs it.
               BaseActivity_.super.showToast(text);
           }
       });
    }

}
