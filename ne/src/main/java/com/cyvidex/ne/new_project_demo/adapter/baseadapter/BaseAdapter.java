/*
 * Turns a list of T into RecyclerView rows and adds special rows: an empty view that replaces
 * everything while there is no data, and a footer row whose content the caller swaps between a
 * loading view and an end view. Subclasses give the row layout and fill each row in convert, and
 * taps are mapped back through the holder's current position. When load-more is open, a scroll
 * listener added on attach calls scrollLoadMore once the last row is visible. mIsLoading then
 * blocks repeat requests until a footer or data call clears it.
 */
package com.cyvidex.ne.new_project_demo.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with a load-more footer. With openLoadMore the last row is a footer holding the
 * loading view or the end view. When the list reaches a footer that holds the loading view, the
 * load-more listener is asked once for the next page; setLoadMoreData, setNewData or a new footer
 * view arm it again.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of the footer, the empty view and the blank placeholder. */
    protected static final int TYPE_FOOTER_VIEW = 100002;
    protected static final int TYPE_EMPTY_VIEW = 100003;
    protected static final int TYPE_BLANK_VIEW = 100004;

    protected Context mContext;
    protected Context context;
    /**
     * The constructor keeps the caller's list, so setNewData and setLoadMoreData change that same
     * list in place.
     */
    protected List<T> mDatas;
    /**
     * Fixed at construction: while true, the last row is the footer row whether or not it holds a
     * view.
     */
    protected boolean mOpenLoadMore;

    /**
     * When set and mDatas is empty, it is the only row and no footer is shown.
     */
    protected View mEmptyView;
    /**
     * Created lazily and shared by every footer holder, so swapping its child updates the footer
     * row without a notify call.
     */
    protected RelativeLayout mFooterLayout;
    /**
     * Kept so scrollLoadMore can tell whether the footer currently holds the loading view.
     */
    private View mLoadingView;

    protected OnItemClickListeners<T> mItemClickListener;
    protected OnItemLongClickListeners<T> mItemLongClickListener;
    protected BaseRecyclerAdapter.OnItemClickListener<T> mItemChildClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** True from the load-more request until new data or a new footer arrives. */
    private boolean mIsLoading;

    public BaseAdapter(Context context, List<T> datas, boolean openLoadMore) {
        this.mContext = context;
        this.context = context;
        // A null list becomes an empty ArrayList, so mDatas is never null.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
        this.mOpenLoadMore = openLoadMore;
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(ViewHolder holder, T data);

    @Override
    public int getItemCount() {
        // Example: no data with an empty view gives 1; 10 rows with load-more open give 11, with
        // the footer at position 10.
        if (mDatas.isEmpty() && mEmptyView != null) {
            return 1;
        }
        return mDatas.size() + getFooterViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in the same order as getItemCount, so the footer type never appears while
        // the empty view is shown.
        if (mDatas.isEmpty() && mEmptyView != null) {
            return TYPE_EMPTY_VIEW;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER_VIEW;
        }
        if (mDatas.isEmpty()) {
            return TYPE_BLANK_VIEW;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER_VIEW:
                return ViewHolder.create(getFooterLayout());
            case TYPE_EMPTY_VIEW:
                return ViewHolder.create(mEmptyView);
            case TYPE_BLANK_VIEW:
                return ViewHolder.create(new View(mContext));
            default:
                return ViewHolder.create(mContext, getItemLayoutId(), parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Special rows have no entry in mDatas; their position can equal mDatas.size(), so they
        // must not reach bindCommonItem.
        if (viewType == TYPE_FOOTER_VIEW || viewType == TYPE_EMPTY_VIEW || viewType == TYPE_BLANK_VIEW) {
            return;
        }
        bindCommonItem((ViewHolder) holder, position);
    }

    private void bindCommonItem(final ViewHolder holder, final int position) {
        convert(holder, mDatas.get(position));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, because
                // setLoadMoreData inserts rows without rebinding the others. It is -1 while a
                // layout is pending, and the bounds check drops that case.
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos >= 0 && pos < mDatas.size()) {
                    mItemClickListener.onItemClick(holder, mDatas.get(pos), pos);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mItemLongClickListener != null && pos >= 0 && pos < mDatas.size()) {
                    mItemLongClickListener.onItemLongClick(holder, mDatas.get(pos), pos);
                    // Returning true consumes the press, so the click listener does not also fire.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read on attach, so it must be set before setAdapter for the
        // full-width span lookup to be installed.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // footer, empty view and placeholder take a whole row
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isSpecialType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    // Data rows keep the previous lookup's size, or one span if there was none.
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
        if (mOpenLoadMore) {
            recyclerView.addOnScrollListener(mLoadMoreScrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removed on detach so that attaching the adapter again does not register the listener
        // twice.
        recyclerView.removeOnScrollListener(mLoadMoreScrollListener);
    }

    private final RecyclerView.OnScrollListener mLoadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // also called with 0, 0 after a layout, so a short first page loads on
            if (findLastVisibleItemPosition(recyclerView.getLayoutManager()) + 1 == getItemCount()) {
                // Example: 10 rows plus the footer make 11 items; when the footer at position 10
                // is visible, 10 + 1 == 11 and a load is attempted.
                scrollLoadMore();
            }
        }
    };

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (isSpecialType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so the full span is set on each special view as
            // it attaches.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    private boolean isSpecialType(int viewType) {
        return viewType == TYPE_FOOTER_VIEW || viewType == TYPE_EMPTY_VIEW || viewType == TYPE_BLANK_VIEW;
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids also take this branch.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // With several columns the furthest position counts. The -1 returned for other
            // managers only matches an empty list, where scrollLoadMore returns early.
            int max = -1;
            for (int p : last) {
                max = Math.max(max, p);
            }
            return max;
        }
        return -1;
    }

    /**
     * Asks for the next page once, when the footer shows the loading view below real rows.
     */
    private void scrollLoadMore() {
        // Requests are skipped while one is pending, with no listener, or with no rows yet,
        // because the first page comes from elsewhere.
        if (mIsLoading || mLoadMoreListener == null || mDatas.isEmpty()) {
            return;
        }
        // After setLoadEndView or removeFooterView, the loading view is no longer a child of
        // mFooterLayout, so no request is made.
        if (mFooterLayout == null || mLoadingView == null || mLoadingView.getParent() != mFooterLayout) {
            return;
        }
        // The flag is set before the call, so a scroll triggered inside the listener cannot
        // request the same page again.
        mIsLoading = true;
        mLoadMoreListener.onLoadMore(false);
    }

    private RelativeLayout getFooterLayout() {
        if (mFooterLayout == null) {
            mFooterLayout = new RelativeLayout(mContext);
        }
        return mFooterLayout;
    }

    private void addFooterView(View footerView) {
        if (footerView == null) {
            return;
        }
        RelativeLayout footer = getFooterLayout();
        footer.removeAllViews();
        // A view can have only one parent, and addView would throw if it were still attached
        // elsewhere.
        if (footerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) footerView.getParent()).removeView(footerView);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footer.addView(footerView, params);
        // A new footer view ends the pending request, so showing the loading view again lets the
        // next scroll ask for a page.
        mIsLoading = false;
    }

    private View inflate(int layoutId) {
        // The footer layout is passed only so the root layout attributes are read. With
        // attachToRoot false, attaching is left to addFooterView, which sets its own params.
        return LayoutInflater.from(mContext).inflate(layoutId, getFooterLayout(), false);
    }

    /** True for the footer row: the last row while load-more is open. */
    public boolean isFooterView(int position) {
        // Example: with 11 items, positions from 10 upward count as the footer.
        return mOpenLoadMore && getFooterViewCount() > 0 && position >= getItemCount() - 1;
    }

    public int getFooterViewCount() {
        // One row is counted even when the footer holds no view.
        return mOpenLoadMore ? 1 : 0;
    }

    /** Footer shown while the next page loads; it also arms load-more again. */
    public void setLoadingView(int layoutId) {
        // Each call inflates a fresh view, so mLoadingView always names the latest one, which is
        // the view scrollLoadMore checks for.
        mLoadingView = inflate(layoutId);
        addFooterView(mLoadingView);
    }

    /** Footer shown when no more pages follow. Load-more stops until a loading view is set. */
    public void setLoadEndView(int layoutId) {
        addFooterView(inflate(layoutId));
    }

    public void setLoadEndView(View loadEndView) {
        addFooterView(loadEndView);
    }

    /** Empties the footer; it stays in the list as an empty row. */
    public void removeFooterView() {
        if (mFooterLayout != null) {
            mFooterLayout.removeAllViews();
        }
        mIsLoading = false;
    }

    public void setOnItemClickListener(OnItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListeners<T> itemLongClickListener) {
        mItemLongClickListener = itemLongClickListener;
    }

    /** Listener for taps on a child view of a row; the subclass calls it. */
    public void setOnChildClickListener(BaseRecyclerAdapter.OnItemClickListener<T> childClickListener) {
        mItemChildClickListener = childClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /** Replaces all rows. */
    public void setNewData(List<T> datas) {
        // The list is cleared in place, so datas must not be the adapter's own list, or it would
        // already be empty before the copy.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mIsLoading = false;
        notifyDataSetChanged();
    }

    /** Takes the given list as the adapter's rows. */
    public void setData(List<T> datas) {
        // Keeps the given reference, so later changes to the caller's list show after the next
        // notify.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mIsLoading = false;
        notifyDataSetChanged();
    }

    /** Appends the next page. */
    public void setLoadMoreData(List<T> datas) {
        // Example: 10 rows plus 5 new ones are inserted at positions 10 to 14, and the footer
        // moves to 15. A null or empty page inserts nothing but still clears the loading flag.
        int start = mDatas.size();
        if (datas != null && !datas.isEmpty()) {
            mDatas.addAll(datas);
            notifyItemRangeInserted(start, datas.size());
        }
        mIsLoading = false;
    }

    public List<T> getAllDatas() {
        // This is the live list: changes made through it need a notify call to be shown.
        return mDatas;
    }

    public T getItem(int position) {
        // Only data positions are valid; the footer or empty-view position throws
        // IndexOutOfBoundsException.
        return mDatas.get(position);
    }
}
