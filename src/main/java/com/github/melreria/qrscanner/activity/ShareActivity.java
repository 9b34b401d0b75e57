package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.adapter.ShareListAdapter;
import com.github.melreria.qrscanner.model.lean.Share;
import com.github.melreria.qrscanner.query.ShareQuery;
import com.github.melreria.qrscanner.query.UserQuery;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.List;

/**
 * My shares: the signed-in user's shares ten at a time, with pull-to-refresh and load-more. A long
 * press selects; the selected shares can be deleted and one share's password changed.
 */
@EActivity(R.layout.activity_share)
public class ShareActivity extends BaseActivity implements ShareListAdapter.ShareSelectionListener {

    private static final int PAGE_SIZE = 10;

    @ViewById
    Toolbar toolbar;
    @ViewById
    UltimateRecyclerView recyclerView;

    ShareListAdapter adapter;

    private int page = 0;
    private int totalCount = 0;

    @AfterViews
    public void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.lists_my_share));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareListAdapter(this);
        adapter.setSelectionListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(R.layout.empty_view, 0);
        recyclerView.setLoadMoreView(R.layout.recycler_view_loading);
        recyclerView.setDefaultOnRefreshListener(new ShareRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new ShareLoadMoreListener(this));

        loadShares();
    }

    @Background
    public void loadShares() {
        if (checkLoggedIn()) {
            setProgressVisible(true);
            resetSelection();
            page = 0;
            totalCount = ShareQuery.getInstance().countShares(AVUser.getCurrentUser());
            List<Share> shares = ShareQuery.getInstance().listShares(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (shares != null) showShares(shares, true);
            setProgressVisible(false);
        }
    }

    @Background
    public void loadNextPage() {
        if (checkLoggedIn()) {
            page++;
            List<Share> shares = ShareQuery.getInstance().listShares(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (shares != null) showShares(shares, false);
        }
    }

    /**
     * Without a user it opens the login screen and closes this one.
     */
    public boolean checkLoggedIn() {
        boolean loggedIn = UserQuery.getInstance().isLoggedIn();
        if (!loggedIn) goToLogin();
        return loggedIn;
    }

    @UiThread
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity_.class));
        finish();
    }

    @UiThread
    public void resetSelection() {
        adapter.setSelectionMode(ShareListAdapter.MODE_NONE);
        invalidateOptionsMenu();
    }

    @UiThread
    public void setProgressVisible(boolean visible) {
        recyclerView.setRefreshing(visible);
    }

    @UiThread
    public void setLoadMoreEnabled(boolean enable) {
        if (enable) recyclerView.reenableLoadmore();
        else recyclerView.disableLoadmore();
    }

    /**
     * clear=true replaces the list, false appends a page. Load-more stays on while fewer shares
     * are shown than the user has.
     */
    @UiThread
    public void showShares(List<Share> shares, boolean clear) {
        if (clear) adapter.clear();
        adapter.addAll(shares);
        adapter.notifyDataSetChanged();
        setLoadMoreEnabled(adapter.getItems().size() < totalCount);
    }

    @UiThread
    public void updateShare(int position, Share share) {
        adapter.setItemAt(position, share);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (adapter.getSelectionMode() != ShareListAdapter.MODE_NONE) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            invalidateOptionsMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(int position, Share share) {
    }

    @Override
    public void onItemSelectionChanged(int position, Share share) {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (adapter != null) {
            menu.clear();
            // One selected share can be edited or deleted, several only deleted.
            if (adapter.getSelectionMode() == ShareListAdapter.MODE_SINGLE) {
                getMenuInflater().inflate(R.menu.menu_collection_activity, menu);
            } else if (adapter.getSelectionMode() == ShareListAdapter.MODE_MULTIPLE) {
                getMenuInflater().inflate(R.menu.menu_collection_multi_activity, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuEdit:
                if (adapter != null && adapter.findFirstSelected() != -1) {
                    showOptionsDialog(getString(R.string.lists_modify_password), "", adapter.findFirstSelected(),
                            new ShareEditCancelListener(this), new ShareEditCallback(this));
                }
                break;
            case R.id.menuDelete:
                if (adapter != null) {
                    List<Share> shares = adapter.getSelectedItems();
                    showConfirmDialog(getString(R.string.tip), getString(R.string.are_confirm_delete_1) +
                                    shares.size() + getString(R.string.are_confirm_delete_2),
                            getString(R.string.delete), getString(R.string.cancel),
                            new ShareDeleteCallback(this, shares));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletes the shares one by one, then reloads from page 0.
     */
    @Background
    public void deleteShares(List<Share> shares) {
        showLoadingDialog(getString(R.string.tip), getString(R.string.deleting), false, false);
        for (Share share : shares) {
            ShareQuery.getInstance().deleteShare(share);
        }
        dismissLoadingDialog();
        loadShares();
    }

    /**
     * Saves the new password; the dialog closes only on success.
     */
    @Background
    public void editShare(int position, Share share, String password) {
        showLoadingDialog(getString(R.string.tip), getString(R.string.modfying), false, false);
        if (ShareQuery.getInstance().updatePassword(share, password)) {
            showToast(getString(R.string.change_success));
            updateShare(position, share);
            dismissOptionsDialog();
        } else {
            showToast(getString(R.string.change_fail));
        }
        dismissLoadingDialog();
    }
}
