/*
 * Shows the recommended home feed in a two-column staggered grid, with pull-to-refresh, load-more,
 * taps that need a login, and in-place like updates. initData, onRefresh and the load-more
 * listener each call CommonInterface.getHomeList with tab "2", an empty filter, the device
 * location and the current page. Their callbacks never put items into the adapter: they pass lists
 * to DataService.startService tagged "推荐" and only decide when to show the end footer from
 * totalPage. The adapter is filled only by homeEvent, an EventBus subscriber for lists of these
 * models, which reads isLoadMore to replace or append. onEvent updates likes from ThumbEvent.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoListActivity;
import com.cyvidex.ne.new_project_demo.adapter.RecommendAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.service.DataService;
import com.cyvidex.ne.new_project_demo.utils.LocationUtil;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: RecommendFragment
 * @Description: 首页推荐
 */

public class RecommendFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mv)
    RecyclerView mv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private RecommendAdapter adapter;
    /**
     * Set to true by the load-more listener and to false by onRefresh and by a successful initial
     * load. homeEvent reads it when a list arrives, so it must already hold the right value by
     * then.
     */
    private boolean isLoadMore = false;
    /**
     * Reset by onRefresh, advanced by the load-more listener, and used as it stands by the initial
     * load in loadData.
     */
    private PageModel pageModel = new PageModel();
    private static RecommendFragment fragment;

    public static RecommendFragment getInstance() {
        // Each call creates a new fragment.
        return new RecommendFragment();
    }

    @Override
    public void initViews() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);

        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 0 is GAP_HANDLING_NONE, so the layout manager does not move items between columns on its
        // own; span assignments are recomputed on each scroll-state change below.
        staggeredGridLayoutManager.setGapStrategy(0);
        mv.setLayoutManager(staggeredGridLayoutManager);
        mv.setPadding(0, 0, 0, 0);
        ((SimpleItemAnimator) mv.getItemAnimator()).setSupportsChangeAnimations(false);
        mv.getItemAnimator().setChangeDuration(0);


        // Image requests are paused while the grid is dragged or flinging and resumed once it is
        // idle, so images are not loaded for cells that only scroll past.
        mv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        //空闲状态
                        Glide.with(RecommendFragment.this.getContext()).resumeRequests();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        //滚动当中
                        Glide.with(RecommendFragment.this.getContext()).pauseRequests();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        //滚动后惯性滑动
                        Glide.with(RecommendFragment.this.getContext()).pauseRequests();
                        break;
                    }
                }
            }

        });

        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });

        // The adapter starts empty and gets its rows only through homeEvent. It is attached to the
        // RecyclerView later, in loadData.
        adapter = new RecommendAdapter(getContext(), new ArrayList<HomeListActModel.HomeListModel.HomeModel>(), true, this);
        // The loading footer stays until setLoadEndView replaces it, or until onRefresh removes
        // the footer and puts it back.
        adapter.setLoadingView(R.layout.load_loading_layout_with_margin);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {

                // Set before the request so that homeEvent appends the arriving list rather than
                // replacing the grid.
                isLoadMore = true;
                pageModel.sumPage();
                CommonInterface.getHomeList("2", "", LocationUtil.getLongitude(RecommendFragment.this.getContext()), LocationUtil.getLatitude(RecommendFragment.this.getContext()), pageModel.getPage(), "", new AppRequestCallback<HomeListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        HomeListActModel.HomeListModel homeListModel = actModel.getData();
                        if (homeListModel != null) {
                            List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                            // Only a non-empty page is forwarded to DataService; an empty or
                            // missing page just shows the end footer.
                            if (modelList != null && modelList.size() > 0) {
                                DataService.startService(RecommendFragment.this.getContext(), modelList, "推荐");
                            } else {
                                adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                            }

                            // totalPage is compared as a string: "0" or "1" means there is no
                            // further page, while any other value, such as "3", leaves load-more
                            // active.
                            if ("0".equals(homeListModel.getTotalPage()) || "1".equals(homeListModel.getTotalPage())) {
                                adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                            }
                        } else {
                            adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                        }

                    }

                    @Override
                    protected void onError(SDResponse resp) {
                        super.onError(resp);
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        // onFinish runs after both success and error, so the spinner always stops;
                        // it is posted to run on the layout's own queue.
                        srl.post(new Runnable() {
                            @Override
                            public void run() {
                                srl.setRefreshing(false);
                            }
                        });
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // Nothing opens unless LocalUserModel.isLoginWithJump returns true.
                if (LocalUserModel.isLoginWithJump()) {
                    // Items with a non-empty video URL open VideoListActivity; all others open
                    // ShareDetailsActivity.
                    if (!TextUtils.isEmpty(data.getVideo_url())) {
                        VideoListActivity.start(RecommendFragment.this.getActivity(), data.getId());
                    } else {
                        ShareDetailsActivity.start(RecommendFragment.this.getActivity(), data.getId(), false);
                    }
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initData() {
        // The first load uses pageModel as it stands, without resetting it.
        loadData();
    }

    private void loadData() {
        // The adapter is attached here, so initViews must have created it before initData runs.
        mv.setAdapter(adapter);
        //不直接new数据，请求网络获取数据
        CommonInterface.getHomeList("2", "", LocationUtil.getLongitude(getContext()), LocationUtil.getLatitude(getContext()), pageModel.getPage(), "", new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                Log.e("getRecommend", sdResponse.getResult());
                HomeListActModel.HomeListModel homeListModel = actModel.getData();

                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    // The flag is reset only when the response has data; a null data block leaves
                    // it as it was.
                    isLoadMore = false;

                    if (modelList != null) {
                        // A list is forwarded even when it is empty, unlike in the load-more path,
                        // so homeEvent can show the no-data panel.
                        DataService.startService(RecommendFragment.this.getContext(), modelList, "推荐");
                    }
                    if ("0".equals(homeListModel.getTotalPage()) || "1".equals(homeListModel.getTotalPage())) {
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                } else {
                    adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                LogUtil.e("getRecommend", resp.getThrowable().getMessage());
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    /**************** 这里是获取到数据后的处理逻辑。***************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeEvent(List<HomeListActModel.HomeListModel.HomeModel> data) {
        // An empty or null list on a fresh load clears the grid and shows the no-data panel in its
        // place; during load-more the rows already shown stay. Both cases show the end footer.
        if (data == null || data.isEmpty()) {
            if (!isLoadMore) {
                adapter.setNewData(new ArrayList<HomeListActModel.HomeListModel.HomeModel>());
                ll_no_data.setVisibility(View.VISIBLE);
                mv.setVisibility(View.GONE);
            }
            adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
        } else {
            // A list is applied only when its first item's tab type is "推荐"; lists of the same
            // type with another tab in that field are ignored here.
            if ("推荐".equals(data.get(0).getTab_type())) {
                if (isLoadMore) {
                    if (data.size() == 0) {
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    } else {
                        adapter.setLoadMoreData(data);
                    }
                } else {
                    adapter.setNewData(data);
                    srl.setRefreshing(false);

                    // The panel choice is based on the adapter's full list after setNewData, not
                    // on the list that arrived.
                    int dataSize = adapter.getAllDatas().size();
                    if (dataSize > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        mv.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                        mv.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Returns whether the grid can scroll further up for a negative direction, or down otherwise.
     * Example: scroll range 1500 and extent 500 give a range of 1000; at offset 0 scrolling up is
     * false, and at offset 999 scrolling down is false because 999 < 999 fails. A range of 0 means
     * everything fits, so both directions are false.
     */
    public boolean canScrollVertically(int direction) {
        final int offset = mv.computeVerticalScrollOffset();
        final int range = mv.computeVerticalScrollRange() - mv.computeVerticalScrollExtent();
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            return offset < range - 1;
        }
    }

    /**
     * If the grid is already at the top, a refresh is started. Otherwise the grid first jumps to
     * position 0, and the refresh starts only if none is running. Both paths post the refresh so
     * the spinner shows before the request goes out.
     */
    public void refreshWithLoad() {
        if (!canScrollVertically(-1)) {
            srl.post(new Runnable() {
                @Override
                public void run() {
                    srl.setRefreshing(true);
                    onRefresh();
                }
            });
            return;
        } else {
            mv.scrollToPosition(0);
            if (!srl.isRefreshing()) {
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(true);
                        onRefresh();
                    }
                });
            }
        }
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        // Going back to the first page means removing the old footer, which may be the end view
        // from an earlier load, and putting the loading view back so load-more works again.
        pageModel.resetPage();
        adapter.removeFooterView();
        adapter.setLoadingView(R.layout.load_loading_layout_with_margin);

        CommonInterface.getHomeList("2", "", LocationUtil.getLongitude(getContext()), LocationUtil.getLatitude(getContext()), pageModel.getPage(), "", new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                Log.e("getRecommend", sdResponse.getResult());

                HomeListActModel.HomeListModel homeListModel = actModel.getData();
                // There is no onError override here; onFinish still stops the spinner after a
                // failure.
                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    if (modelList != null) {
                        DataService.startService(RecommendFragment.this.getContext(), modelList, "推荐");
                    }
                    if ("0".equals(homeListModel.getTotalPage()) || "1".equals(homeListModel.getTotalPage())) {
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });

            }
        });

    }

    /***
     * 界面中点赞收藏更新数据
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ThumbEvent event) {
        // Finds the first item whose id matches the event and sets its like count. is_heart is set
        // to "1" for liked and "2" for not liked. notifyItemChanged runs only when that flag
        // changes: a liked event for an item already at "1" updates the count without a redraw.
        // The subscriber runs on the thread that posted the event.
        List<HomeListActModel.HomeListModel.HomeModel> allDatas = adapter.getAllDatas();
        if (allDatas == null || allDatas.size() <= 0) {
            return;
        }
        for (int i = 0; i < allDatas.size(); i++) {
            HomeListActModel.HomeListModel.HomeModel model = allDatas.get(i);
            if (model.getId().equals(event.getId())) {
                //更新点赞数
                model.setHeart(event.getThumb_num());
                if (event.isIs_thumb_up()) {
                    //是否被赞
                    if (!"1".equals(model.getIs_heart())) {
                        model.setIs_heart("1");
                        adapter.notifyItemChanged(i);
                    }
                } else {
                    //是否被赞
                    if (!"2".equals(model.getIs_heart())) {
                        model.setIs_heart("2");
                        adapter.notifyItemChanged(i);
                    }
                }
                // Ids are taken as unique, so the scan stops at the first match.
                break;
            }
        }
    }
}
