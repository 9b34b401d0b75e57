/*
 * Shows the signed-in user's collected records as a paged list with pull-to-refresh, load-more and
 * single or multiple selection, from which a record's description can be edited or records
 * deleted. The @Background methods run the queries and hand view changes to the @UiThread methods,
 * following AndroidAnnotations' threading. loadFirstPage and loadNextPage share the page counter
 * and totalCount with showRecords, which uses them to decide whether load-more stays on. The
 * adapter's selection mode decides which menu onCreateOptionsMenu inflates, so selection changes
 * call invalidateOptionsMenu. Edits and deletes go through dialogs whose callbacks come back into
 * editRecord and deleteRecords.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.adapter.CollectRecordAdapter;
import com.github.melreria.qrscanner.query.RecordQuery;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.model.lean.Record;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_collect)
public class CollectActivity extends BaseActivity implements CollectRecordAdapter.RecordSelectionListener {

    /**
     * Records per request; a page shorter than this tells showRecords there is nothing more to
     * load.
     */
    private static final int PAGE_SIZE = 10;

    @ViewById
    Toolbar toolbar;
    @ViewById
    com.marshalchen.ultimaterecyclerview.UltimateRecyclerView recyclerView;

    /**
     * Created in setupRecyclerView, so it is null until the views are injected;
     * onCreateOptionsMenu, onOptionsItemSelected and replaceRecord check for that.
     */
    CollectRecordAdapter adapter;

    private int page = 0; // 第一页从0开始
    private int totalCount = 0; // 全部个数

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void initViews() {
        // setSupportActionBar has to come first so getSupportActionBar returns this toolbar's
        // action bar for the up button.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.collect));
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // vertical list of records
        recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(this));

        // create the adapter, set listener and attach it
        adapter = new CollectRecordAdapter(this);
        adapter.setSelectionListener(this);
        recyclerView.setAdapter(adapter);
        // Load-more starts enabled; showRecords turns it off or back on after each page arrives.
        recyclerView.reenableLoadmore();
        recyclerView.setEmptyView(R.layout.empty_view, 0);
        recyclerView.setLoadMoreView(R.layout.recycler_view_loading);
        // Pull-to-refresh and load-more call back into loadFirstPage and loadNextPage, which run
        // off the UI thread.
        recyclerView.setDefaultOnRefreshListener(new CollectRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new CollectLoadMoreListener(this));

        // now, load first page
        loadFirstPage();
    }

    /**
     * Resets paging and reloads from page 0: the count is fetched before the first page, so
     * totalCount is current when showRecords compares against it. A null result leaves the list as
     * it was, and the spinner is still turned off.
     */
    @Background
    public void loadFirstPage() {
        if (checkLoggedIn(true)) {
            setRefreshing(true);
            // Reloading leaves selection mode and rebuilds the menu before the list is replaced.
            resetSelection();
            page = 0;
            totalCount = RecordQuery.getInstance().countCollectedRecords(AVUser.getCurrentUser());
            List<Record> result = RecordQuery.getInstance().listCollectedRecords(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (result != null) showRecords(result, true);
            setRefreshing(false);
        }
    }

    /**
     * Finishes this activity after starting login, so it is not left on the back stack.
     */
    @UiThread
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity_.class));
        finish();
    }

    /**
     * Advances page before querying, so page names the last page requested; page 2 is the third
     * request after a refresh. A null result adds nothing.
     */
    @Background
    public void loadNextPage() {
        if (checkLoggedIn(true)) {
            page++;
            List<Record> result = RecordQuery.getInstance().listCollectedRecords(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (result != null) showRecords(result, false);
        }
    }

    /**
     * Returns the current login state; when it is false and goToLogin is true, the login screen is
     * opened too. Background methods call this, and goToLogin itself is posted to the UI thread.
     */
    public boolean checkLoggedIn(boolean goToLogin) {
        boolean loggedin = UserQuery.getInstance().isLoggedIn();
        if (loggedin) {
        } else {
            if (goToLogin) goToLogin();
        }
        return loggedin;
    }

    @UiThread
    public void setRefreshing(boolean refreshing) {
        recyclerView.setRefreshing(refreshing);
    }

    @UiThread
    public void setLoadMoreEnabled(boolean enable) {
        if (enable) recyclerView.reenableLoadmore();
        else recyclerView.disableLoadmore();
    }

    /**
     * Appends records (clear=true replaces the list) and decides load-more. With totalCount 23,
     * pages 0 and 1 bring 10 each, giving 10 and 20, neither equal to 23, so it stays on; page 2
     * brings 3, fewer than PAGE_SIZE, so it turns off. With totalCount 20, page 1 makes 20 ==
     * totalCount and turns it off without an empty extra request.
     */
    @UiThread
    public void showRecords(List<Record> records, boolean clear) {
        if (clear) adapter.clear();
        // A null list counts as an empty page, which also turns load-more off.
        if (records == null) records = new ArrayList<>();
        adapter.addAll(records);
        if (adapter.getItems().size() == 0) adapter.clear();
        adapter.notifyDataSetChanged();
        if (records.size() == PAGE_SIZE) {
            if (adapter.getItems().size() == totalCount) setLoadMoreEnabled(false);
            else setLoadMoreEnabled(true);
        } else setLoadMoreEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // leave selection mode before leaving the screen
        if (adapter.getSelectionMode() != CollectRecordAdapter.MODE_NONE) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            // Rebuild the menu for the cleared selection.
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posted to the UI thread because loadFirstPage calls it from a background thread.
     */
    @UiThread
    public void resetSelection() {
        adapter.setSelectionMode(CollectRecordAdapter.MODE_NONE);
        invalidateOptionsMenu();
    }

    @Override
    public void onItemClick(int position, Record record) {
    }

    /**
     * The menu depends on the selection mode, so it is rebuilt on every change.
     */
    @Override
    public void onItemSelectionChanged(int position, Record record) {
        invalidateOptionsMenu();
    }

    /**
     * MODE_SINGLE inflates menu_collection_activity, MODE_MULTIPLE inflates
     * menu_collection_multi_activity, and any other mode leaves the menu empty. Before the adapter
     * exists the menu is left untouched.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        if (adapter != null) {
            switch (adapter.getSelectionMode()) {
                case CollectRecordAdapter.MODE_SINGLE:
                    menu.clear();
                    getMenuInflater().inflate(R.menu.menu_collection_activity, menu);
                    break;
                case CollectRecordAdapter.MODE_MULTIPLE:
                    menu.clear();
                    getMenuInflater().inflate(R.menu.menu_collection_multi_activity, menu);
                    break;
                default:
                    menu.clear();
                    break;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            // Edit uses the first selected position; -1 means nothing is selected and no dialog
            // opens. The dialog starts with the record's current description and reports back
            // through CollectEditCallback with the same position.
            case R.id.menuEdit:
                if (adapter != null && adapter.findFirstSelected() != -1) {
                    int position = adapter.findFirstSelected();
                    Record record = adapter.getItems().get(position);
                    showOptionsDialog(getString(R.string.modity_describe), record.getDescription(), position,
                            new CollectEditCancelListener(this), new CollectEditCallback(this));
                }
                break;
            case R.id.menuDelete:
                if (adapter != null) {
                    // The selected records are captured now and handed to CollectDeleteCallback;
                    // the message is prefix + count + suffix, so 3 selected records put 3 between
                    // the two strings.
                    List<Record> items = adapter.getSelectedItems();
                    showConfirmDialog(getString(R.string.tip), getString(R.string.are_confirm_delete_1) +
                                    items.size() + getString(R.string.are_confirm_delete_2),
                            getString(R.string.delete), getString(R.string.cancel),
                            new CollectDeleteCallback(this, items));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes each record in turn, then reloads from page 0, which also refreshes totalCount and
     * resets the selection.
     */
    @Background
    public void deleteRecords(List<Record> records) {
        showLoadingDialog(getString(R.string.tip), getString(R.string.deleting), false, false);
        for (Record record : records) {
            RecordQuery.getInstance().deleteRecord(record);
        }
        dismissLoadingDialog();
        loadFirstPage();
    }

    /**
     * record is null when CollectEditCallback got a negative position, and that is reported as a
     * failed change without a request. On success the row is refreshed and the edit dialog closed;
     * on failure the dialog stays open. The loading dialog is closed in both cases.
     */
    @Background
    public void editRecord(int position, Record record) {
        showLoadingDialog(getString(R.string.tip), getString(R.string.modfying), false, false);
        boolean ok = false;
        if (record != null) {
            ok = RecordQuery.getInstance().updateRecord(record);
        }
        if (ok) {
            showToast(getString(R.string.change_success));
            replaceRecord(position, record);
            dismissOptionsDialog();
        } else {
            showToast(getString(R.string.change_fail));
        }
        dismissLoadingDialog();
    }

    /**
     * Posted to the UI thread because editRecord runs in the background; passes position and
     * record to adapter.insertRecord and redraws the list.
     */
    @UiThread
    public void replaceRecord(int position, Record record) {
        if (adapter != null) {
            adapter.insertRecord(position, record);
            adapter.notifyDataSetChanged();
        }
    }
}
