// Stand-in for UltimateRecyclerView's UltimateRecyclerView: a FrameLayout holding a RecyclerView
// inside a SwipeRefreshLayout (pull to refresh), an empty view (a layout shown while the adapter
// has no rows) and a load-more footer whose coming into view calls the OnLoadMoreListener.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {
    /** Empty-view policy: while the adapter is empty only the empty view shows. */
    public static final int EMPTY_CLEAR_ALL = 0;

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyContainer;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            adapterChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            adapterChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            adapterChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            adapterChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            adapterChanged();
        }
    };
    private UltimateViewAdapter adapter;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadMoreLayout;
    private boolean loadMoreEnabled;
    private boolean isLoadingMore;
    private int itemsCountAtLoadMore;
    private int emptyViewPolicy = EMPTY_CLEAR_ALL;
    private boolean hasEmptyView;

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * Builds its views in code and passes attrs only to FrameLayout; the library inflates its own
     * layout and reads its styled attributes.
     */
    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(swipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyContainer = new FrameLayout(context);
        emptyContainer.setVisibility(View.GONE);
        addView(emptyContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(observer);
        adapter.setLoadMore(loadMoreLayout, loadMoreEnabled);
        updateEmptyView();
    }

    /**
     * Shows the layout in place of the list while the adapter has no rows.
     */
    public void setEmptyView(int emptyResourceId, int emptyViewPolicy) {
        this.emptyViewPolicy = emptyViewPolicy;
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(emptyResourceId, emptyContainer, true);
        hasEmptyView = true;
        updateEmptyView();
    }

    public void setLoadMoreView(int layoutResId) {
        loadMoreLayout = layoutResId;
        updateLoadMore();
    }

    public void reenableLoadmore() {
        loadMoreEnabled = true;
        updateLoadMore();
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
        updateLoadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setDefaultOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    private void updateLoadMore() {
        if (adapter != null) {
            adapter.setLoadMore(loadMoreLayout, loadMoreEnabled);
        }
    }

    /**
     * A load that brought a different number of rows ends the wait for more.
     */
    private void adapterChanged() {
        if (isLoadingMore && adapter.getAdapterItemCount() != itemsCountAtLoadMore) {
            isLoadingMore = false;
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (adapter == null || !hasEmptyView) {
            return;
        }
        boolean empty = adapter.getAdapterItemCount() == 0;
        emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty && emptyViewPolicy == EMPTY_CLEAR_ALL ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Asks for more once the footer (the last position) is in view, until the rows change.
     */
    private void checkLoadMore() {
        if (onLoadMoreListener == null || adapter == null || isLoadingMore || !adapter.hasFooter()
                || adapter.getAdapterItemCount() == 0) {
            return;
        }
        int lastPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            lastPosition = Math.max(lastPosition, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
        }
        if (lastPosition >= adapter.getItemCount() - 1) {
            isLoadingMore = true;
            itemsCountAtLoadMore = adapter.getAdapterItemCount();
            onLoadMoreListener.loadMore(itemsCountAtLoadMore, lastPosition);
        }
    }
}
