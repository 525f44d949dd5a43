// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A RecyclerView with a refresh header row before and a load-more footer row after the app's rows.
 * A downward drag that starts at the top, or refresh(), calls onRefresh; the last app row coming
 * into view calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter footView;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    /**
     * This style and the loading-more one are stored but never read: header and footer show text
     * only, while the library animates a loading indicator of the chosen style.
     */
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    /** Row count when onLoadMore last ran; a layout alone does not ask again for the same count. */
    private int lastLoadCount = -1;
    private float downY;
    private boolean fromTop;

    private final Runnable layoutCheck = new Runnable() {
        @Override
        public void run() {
            checkLoadMore(true);
        }
    };
    private final Runnable scrollCheck = new Runnable() {
        @Override
        public void run() {
            checkLoadMore(false);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new ArrowRefreshHeader(context);
        footView = new LoadingMoreFooter(context);
    }

    static void showRow(View row, boolean show) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        lp.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        row.setLayoutParams(lp);
        row.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null && getLayoutManager() != null) {
            scrollToPosition(0);
        }
        startRefresh();
    }

    public void refreshComplete() {
        isRefreshing = false;
        refreshHeader.setRefreshing(false);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        footView.setState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        footView.setState(noMore && loadingMoreEnabled ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    private void startRefresh() {
        if (!pullRefreshEnabled || loadingListener == null || isRefreshing) {
            return;
        }
        isRefreshing = true;
        lastLoadCount = -1;
        refreshHeader.setRefreshing(true);
        loadingListener.onRefresh();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        lastLoadCount = -1;
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                fromTop = atTop();
                break;
            case MotionEvent.ACTION_UP:
                // Refresh starts only when a drag that began at the top is released more than 50
                // dp lower; no header follows the finger during the drag, as the library's header
                // does while pulled.
                float pull = 50 * getResources().getDisplayMetrics().density;
                if (fromTop && atTop() && ev.getY() - downY > pull) {
                    startRefresh();
                }
                fromTop = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                fromTop = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The first app row (or nothing) sits at the top edge; the hidden header has no height. */
    private boolean atTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) <= 1 && first.getTop() >= getPaddingTop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        removeCallbacks(layoutCheck);
        post(layoutCheck);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Runnable check = dy > 0 ? scrollCheck : layoutCheck;
        removeCallbacks(check);
        post(check);
    }

    private void checkLoadMore(boolean fromLayout) {
        if (loadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing
                || wrapAdapter == null || getLayoutManager() == null) {
            return;
        }
        int count = wrapAdapter.inner.getItemCount();
        if (count == 0 || (fromLayout && count == lastLoadCount)) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            last = lm.getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(lm.getChildAt(lm.getChildCount() - 1));
        }
        // position 0 is the header, so the last app row sits at position count
        if (last < count) {
            return;
        }
        isLoadingData = true;
        lastLoadCount = count;
        footView.setState(LoadingMoreFooter.STATE_LOADING);
        loadingListener.onLoadMore();
    }

    /** Each header or footer holder gets a box of its own; the one row moves into the box being bound. */
    private static class RowHolder extends ViewHolder {
        private final View row;

        RowHolder(View row) {
            super(new FrameLayout(row.getContext()));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            this.row = row;
            hold();
        }

        void hold() {
            if (row.getParent() != itemView) {
                if (row.getParent() instanceof ViewGroup) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                ((ViewGroup) itemView).addView(row);
            }
        }
    }

    /** Puts the header before and the footer after the app's adapter; hands the app's rows their own positions. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int n) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int n) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int n) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int n) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return new RowHolder(viewType == TYPE_HEADER ? refreshHeader : footView);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).hold();
            } else {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof RowHolder) {
                ((RowHolder) holder).hold();
            } else {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }
    }
}
