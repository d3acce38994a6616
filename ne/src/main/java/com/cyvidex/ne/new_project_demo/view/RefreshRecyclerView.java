/*
 * A compound list view that stacks a pull-to-refresh layout, a RecyclerView and a "no data" panel,
 * and forwards its calls to a BaseAdapter. The caller picks a layout manager and listeners, then
 * calls setAdapter. After that it feeds pages through setNewData and setLoadMoreData and ends a
 * pull with stopRefresh. Item click listeners are stored and handed to the adapter once both a
 * listener and an adapter exist, in whichever order they arrive. The footerViewHasMargin flag
 * chooses between the plain and margin variants of the loading and end footers. setIsEmptyData
 * switches visibility between the list and the no-data panel.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemLongClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView封装
 */

public class RefreshRecyclerView<T> extends LinearLayout {
    private static final String TAG = "RefreshRecyclerView";

    private Context context;

    private MySwipeRefreshLayout srl;
    private RecyclerView rv;
    private LinearLayout ll_no_data;
    private TextView tv_no_data_text;

    /**
     * Stays null until one of the layout-manager setters runs, even though init already gives rv a
     * LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    private BaseAdapter<T> adapter;

    private OnItemClickListeners<T> onItemClickListener;
    private OnItemLongClickListeners<T> itemLongClickListener;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerView.OnScrollListener onScrollChangeListener;

    private View footerLoadingView;
    private View footerLoadingViewWithMargin;
    /**
     * The end footers are inflated once with no parent, so setLoadEndViewText can change their
     * text before the adapter shows them.
     */
    private View footerLoadEndView;
    private View footerLoadEndViewWithMargin;

    private TextView tv_load_end;
    private TextView tv_load_end_margin;
    /**
     * Shared by setLoadingView, showLoadingView, setNoMoreData and both setNewData overloads.
     * setLoadEndView and setAdapter overwrite it.
     */
    private boolean footerViewHasMargin = false;

    /**
     * onclick點擊事件是否設置過
     */
    private boolean onItemClickListenerSeted = false;
    /**
     * Once either flag is true, its listener is never passed to an adapter again. This holds even
     * if setAdapter later supplies a different adapter; later setter calls only replace the stored
     * field.
     */
    private boolean onItemLongClickListenerSeted = false;

    public RefreshRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as root attaches view_rv's content directly into this LinearLayout.
        View parentView = LayoutInflater.from(context).inflate(R.layout.view_rv, this);
        srl = parentView.findViewById(R.id.srl);
        rv = parentView.findViewById(R.id.rv);
        ll_no_data = parentView.findViewById(R.id.ll_no_data);
        tv_no_data_text = parentView.findViewById(R.id.tv_no_data_text);

        rv.setLayoutManager(new LinearLayoutManager(context));

        LayoutInflater inflater = LayoutInflater.from(context);
        footerLoadingView = inflater.inflate(R.layout.load_loading_layout, null);
        footerLoadingViewWithMargin = inflater.inflate(R.layout.load_loading_layout_with_margin, null);

        footerLoadEndView = inflater.inflate(R.layout.load_end_layout, null);
        tv_load_end = footerLoadEndView.findViewById(R.id.tv_load_end);
        footerLoadEndViewWithMargin = inflater.inflate(R.layout.load_end_layout_with_margin, null);
        tv_load_end_margin = footerLoadEndViewWithMargin.findViewById(R.id.tv_load_end_margin);

