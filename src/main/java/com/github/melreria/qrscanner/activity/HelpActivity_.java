/*
 * Subclasses HelpActivity to bind its toolbar and feedback buttons once a content view is set and
 * to move its dialog and toast methods onto the main thread. onCreate attaches this activity to
 * its own OnViewChangedNotifier, restores the previous notifier, then sets the help layout. The
 * setContentView overrides fire the notifier, which calls onViewChanged to look up the toolbar and
 * three buttons, attach their listeners and call setupToolbar. Each UI override posts a task to
 * handler_ and returns, while the callSuper methods let other classes run the superclass body
 * directly. IntentBuilder_ builds and launches the Intent for this class.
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
import android.widget.Button;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.i.FillInDialog;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpActivity_ extends HelpActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by every setContentView override; onCreate installs it as the current notifier just
     * long enough for registerInjector to attach this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so the posted tasks reach the views on the UI thread even if the
     * caller is on another thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass initializes, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to come before the restore below, since registration goes to the notifier current at
        // that moment.
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The view fields are null until this call, which leads through the setContentView
        // override to onViewChanged.
        setContentView(R.layout.activity_help);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing after inflation lets onViewChanged find the new views; a second setContentView
        // rebinds all four fields and sets fresh listeners.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a builder aimed at HelpActivity_; calling startForResult on it launches from the
     * given context.
     */
    public static HelpActivity_.IntentBuilder_ intent(Context context) {
        return new HelpActivity_.IntentBuilder_(context);
    }

    public static HelpActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HelpActivity_.IntentBuilder_(fragment);
    }

    public static HelpActivity_.IntentBuilder_ intentFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new HelpActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, a first back press (repeat count 0) calls onBackPressed directly; on
        // any level the event is still passed to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four fields are assigned before any listener is set or setupToolbar runs, so those
        // later steps see the full set.
        otherButton = ((Button) hasViews.findViewById(R.id.btnFeedbackOther));
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        bugButton = ((Button) hasViews.findViewById(R.id.btnFeedbackBug));
        donateButton = ((Button) hasViews.findViewById(R.id.btnFeedbackDonation));
        // Each button gets its listener only if its id exists in the layout; a null button is
        // skipped rather than failing.
        if (donateButton!= null) {
            donateButton.setOnClickListener(new DonateClickListener(this));
        }
        if (otherButton!= null) {
            otherButton.setOnClickListener(new OtherClickListener(this));
        }
        if (bugButton!= null) {
            bugButton.setOnClickListener(new BugClickListener(this));
        }
        // Runs after toolbar is assigned; if the layout lacks the toolbar id, setupToolbar sees
        // null.
        setupToolbar();
    }

    @Override
    public void showOptionsDialog(String title, String desc, int position, View.OnClickListener clickListener, final FillInDialog.FillInListener listener) {
        // Returns at once; the dialog shows when the main looper reaches this task, after anything
        // posted earlier.
        handler_.post(new HelpShowOptionsTask(this, title, desc, position, clickListener, listener));
    }

    @Override
    public void dismissOptionsDialog() {
        handler_.post(new HelpDismissOptionsTask(this));
    }

    @Override
    public void dismissLoadingDialog() {
        // Posted like the show calls, so a dismiss queued after a show is handled after it rather
        // than before.
        handler_.post(new HelpDismissProgressTask(this));
    }

    @Override
    public void showToast(String text) {
        handler_.post(new HelpShowToastTask(this, text));
    }

    @Override
    public void hideMessageDialog() {
        handler_.post(new HelpHideMessageTask(this));
    }

    @Override
    public void showConfirmDialog(String title, String content, String confirm, String cancel, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        handler_.post(new HelpShowConfirmTask(this, title, content, confirm, cancel, callback));
    }

    @Override
    public void showMessageDialog(String title, String message, String positiveTitle) {
        handler_.post(new HelpShowMessageDialogTask(this, title, message, positiveTitle));
    }

    @Override
    public void showLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        handler_.post(new HelpShowLoadingTask(this, title, message, cancelable, canceledOnTouchOutside));
    }

    // Entry points for the posted runnables to reach the base implementations
    void callSuperShowOptionsDialog(String title, String desc, int position, View.OnClickListener clickListener, FillInDialog.FillInListener listener) {
        super.showOptionsDialog(title, desc, position, clickListener, listener);
    }

    void callSuperDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    void callSuperDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * Calls the superclass with no post, so a caller off the UI thread skips the hop that the
     * showToast override makes.
     */
    void callSuperShowToast(String text) {
        super.showToast(text);
    }

    void callSuperHideMessageDialog() {
        super.hideMessageDialog();
    }

    void callSuperShowConfirmDialog(String title, String content, String confirm, String cancel, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, content, confirm, cancel, callback);
    }

    void callSuperShowMessageDialog(String title, String message, String positiveTitle) {
        super.showMessageDialog(title, message, positiveTitle);
    }

    void callSuperShowLoadingDialog(String title, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, message, cancelable, canceledOnTouchOutside);
    }

    /**
     * Targets HelpActivity_; at most one of the two fragment fields is ever set, by the matching
     * constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HelpActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HelpActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the Intent's context and keeps the fragment so the
            // launch can come from it.
            super(fragment.getActivity(), HelpActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HelpActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // The support fragment wins, then the framework fragment, then the context, so each
            // builder takes exactly one launch route.
            if (fragmentSupport_!= null) {
                // lastOptions is not passed on this route, so builder options are not applied when
                // launching from a support fragment.
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    // Options are passed only from JELLY_BEAN on, where this overload exists;
                    // older devices launch without them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // Only an Activity can receive the result; for any other context requestCode
                    // is ignored and a plain start is used.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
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
