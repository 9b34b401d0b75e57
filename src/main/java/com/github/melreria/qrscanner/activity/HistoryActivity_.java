/*
 * Subclasses HistoryBaseActivity to bind its toolbar and record list once a content view is set,
 * post its UI updates to the main thread, and run record loading and deletion through
 * BackgroundExecutor. onCreate attaches this activity to its own OnViewChangedNotifier, restores
 * the previous one, then sets the history layout. The setContentView overrides fire onViewChanged,
 * which assigns the view fields and calls initViews. Each UI override posts a task to handler_,
 * and the two data calls hand a task to BackgroundExecutor. The static callSuper methods take the
 * activity and forward to private super methods, which run the base class body; IntentBuilder_
 * launches this class.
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
import com.github.melreria.qrscanner.db.model.HistoryRecord;
import com.github.melreria.qrscanner.i.FillInDialog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class HistoryActivity_ extends HistoryBaseActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The notifier each setContentView override fires; onCreate installs it only while
     * registerInjector attaches this activity, then puts the previous one back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler: every UI override posts here, so the record list and dialogs change
     * only on the UI thread, in the order the calls were made.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass initializes, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must precede the restore below, because registerOnViewChangedListener attaches to the
        // notifier that is current when it runs.
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // From here the setContentView override triggers onViewChanged; before this line toolbar
        // and recyclerView are still null.
        setContentView(R.layout.activity_history);
    }

    private void registerInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after inflation so the lookups in onViewChanged find the new views; any later
        // setContentView rebinds both fields and calls initViews again.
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
     * Builds an Intent aimed at HistoryActivity_, which startForResult then launches from the
     * given context.
     */
    public static HistoryActivity_.IntentBuilder_ intent(Context context) {
        return new HistoryActivity_.IntentBuilder_(context);
    }

    public static HistoryActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HistoryActivity_.IntentBuilder_(fragment);
    }

    public static HistoryActivity_.IntentBuilder_ intentFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new HistoryActivity_.IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR a first back press (repeat count 0) calls onBackPressed here; on every
        // level the event then goes to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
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
        // Both fields are set before initViews runs, so it can configure them; a missing id leaves
        // that field null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        initViews();
    }

    @Override
    public void showToast(String text) {
        // Returns at once; the toast shows when the main looper reaches this task.
        handler_.post(new HistoryShowToastTask(this, text));
    }

    @Override
    public void showOptionsDialog(String title, String content, int position, View.OnClickListener clickListener, final FillInDialog.FillInListener callback) {
        handler_.post(new HistoryShowOptionsTask(this, title, content, position, clickListener, callback));
    }

    @Override
    public void showLoadingDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        handler_.post(new HistoryShowLoadingTask(this, title, content, cancelable, canceledOnTouchOutside));
    }

    @Override
    public void showConfirmDialog(String title, String content, String confirm, String cancel, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        handler_.post(new HistoryShowConfirmTask(this, title, content, confirm, cancel, callback));
    }

    @Override
    public void dismissLoadingDialog() {
        handler_.post(new HistoryDismissProgressTask(this));
    }

    @Override
    public void dismissOptionsDialog() {
        handler_.post(new HistoryDismissOptionsTask(this));
    }

    @Override
    public void hideMessageDialog() {
        handler_.post(new HistoryHideMessageTask(this));
    }

    @Override
    public void showMessageDialog(String title, String content, String action) {
        handler_.post(new HistoryShowMessageDialogTask(this, title, content, action));
    }

    @Override
    public void goToLogin() {
        // Posted like the dialog calls, so the move to login happens on the UI thread after any
        // display work queued before it.
        handler_.post(new HistoryGoToLoginTask(this));
    }

    @Override
    public void resetAdapter() {
        // Queued, so a reset followed by showRecords is applied in that order on the UI thread.
        handler_.post(new HistoryResetAdapterTask(this));
    }

    @Override
    public void showRefresh(boolean refreshing) {
        // This is posted rather than applied directly, so calls such as showRefresh followed by
        // showRecords run in that order on the UI thread.
        handler_.post(new HistorySetRefreshTask(this, refreshing));
    }

    @Override
    public void showRecords(List<HistoryRecord> records, boolean first) {
        // The list and the first flag are passed unchanged to the task; the base showRecords
        // receives them when the main looper runs it.
        handler_.post(new HistoryShowRecordsTask(this, records, first));
    }

    @Override
    public void showLoadMore(boolean loadMore) {
        // Queued behind any earlier showRecords, so the load-more state changes only after those
        // records are shown.
        handler_.post(new HistorySetLoadMoreTask(this, loadMore));
    }

    @Override
    public void deleteRecords(List<HistoryRecord> records) {
        // Runs on BackgroundExecutor, not through handler_, as loadRecords below does too.
        BackgroundExecutor.execute(new HistoryDeleteTask(this, "", 0, "", records));
    }

    @Override
    public void loadRecords() {
        // Returns before any loading happens; the work runs on BackgroundExecutor, and showing the
        // result is left to the base loadRecords body.
        BackgroundExecutor.execute(new HistoryBackgroundTask(this, "", 0, ""));
    }

    /**
     * Called by the History tasks, posted or run in the background: each runs the base body, not
     * the override, which would post again.
     */
    static void callSuperDismissLoadingDialog(HistoryActivity_ activity) {
        activity.superDismissLoadingDialog();
    }

    static void callSuperShowToast(HistoryActivity_ activity, String text) {
        activity.superShowToast(text);
    }

    static void callSuperShowOptionsDialog(HistoryActivity_ activity, String title, String content, int position, View.OnClickListener clickListener, FillInDialog.FillInListener callback) {
        activity.superShowOptionsDialog(title, content, position, clickListener, callback);
    }

    static void callSuperShowMessageDialog(HistoryActivity_ activity, String title, String content, String action) {
        activity.superShowMessageDialog(title, content, action);
    }

    static void callSuperShowConfirmDialog(HistoryActivity_ activity, String title, String content, String confirm, String cancel, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        activity.superShowConfirmDialog(title, content, confirm, cancel, callback);
    }

    static void callSuperShowLoadingDialog(HistoryActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        activity.superShowLoadingDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    /**
     * Path for a delete: callSuperDeleteRecords calls the private superDeleteRecords, which calls
     * the base deleteRecords, with no post or executor hop, so it runs on the caller's thread.
     */
    static void callSuperDeleteRecords(HistoryActivity_ activity, List<HistoryRecord> records) {
        activity.superDeleteRecords(records);
    }

    static void callSuperShowRecords(HistoryActivity_ activity, List<HistoryRecord> records, boolean first) {
        activity.superShowRecords(records, first);
    }

    static void callSuperShowRefresh(HistoryActivity_ activity, boolean refreshing) {
        activity.superShowRefresh(refreshing);
    }

    static void callSuperHideMessageDialog(HistoryActivity_ activity) {
        activity.superHideMessageDialog();
    }

    static void callSuperShowLoadMore(HistoryActivity_ activity, boolean loadMore) {
        activity.superShowLoadMore(loadMore);
    }

    static void callSuperResetAdapter(HistoryActivity_ activity) {
        activity.superResetAdapter();
    }

    static void callSuperGoToLogin(HistoryActivity_ activity) {
        activity.superGoToLogin();
    }

    static void callSuperDismissOptionsDialog(HistoryActivity_ activity) {
        activity.superDismissOptionsDialog();
    }

    /**
     * Same shape for loading: the base loadRecords runs directly on whatever thread calls this,
     * typically the BackgroundExecutor thread running the load task.
     */
    static void callSuperLoadRecords(HistoryActivity_ activity) {
        activity.superLoadRecords();
    }

    /**
     * Private, so other classes can reach these only through the static callSuper methods above;
     * each is a single call to the base method of the same name.
     */
    private void superDismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    private void superShowToast(String text) {
        super.showToast(text);
    }

    private void superShowOptionsDialog(String title, String content, int position, View.OnClickListener clickListener, FillInDialog.FillInListener callback) {
        super.showOptionsDialog(title, content, position, clickListener, callback);
    }

    private void superShowMessageDialog(String title, String content, String action) {
        super.showMessageDialog(title, content, action);
    }

    private void superShowConfirmDialog(String title, String content, String confirm, String cancel, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback callback) {
        super.showConfirmDialog(title, content, confirm, cancel, callback);
    }

    private void superShowLoadingDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        super.showLoadingDialog(title, content, cancelable, canceledOnTouchOutside);
    }

    private void superDeleteRecords(List<HistoryRecord> records) {
        super.deleteRecords(records);
    }

    private void superShowRecords(List<HistoryRecord> records, boolean first) {
        // Runs the base showRecords immediately; a caller off the UI thread gets no posting here,
        // unlike the showRecords override.
        super.showRecords(records, first);
    }

    private void superShowRefresh(boolean refreshing) {
        super.showRefresh(refreshing);
    }

    private void superHideMessageDialog() {
        super.hideMessageDialog();
    }

    private void superShowLoadMore(boolean loadMore) {
        super.showLoadMore(loadMore);
    }

    private void superResetAdapter() {
        super.resetAdapter();
    }

    private void superGoToLogin() {
        super.goToLogin();
    }

    private void superDismissOptionsDialog() {
        super.dismissOptionsDialog();
    }

    private void superLoadRecords() {
        super.loadRecords();
    }

    /**
     * Targets HistoryActivity_ and holds at most one fragment, since each fragment constructor
     * sets only its own field and the Context constructor sets neither.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HistoryActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HistoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the Intent's context, and the fragment is kept so
            // the launch and its result go through it.
            super(fragment.getActivity(), HistoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), HistoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // Checked in order support fragment, framework fragment, context. Example:
            // intentFromSupportFragment(f).startForResult(1) takes this first branch and calls
            // f.startActivityForResult with code 1, without lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Only from JELLY_BEAN does the fragment overload accept options; older
                        // devices use the two-argument call below.
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    // An Activity context can receive the result through ActivityCompat; any other
                    // context falls to a plain start that drops requestCode.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // Options go with the plain start only from JELLY_BEAN on, where
                        // startActivity accepts them.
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
