/*
 * Activity that shows the signed-in user's history records in a pull-to-refresh list and lets
 * selected records be deleted after a confirm dialog. initViews sets up the toolbar and list, then
 * starts loadRecords on a background thread. That method checks login, fetches records from
 * RecordManager and sends results back through @UiThread methods that update the list, spinner and
 * load-more state. Long-press selection redraws the options menu to show a delete item; confirming
 * the dialog runs deleteRecords in the background, which removes the records and then reloads the
 * list.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.adapter.RecordAdapter;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.db.dao.RecordManager;
import com.github.melreria.qrscanner.db.model.HistoryRecord;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * History screen listing HistoryRecord items from RecordManager; long-press selection can be deleted
 * after confirmation, and loading requires a logged-in user.
 */
@EActivity(R.layout.activity_history)
public class HistoryBaseActivity
        extends BaseActivity
        implements RecordAdapter.RecordSelectionListener {

    /**
     * loadRecords compares this count with the size of the fetched list to choose the load-more
     * state.
     */
    private static final int PAGE_SIZE = 10;

    @ViewById
    Toolbar toolbar;
    @ViewById
    UltimateRecyclerView recyclerView;

    /**
     * Created in setupRecyclerView and null before that, so the menu callbacks check for null
     * before using it.
     */
    private RecordAdapter adapter;

    /**
     * Set back to 0 on every loadRecords call.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after the views are injected. The toolbar must become the action bar before
     * getSupportActionBar is called, or that call has no action bar to return.
     */
    @AfterViews
    public void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.record));

        setupRecyclerView();
    }

    /**
     * Layout manager and adapter are attached before the list is used, and the selection listener
     * is set so long presses reach onItemLongClick; the method ends by starting the first load.
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this);
        adapter.setSelectionListener(this);
        recyclerView.setAdapter(adapter);

        // The empty layout is shown while the adapter has no items, for example when no records
        // have been saved yet.
        recyclerView.setEmptyView(R.layout.empty_view, 0);
        recyclerView.setDefaultOnRefreshListener(new HistoryRefreshListener(this));
        // Load-more starts disabled; loadRecords switches it on or off once the first result is
        // known.
        recyclerView.disableLoadmore();
        recyclerView.setOnLoadMoreListener(new HistoryLoadMoreListener(this));

        loadRecords();
    }

    @Background
    public void loadRecords() {
        if (checkLogin(true)) {
            showRefresh(true);
            resetAdapter();

            page = 0;
            // The fetch has no page or offset argument, so every call reads the whole result of
            // getRecords.
            List<HistoryRecord> records = RecordManager.getInstance().getRecords();
            if (records != null) {
                if (records.size() == PAGE_SIZE) {
                    showLoadMore(false);
                } else {
                    showLoadMore(true);
                }
                // Passing true clears the adapter first, so a refresh replaces the rows instead of
                // adding them a second time.
                showRecords(records, true);
            }

            showRefresh(false);
        }
    }

    /**
     * Returns the login state reported by UserQuery. A redirect happens only when the user is
     * logged out and goToLogin is true; passing false gives a plain check.
     */
    public boolean checkLogin(boolean goToLogin) {
        boolean isLoggedIn = UserQuery.getInstance().isLoggedIn();
        if (!isLoggedIn && goToLogin) {
            goToLogin();
        }

        return isLoggedIn;
    }

    /**
     * Runs on the UI thread because checkLogin is called from the background load. finish()
     * removes this screen, so Back from the login screen does not come back to it.
     */
    @UiThread
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity_.class));
        finish();
    }

    @UiThread
    public void showRefresh(boolean refresh) {
        recyclerView.setRefreshing(refresh);
    }

    @UiThread
    public void showLoadMore(boolean loadMore) {
        if (loadMore == true) {
            recyclerView.reenableLoadmore();
        } else {
            recyclerView.disableLoadmore();
        }
    }

    /**
     * With first false the records are added after the current rows; with true they replace them.
     * notifyDataSetChanged redraws every row.
     */
    @UiThread
    public void showRecords(List<HistoryRecord> records, boolean first) {
        if (first) {
            adapter.clear();
        }

        adapter.addAll(records);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, HistoryRecord record) {

    }

    /**
     * Invalidating the menu makes onCreateOptionsMenu run again, so the delete item follows the
     * adapter's new selection mode.
     */
    @Override
    public void onItemLongClick(int position, HistoryRecord record) {
        invalidateOptionsMenu();
    }

    /**
     * The delete menu is inflated only in single or multi selection mode, and any other mode
     * leaves the menu empty. Before the adapter exists, the menu is left unchanged.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (adapter != null) {
            int mode = adapter.getSelectionMode();
            if (mode == RecordAdapter.MODE_SINGLE || mode == RecordAdapter.MODE_MULTI) {
                menu.clear();
                getMenuInflater().inflate(R.menu.menu_delete, menu);
            } else {
                menu.clear();
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuDelete:
                if (adapter != null) {
                    // The selected list is captured here and given to the dialog callback. The
                    // message puts its size between the two string parts, for example part one,
                    // then "3", then part two when three rows are selected.
                    final List<HistoryRecord> records = adapter.getSelectedRecords();
                    showConfirmDialog(
                            getString(R.string.tip),
                            getString(R.string.are_confirm_delete_1) + records.size() + getString(R.string.are_confirm_delete_2),
                            getString(R.string.delete),
                            getString(R.string.cancel),
                            new HistoryDeleteConfirmListener(this, records));
                }
                break;

            default:
                break;
        }
        // The superclass handler is called for every item, including after the delete dialog is
        // shown.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the selection and redraws the menu so the delete item goes away; it runs on the UI
     * thread because loadRecords calls it from the background.
     */
    @UiThread
    public void resetAdapter() {
        adapter.setSelectionMode(RecordAdapter.MODE_NONE);
        invalidateOptionsMenu();
    }

    /**
     * Runs in the background. It shows a blocking progress dialog, removes the records through
     * RecordManager, dismisses the dialog and then reloads, so the deleted rows disappear and
     * selection mode is reset.
     */
    @Background
    public void deleteRecords(List<HistoryRecord> records) {
        showLoadingDialog(getString(R.string.tip), getString(R.string.deleting), false, false);

        RecordManager.getInstance().removeRecords(records);

        dismissLoadingDialog();
        loadRecords();
    }
}
