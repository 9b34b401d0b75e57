/*
 * Runs a paged list of shares. setupRecyclerView wires the refresh and load-more listeners and
 * starts loadRecords. loadRecords and loadMore query on a background thread and hand each result
 * to showShares on the UI thread, which fills the adapter and decides whether load-more stays on.
 * page and totalCount are shared by these calls: they are written on background threads and read
 * in showShares. Both loaders first call checkLogin(true), which opens LoginActivity_ and finishes
 * this activity when the user is not logged in.
 */
package com.github.melreria.qrscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.adapter.ShareListAdapter;
import com.github.melreria.qrscanner.query.ShareQuery;
import com.github.melreria.qrscanner.query.UserQuery;
import com.github.melreria.qrscanner.model.lean.Share;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot-share list: loads Share items for the current AVUser ten at a time, with pull-to-refresh and
 * load-more; loading requires login.
 */
@EActivity(R.layout.activity_hot_share)
public class HotShareActivity
        extends BaseActivity {

    /**
     * Serves both as the query limit and as the last-page test: a result shorter than this turns
     * load-more off.
     */
    private static final int PAGE_SIZE = 10;

    @ViewById
    Toolbar toolbar;
    @ViewById
    UltimateRecyclerView recyclerView;

    /**
     * Created in setupRecyclerView; showShares uses it without a null check, so no load may reach
     * showShares before the views are set up.
     */
    private ShareListAdapter adapter;

    /**
     * Zero-based page index: loadRecords resets it to 0 and loadMore increments it.
     */
    private int page = 0;
    /**
     * Share count from the last refresh; showShares compares the adapter size with it.
     */
    private int totalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.hot_share));

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Load-more starts enabled; the first showShares turns it off when the first page is short
        // or already holds totalCount items.
        recyclerView.reenableLoadmore();
        recyclerView.setEmptyView(R.layout.empty_view, 0);
        recyclerView.setLoadMoreView(R.layout.recycler_view_loading);
        recyclerView.setDefaultOnRefreshListener(new HotShareRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new HotShareLoadMoreListener(this));

        // The first load starts here, once the recycler view and adapter exist.
        loadRecords();
    }

    @Background
    public void loadRecords() {
        // This runs on a background thread; goToLogin is @UiThread, so the navigation it triggers
        // is posted rather than run inline.
        if (checkLogin(true)) {
            showRefresh(true);

            page = 0;
            // The count is fetched before the first page, so showShares already has it when
            // deciding on load-more.
            totalCount = ShareQuery.getInstance().countShares(AVUser.getCurrentUser());
            List<Share> shareList = ShareQuery.getInstance().listPopularShares(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (shareList != null) {
                showShares(shareList, true);
            }

            // Turned off even when the query returned null.
            showRefresh(false);
        }
    }

    /**
     * Returns the login state from UserQuery. With goToLogin true and no login, it also leaves for
     * the login screen, and callers skip their query.
     */
    public boolean checkLogin(boolean goToLogin) {
        boolean isLoggedIn = UserQuery.getInstance().isLoggedIn();
        if (!isLoggedIn && goToLogin) {
            goToLogin();
        }

        return isLoggedIn;
    }

    @UiThread
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity_.class));
        // Finishing after starting login keeps this activity off the back stack.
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
     * page is incremented before querying, so the first load-more asks for page 1; a null result
     * does not roll it back.
     */
    @Background
    public void loadMore() {
        if (checkLogin(true)) {
            page++;
            List<Share> shareList = ShareQuery.getInstance().listPopularShares(AVUser.getCurrentUser(), page, PAGE_SIZE);
            if (shareList != null) {
                showShares(shareList, false);
            }
        }
    }

    @UiThread
    public void showShares(List<Share> shares, boolean first) {
        if (first) {
            // Clearing only on the first page makes a refresh replace the list while load-more
            // appends to it.
            adapter.clear();
        }

        // Null becomes an empty list so addAll and the size checks never see null.
        if (shares == null) {
            shares = new ArrayList<Share>();
        }
        adapter.addAll(shares);

        if (adapter.getItems().size() == 0) {
            adapter.clear();
        }

        // A single notify covers both the clear and the addAll above.
        adapter.notifyDataSetChanged();

        // Full page: the result depends on totalCount, e.g. 20 held of 20 gives false, 10 of 20
        // gives true. A short page is the last one and gives false.
        if (shares.size() == PAGE_SIZE) {
            if (adapter.getItems().size() == totalCount) {
                showLoadMore(false);
            } else {
                showLoadMore(true);
            }
        } else {
            showLoadMore(false);
        }
    }
}
