/*
 * Wraps CollectActivity so that its UI methods run on the main thread and its loading, editing and
 * deleting methods run off it. The dialog, toast, record-list and navigation overrides each post
 * their base body to mainHandler. loadFirstPage, loadNextPage, editRecord and deleteRecords each
 * hand their base body to BackgroundExecutor and return at once. Because the posting overrides
 * catch every call by virtual dispatch, a background body that calls showRecords, setRefreshing or
 * replaceRecord has that work moved back to the UI thread. After onCreate sets activity_collect,
 * onViewChanged binds toolbar and recyclerView and then calls initViews.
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
import com.github.melreria.qrscanner.model.lean.Record;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class CollectActivity_
    extends CollectActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * onCreate registers this activity as a listener on this notifier, so onViewChanged runs each
     * time a setContentView overload fires it.
     */
    private final OnViewChangedNotifier callbackHelper_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper. All posting overrides below share this single queue, which is what
     * keeps their calls in order.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // View change notifications go to this activity's notifier while it is being created
        OnViewChangedNotifier previousCallbackHelper_ = OnViewChangedNotifier.replaceNotifier(callbackHelper_);
        // Registers this activity while callbackHelper_ is current. Without this step
        // onViewChanged would never run and toolbar and recyclerView would stay unset.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousCallbackHelper_);
        // Runs after the previous notifier has been restored. setContentView still notifies
        // callbackHelper_ directly, so onViewChanged runs with the inflated layout. The views are
        // therefore bound only after super.onCreate has returned.
        setContentView(R.layout.activity_collect);
    }

    private void injectExtras_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so this only reaches callbackHelper_
        // while onCreate has it installed.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the layout is in place, which runs onViewChanged and, through it,
        // initViews.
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
     * The returned builder targets CollectActivity_, the subclass, so the started activity gets
     * this threading and view binding.
     */
    public static CollectActivity_.IntentBuilder builderFor(Context context) {
        return new CollectActivity_.IntentBuilder(context);
    }

    public static CollectActivity_.IntentBuilder builderFor(Fragment fragment) {
        return new CollectActivity_.IntentBuilder(fragment);
    }

    public static CollectActivity_.IntentBuilder supportBuilderFor(android.support.v4.app.Fragment fragment) {
        return new CollectActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key is not dispatched to onBackPressed() by the platform
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // ECLAIR is API 5, the same bound the other activities write as a literal. The back
            // event still reaches super.onKeyDown.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when an id is missing from the layout, and the field is then
        // null. A view of another type would fail this cast.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        // Called only after both fields are assigned, and called again on every later
        // setContentView call.
        initViews();
    }

    public static class IntentBuilder
        extends ActivityIntentBuilder<CollectActivity_.IntentBuilder>
    {

        /**
         * Only one of these is set, by the constructor used, and it decides where startForResult
         * sends the request.
         */
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            super(context, com.github.melreria.qrscanner.activity.CollectActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            // The host activity is read now, so the fragment must already be attached when the
            // builder is created.
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.CollectActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), com.github.melreria.qrscanner.activity.CollectActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Tried in order: support fragment, platform fragment, Activity context, plain
            // context. Options are passed only on API 16 or later, or through ActivityCompat.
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
                        // With a non-Activity context there is no caller to receive a result, so
                        // requestCode is not used here.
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
    public void showMessageDialog(final String title, final String msg, final String positiveText) {
       // The message dialog is queued like the other UI calls, so it appears after any dialog
       // changes posted before it.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.showMessageDialog(title, msg, positiveText);
           }
       });
    }

    @Override
    public void dismissLoadingDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.dismissLoadingDialog();
           }
       });
    }

    @Override
    public void showToast(final String text) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.showToast(text);
           }
       });
    }

    @Override
    public void showConfirmDialog(final String title, final String msg, final String positiveText, final String negativeText, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.showConfirmDialog(title, msg, positiveText, negativeText, callback);
           }
       });
    }

    @Override
    public void showOptionsDialog(final String title, final String msg, final int position, final View.OnClickListener listener, final FillInDialog.FillInListener callback) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.showOptionsDialog(title, msg, position, listener, callback);
           }
       });
    }

    @Override
    public void dismissOptionsDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.dismissOptionsDialog();
           }
       });
    }

    @Override
    public void hideMessageDialog() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.hideMessageDialog();
           }
       });
    }

    @Override
    public void showLoadingDialog(final String title, final String msg, final boolean cancelable, final boolean canceledOnTouchOutside) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.showLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
           }
       });
    }

    @Override
    public void replaceRecord(final int pos, final Record record) {
       // pos and record are captured as they are at call time, and the replacement runs later on
       // the main thread. Between the call and the run, pos must still point at the intended row.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.replaceRecord(pos, record);
           }
       });
    }

    @Override
    public void setRefreshing(final boolean enable) {
       // Posted like the other UI calls, so a background load that turns refreshing off after
       // showRecords has both applied in that same order.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.setRefreshing(enable);
           }
       });
    }

    /**
     * resetSelection, setLoadMoreEnabled, showRecords and goToLogin all go through the same main-thread
     * queue, so their calls keep their order.
     */
    @Override
    public void resetSelection() {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.resetSelection();
           }
       });
    }

    @Override
    public void setLoadMoreEnabled(final boolean enable) {
       // enable is captured at call time, so a later call overrides it only when that later post
       // runs.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.setLoadMoreEnabled(enable);
           }
       });
    }

    @Override
    public void showRecords(final List<Record> records, final boolean clear) {
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               // The list reference is captured, not copied. Changes made to records before the
               // post runs are seen by the update.
               CollectActivity_.super.showRecords(records, clear);
           }
       });
    }

    @Override
    public void goToLogin() {
       // Navigation is queued behind any UI updates posted before it, so those updates still run
       // first.
       mainHandler.post(new Runnable() {
           @Override
           public void run() {
               CollectActivity_.super.goToLogin();
           }
       });
    }

    @Override
    public void loadFirstPage() {
		// The base body runs on a BackgroundExecutor thread and this method returns immediately,
		// so nothing is loaded yet when it returns.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				CollectActivity_.super.loadFirstPage();
			}
		});
    }

    @Override
    public void deleteRecords(final List<Record> records) {
		// Returns before the delete has started. Results come back only through whatever the base
		// body calls afterwards.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				// records is handed to the background task by reference, so it should stay
				// unchanged until the delete is done.
				CollectActivity_.super.deleteRecords(records);
			}
		});
    }

    @Override
    public void loadNextPage() {
		// Each call submits a new task. This override keeps no record of loads that are already
		// running.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				CollectActivity_.super.loadNextPage();
			}
		});
    }

    @Override
    public void editRecord(final int pos, final Record record) {
		// pos and record are captured at call time and handed unchanged to the base body on the
		// background thread.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				CollectActivity_.super.editRecord(pos, record);
			}
		});
    }

    /**
     * Called by the Collect runnables: each runs the base body, not the override, which would
     * post again.
     */
    static void callSuperHideMessageDialog(CollectActivity_ activity) {
        // Runs the base body synchronously on the calling thread, without the main-thread post
        // that the public hideMessageDialog override adds.
        activity.superHideMessageDialog();
    }

    static void callSuperShowConfirmDialog(CollectActivity_ activity, String title, String msg, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, msg, positiveText, negativeText, callback);
    }

    /**
     * Replaces the row at pos immediately on the calling thread. The public replaceRecord instead
     * defers the work to mainHandler.
     */
    static void callSuperReplaceRecord(CollectActivity_ activity, int pos, Record record) {
        activity.superReplaceRecord(pos, record);
    }

    static void callSuperShowToast(CollectActivity_ activity, String text) {
        // The toast is shown on the calling thread, so the caller decides which thread this runs
        // on.
        activity.superShowToast(text);
    }

    static void callSuperShowOptionsDialog(CollectActivity_ activity, String title, String msg, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        activity.superShowOptionsDialog(title, msg, position, listener, callback);
    }

    static void callSuperShowLoadingDialog(CollectActivity_ activity, String title, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
    }

    static void callSuperDismissLoadingDialog(CollectActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    /**
     * A static method cannot call super, so each static entry point above delegates to one of
     * these private instance wrappers.
     */
    private void superHideMessageDialog() {
        super.hideMessageDialog();
    }

    private void superShowConfirmDialog(String title, String msg, String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, msg, positiveText, negativeText, callback);
    }

    private void superReplaceRecord(int pos, Record record) {
        // Binds to CollectActivity's replaceRecord, skipping the posting override in this class.
        super.replaceRecord(pos, record);
    }

    private void superShowToast(String text) {
        super.showToast(text);
    }

    private void superShowOptionsDialog(String title, String msg, int position, View.OnClickListener listener, FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, msg, position, listener, callback);
    }

    private void superShowLoadingDialog(String title, String msg, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, msg, cancelable, canceledOnTouchOutside);
    }

    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

}
