package com.github.melreria.qrscanner.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.db.model.Record2;
import com.github.melreria.qrscanner.i.FillInDialog;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.util.List;

/**
 * Subclass of HistoryBaseActivity. It inflates activity_history, binds the toolbar and recycler
 * view, and queues all list and dialog updates on the main thread.
 */
public final class HistoryActivity_ extends HistoryBaseActivity
    implements org.a.b.g.a_2, org.a.b.g.b_2
{

    private final org.a.b.g.c_2 onViewChangedNotifier_ = new org.a.b.g.c_2();
    /**
     * Tied to the main looper, so list and dialog updates can be requested from any thread. They
     * run on the UI thread in the order posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass initializes, then restore the previous one
        org.a.b.g.c_2 previousNotifier = org.a.b.g.c_2.a(onViewChangedNotifier_);
        // Registration must happen before super.onCreate. The bundle argument is ignored.
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.b.g.c_2.a(previousNotifier);
        // This is done after the notifier is restored. It goes through the overriding
        // setContentView, which informs this instance's own notifier.
        setContentView(R.layout.activity_history);
    }

    private void registerInjector(Bundle savedInstanceState) {
        org.a.b.g.c_2.a((org.a.b.g.b_2) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Super comes first, so the notifier is informed only after the layout is set and its
        // views can be found.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a((org.a.b.g.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a((org.a.b.g.a_2) this);
    }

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
        // Back is handled here only while this value is below 5. Repeat events from a held key are
        // skipped, and super.onKeyDown runs regardless.
        if (org.a.b.d_2.a() < 5) {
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
    public void a(org.a.b.g.a_2 hasViews) {
        // There are no null checks here. If an id is missing from the layout, the field is left
        // null.
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        recyclerView = ((UltimateRecyclerView) hasViews.findViewById(R.id.recyclerView));
        // This runs after both fields are bound.
        setupToolbar();
    }

    @Override
    public void showToast(String text) {
        handler_.post(new ToastRunnable(this, text));
    }

    @Override
    public void showOptionsDialog(String title, String content, int extra, View.OnClickListener clickListener, final FillInDialog.FillInListener callback) {
        handler_.post(new OptionsDialogRunnable(this, title, content, extra, clickListener, callback));
    }

    @Override
    public void showLoadingDialog(String title, String content, boolean showTitle, boolean showProgress) {
        handler_.post(new LoadingDialogRunnable(this, title, content, showTitle, showProgress));
    }

    @Override
    public void showConfirmDialog(String title, String content, String confirm, String cancel, final com.afollestad.materialdialogs.n.j callback) {
        handler_.post(new ConfirmDialogRunnable(this, title, content, confirm, cancel, callback));
    }

    @Override
    public void dismissLoadingDialog() {
        handler_.post(new DismissLoadingRunnable(this));
    }

    @Override
    public void dismissOptionsDialog() {
        handler_.post(new DismissOptionsRunnable(this));
    }

    @Override
    public void hideMessageDialog() {
        handler_.post(new HideMessageRunnable(this));
    }

    @Override
    public void showMessageDialog(String title, String content, String action) {
        handler_.post(new MessageDialogRunnable(this, title, content, action));
    }

    @Override
    public void showEmptyView() {
        handler_.post(new ShowEmptyRunnable(this));
    }

    @Override
    public void hideEmptyView() {
        handler_.post(new HideEmptyRunnable(this));
    }

    @Override
    public void setRefreshing(boolean value) {
        // This is posted rather than applied directly, so calls such as setRefreshing followed by
        // showRecords run in that order on the UI thread.
        handler_.post(new SetRefreshingRunnable(this, value));
    }

    @Override
    public void showRecords(List<Record2> records, boolean refreshable) {
        handler_.post(new ShowRecordsRunnable(this, records, refreshable));
    }

    @Override
    public void setEmpty(boolean empty) {
        handler_.post(new SetEmptyRunnable(this, empty));
    }

    @Override
    public void saveRecords(List<Record2> records) {
        // The two storage calls below go to org.a.b.a_2, not to handler_.
        org.a.b.a_2.a(new SaveRecordsTask(this, "", 0, "", records));
    }

    @Override
    public void loadRecords() {
        org.a.b.a_2.a(new LoadRecordsTask(this, "", 0, ""));
    }

    public static class IntentBuilder_
        extends org.a.b.a.a_2<HistoryActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HistoryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // This requires an attached fragment, because a detached platform fragment has a null
            // getActivity().
            super(fragment.getActivity(), HistoryActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            super(fragment.r(), HistoryActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void a(int requestCode) {
            // The order of preference is support fragment, then platform fragment, then the
            // context. A builder made from a Context always takes the last branch.
            if (fragmentSupport_!= null) {
                fragmentSupport_.a(c, requestCode);
            } else {
                if (fragment_ != null) {
                    // The request-code overload that takes a third argument is available only from
                    // JELLY_BEAN, so older releases use the shorter call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(c, requestCode, a);
                    } else {
                        fragment_.startActivityForResult(c, requestCode);
                    }
                } else {
                    // Outside an Activity no result can be returned, so requestCode is dropped on
                    // this path.
                    if (b instanceof Activity) {
                        android.support.v4.app.d_2.a(((Activity) b), c, requestCode, a);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            b.startActivity(c, a);
                        } else {
                            b.startActivity(c);
                        }
                    }
                }
            }
        }
    }

}