        initView();
    }

    /**
     * Change animations are turned off and the change duration set to 0, so updating an item
     * redraws it in place. The cast assumes the default item animator is a SimpleItemAnimator.
     */
    private void initView() {
        //srl
        srl.setColorSchemeResources(R.color.app_yellow);
        //rv
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.getItemAnimator().setChangeDuration(0);
    }

    //设置rv的margin
    public void setRvMargin(int left, int top, int right, int bottom){
        // The cast requires rv's parent in view_rv to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        rv.setLayoutParams(params);
    }

    //设置rv的padding
    public void setRvPadding(int left, int top, int right, int bottom){
        rv.setPadding(left, top, right, bottom);
    }

    /**
     * 设置下拉刷新监听
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        srl.setOnRefreshListener(onRefreshListener);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rv.setLayoutManager(layoutManager);
    }

    public void setLinearLayoutManager() {
        layoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(layoutManager);
    }

    public void setGridLayoutManager(int spanCount) {
        layoutManager = new GridLayoutManager(context, spanCount);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * 设置item的点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListeners<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // With no adapter yet, the listener is only stored, and setAdapter applies it later.
        if (!onItemClickListenerSeted && adapter != null && onItemClickListener != null) {
            adapter.setOnItemClickListener(this.onItemClickListener);
            onItemClickListenerSeted = true;
        }
    }

    /**
     * 设置item的长按事件监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListeners<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        if (!onItemLongClickListenerSeted && adapter != null && itemLongClickListener != null) {
            adapter.setOnItemLongClickListener(this.itemLongClickListener);
            onItemLongClickListenerSeted = true;
        }
    }

    /**
     * 设置上拉加载事件监听
     */
    private void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // Called only from setAdapter, so the listener reaches the adapter at the moment the
        // adapter is assigned.
        this.onLoadMoreListener = onLoadMoreListener;
        if (adapter != null && this.onLoadMoreListener != null) {
            adapter.setOnLoadMoreListener(this.onLoadMoreListener);
        }
    }

    /**
     * 添加滚动监听
     */
    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollChangeListener = onScrollListener;
        rv.addOnScrollListener(this.onScrollChangeListener);
    }

    /**
     * 设置item的装饰(例如分割线)
     */
    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            rv.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 设置是否有margin的加载中提示布局，上拉加载时
     */
    public void setLoadingView(boolean footerViewHasMargin) {
        // The footer is given to the adapter as a layout resource id. The pre-inflated loading
        // views are not used here.
        this.footerViewHasMargin = footerViewHasMargin;
        if (adapter != null) {
            if (this.footerViewHasMargin) {
                adapter.setLoadingView(R.layout.load_loading_layout_with_margin);
            } else {
                adapter.setLoadingView(R.layout.load_loading_layout);
            }
        }
    }

    /**
     * 显示加载提示布局，开始上拉加载时
     */
    public void showLoadingView() {
        if (adapter != null) {
            if (footerViewHasMargin) {
                adapter.setLoadingView(R.layout.load_loading_layout_with_margin);
            } else {
                adapter.setLoadingView(R.layout.load_loading_layout);
            }
        }
    }

    /**
     * 设置是否有margin的结束页提示布局，上拉加载结束时
     */
    public void setLoadEndView(boolean footerViewHasMargin) {
        // Only stores the flag; it takes effect at the next setNoMoreData or loading-view call.
        this.footerViewHasMargin = footerViewHasMargin;
    }

    /**
     * 设置没有更多数据的提示文字
     */
    public void setLoadEndViewText(String noMoreDataText) {
        // Null or empty text is ignored and the previous text kept. Both end footers are updated
        // so the text survives a later margin change.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            tv_load_end.setText(noMoreDataText);
            tv_load_end_margin.setText(noMoreDataText);
        }
    }

    /**
     * 设置是否是空数据的显示布局（rv或空数据布局）
     *
     * @param isEmptyData true：数据为空  false：数据不为空
     */
    public void setIsEmptyData(boolean isEmptyData) {
        if (isEmptyData) {
            ll_no_data.setVisibility(VISIBLE);
            rv.setVisibility(GONE);
        } else {
            ll_no_data.setVisibility(GONE);
            rv.setVisibility(VISIBLE);
        }
    }

    /**
     * 設置空佈局提示文字
     */
    public void setNoDataHint(String noDataHint) {
        if (!TextUtils.isEmpty(noDataHint)) {
            tv_no_data_text.setText(noDataHint);
        }
    }

    /**
     * 设置下拉刷新可用
     */
    public void setRefreshEnabled() {
        srl.setEnabled(true);
    }

    /**
     * 设置下拉刷新不可用
     */
    public void setRefreshDisabled() {
        srl.setEnabled(false);
    }

    /**
     * 设置adapter用于刷新列表
     */
    public void setAdapter(BaseAdapter<T> adapter, boolean footerViewHasMargin, OnLoadMoreListener onLoadMoreListener) {
        // Order matters: load-more listener, then loading footer, then pending click listeners,
        // then rv.setAdapter. With a null adapter the field becomes null, but rv keeps whatever
        // adapter it had.
        this.adapter = adapter;

        //设置上拉加载监听
        setOnLoadMoreListener(onLoadMoreListener);
        //设置加载中提示布局
        setLoadingView(footerViewHasMargin);

        if (this.adapter != null) {
            if (!onItemClickListenerSeted && onItemClickListener != null) {
                this.adapter.setOnItemClickListener(onItemClickListener);
                onItemClickListenerSeted = true;
            }
            if (!onItemLongClickListenerSeted && itemLongClickListener != null) {
                this.adapter.setOnItemLongClickListener(itemLongClickListener);
                onItemLongClickListenerSeted = true;
            }

            rv.setAdapter(this.adapter);
        }
    }

    /**
     * 开始刷新，手动调用
     */
    public void startRefresh() {
        // Posting defers the change to the view's message queue, so a call made before layout
        // still shows the spinner. The isRefreshing check skips a redundant set.
        srl.post(new Runnable() {
            @Override
            public void run() {
                if (!srl.isRefreshing()) {
                    srl.setRefreshing(true);
                }
            }
        });
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        srl.post(new Runnable() {
            @Override
            public void run() {
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
            }
        });

        //检查列表是否是空数据
        checkIsEmpty();
    }

    public void stopRefreshNoCheckEmpty() {
        srl.post(new Runnable() {
            @Override
            public void run() {
                if (srl.isRefreshing()) {
                    srl.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 检查是否是空数据
     */
    private void checkIsEmpty() {
        // With no adapter, getAllDatas returns a new empty list, so the no-data panel is shown.
        if (getAllDatas().size() == 0) {
            setIsEmptyData(true);
        } else {
            setIsEmptyData(false);
        }
    }

    /**
     * 更新数据（无分页数据情况）
     */
    public void setNewData(List<T> datas) {
        if (adapter != null) {
            // Null or empty input only shows the no-data panel; the adapter keeps its previous
            // data.
            if (datas == null || datas.size() == 0) {
                setIsEmptyData(true);
            } else {
                setIsEmptyData(false);
                removeFooterView();
                setLoadingView(footerViewHasMargin);
                adapter.setNewData(datas);
            }
        }
    }

    /**
     * 更新数据
     */
    public void setNewData(List<T> datas, int pageCount) {
        if (adapter != null) {
            if (datas == null || datas.size() == 0) {
                setIsEmptyData(true);
            } else {
                // pageCount above 1 means more pages exist, so the loading footer is restored for
                // the next load. Example: pageCount 1 with 5 items sets the data, removes any
                // footer, then shows the "no more data" footer.
                if (pageCount > 1) {
                    setIsEmptyData(false);
                    removeFooterView();
                    setLoadingView(footerViewHasMargin);
                    adapter.setNewData(datas);
                } else {
                    setIsEmptyData(false);
                    adapter.setNewData(datas);
                    removeFooterView();
                    setNoMoreData();
                }
            }
        }
    }

    /**
     * 加载更多数据
     */
    public void setLoadMoreData(List<T> datas) {
        if (adapter != null) {
            // An empty or null page does not change the list; it only swaps the footer for the end
            // view.
            if (datas != null && datas.size() > 0) {
                adapter.setLoadMoreData(datas);
            } else {
                setNoMoreData();
            }
        }
    }

    /**
     * 显示没有更多数据的提示
     */
    public void setNoMoreData() {
        // Any existing footer is removed first, before the end view chosen by footerViewHasMargin
        // is set.
        removeFooterView();

        if (adapter != null) {
            if (footerViewHasMargin) {
                adapter.setLoadEndView(footerLoadEndViewWithMargin);
            } else {
                adapter.setLoadEndView(footerLoadEndView);
            }
        }
    }

    /**
     * 获取所有数据
     */
    public List<T> getAllDatas() {
        // The fallback list is fresh on every call, so changes made to it affect nothing.
        return adapter != null ? adapter.getAllDatas() : new ArrayList<T>();
    }

    /**
     * 获取Item总数(不包括FooterView数量)
     */
    public int getItemCount() {
        return getAllDatas().size();
    }

    /**
     * 移除FooterView
     */
    public void removeFooterView() {
        if (adapter != null && adapter.getFooterViewCount() > 0) {
            adapter.removeFooterView();
        }
    }

    /**
     * 移除指定位置的数据项
     */
    public void removeItem(int position) {
        if (adapter != null) {
            // Edits the adapter's own list in place, then notifies only that one position. An
            // out-of-range position throws IndexOutOfBoundsException from List.remove.
            List<T> datas = adapter.getAllDatas();
            datas.remove(position);
            adapter.notifyItemRemoved(position);
            checkIsEmpty();
        }
    }

    /**
     * 移除某个数据项
     */
    public void removeItem(T model) {
        if (adapter != null) {
            List<T> datas = adapter.getAllDatas();
            // contains and remove use equals, so only the first equal element is removed, followed
            // by a full refresh.
            if (datas.contains(model)) {
                datas.remove(model);
                adapter.notifyDataSetChanged();
                checkIsEmpty();
            }
        }
    }

    /**
     * 清除所有数据
     */
    public void clearDatas() {
        // Clears the adapter's list, or a throwaway list when there is no adapter, then gives the
        // adapter a new empty list. The empty panel is not toggled here.
        getAllDatas().clear();
        if (adapter != null) {
            adapter.setNewData(new ArrayList<T>());
        }
    }

    public RecyclerView getRecyclerView() {
        return rv;
    }

    /**
     * Returns null unless setLayoutManager, setLinearLayoutManager or setGridLayoutManager was
     * called.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
