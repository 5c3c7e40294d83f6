package com.library.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * RecyclerView with pull-to-refresh and load-more callbacks.
 * Refresh: a downward drag of at least 60dp that ends with the list at its top calls onRefresh.
 * Load more: scrolling down to the end of the list calls onLoadMore once; the next change of the
 * adapter's data ends that load and calls onLoaded, and only then can the end trigger again.
 * Each is off until enabled.
 */
public class RefreshLoadMoreRecycleView extends BaseRecyclerView {

    private static final int REFRESH_DISTANCE_DP = 60;

    private boolean isRefreshEnable;
    private boolean isLoadMoreEnable;
    private boolean isLoadingMore;
    private float mDownY;
    private IOnScrollListener mListener;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public RefreshLoadMoreRecycleView(Context context) {
        super(context);
    }

    public RefreshLoadMoreRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLoadMoreRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRefreshEnable(boolean enable) {
        isRefreshEnable = enable;
    }

    /**
     * Also ends a load still waiting for data, so a new list can load its pages again.
     */
    public void setLoadMoreEnable(boolean enable) {
        isLoadMoreEnable = enable;
        isLoadingMore = false;
    }

    public void setListener(IOnScrollListener listener) {
        mListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    private void onDataChanged() {
        if (isLoadingMore) {
            isLoadingMore = false;
            if (mListener != null) {
                mListener.onLoaded();
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && isLoadMoreEnable && !isLoadingMore && !canScrollVertically(1)) {
            isLoadingMore = true;
            if (mListener != null) {
                mListener.onLoadMore();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float distance = ev.getY() - mDownY;
                if (isRefreshEnable && !canScrollVertically(-1)
                        && distance >= REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface IOnScrollListener {
        void onRefresh();

        void onLoadMore();

        void onLoaded();
    }
}
