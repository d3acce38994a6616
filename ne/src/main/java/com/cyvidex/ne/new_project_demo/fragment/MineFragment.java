/*
 * Shows the signed-in user's profile header and a two-column staggered grid of that user's posts,
 * with pull to refresh, load-more and a long-press mark on one item at a time. initView builds the
 * grid and adapter first, then loads the header through UserInfoView and the first page through
 * CommonInterface. A successful request hands the returned list to DataService with a tab tag. The
 * adapter is filled only in dataEvent, an EventBus subscriber on the main thread that takes lists
 * whose first item carries that same tag. isLoadMore tells dataEvent whether to replace the data
 * or append to it.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoListActivity;
import com.cyvidex.ne.new_project_demo.adapter.RecommendAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemLongClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.SBaseFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.service.DataService;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.view.UserInfoView;
import com.cyvidex.ne.new_project_demo.widget.CustomSwipeToRefresh;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MineFragment extends SBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.uiv)
    UserInfoView uiv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cstr)
    CustomSwipeToRefresh cstr;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    private RecommendAdapter adapter;
    private PageModel page = new PageModel();
    private boolean isLoadMore;
    private static MineFragment fragment;
    /**
     * Adapter position of the item currently marked by a long press, or -1 when no item is marked.
     */
    private int longClickedPosition = -1;

    public MineFragment() {
    }

    public static MineFragment getInstance() {
        if (fragment == null) {
            fragment = new MineFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Returns whatever user the header view holds.
     */
    public UserInfoActModel.UserInfoModel.Users getUser() {
        return uiv.getUser();
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The adapter must exist before initData runs, because loadDynamics sets it on the
        // RecyclerView.
        initRecyclerView();
        initData();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing. Pull to refresh is therefore only enabled while the header is fully
                // shown.
                if (verticalOffset >= 0) {
                    cstr.setEnabled(true);
                } else {
                    cstr.setEnabled(false);
                }
            }
        });
    }

    private void initData() {
        uiv.getUserInfo();
        loadDynamics();
    }

    private void loadDynamics() {
        // Until a list arrives, the grid stays hidden and the nested scroll view shows in its
        // place.
        rv.setAdapter(adapter);
        rv.setVisibility(View.GONE);
        nsv.setVisibility(View.VISIBLE);
        CommonInterface.getUserDynamics(page.getPage(), LocalUserModel.getUser_Id(), new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                HomeListActModel.HomeListModel homeListModel = actModel.getData();
                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    // A first load is never an append, so dataEvent will replace the adapter data.
                    isLoadMore = false;
                    if (modelList != null) {
                        rv.setVisibility(View.VISIBLE);
                        nsv.setVisibility(View.GONE);
                        // Only the tagged list is sent out here; the grid itself is filled when
                        // dataEvent receives it.
                        DataService.startService(getContext(), modelList, "我的");
                    } else {
                        cstr.post(new Runnable() {
                            @Override
                            public void run() {
                                cstr.setRefreshing(false);
                            }
                        });
                    }
                } else {
                    cstr.post(new Runnable() {
                        @Override
                        public void run() {
                            cstr.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                cstr.post(new Runnable() {
                    @Override
                    public void run() {
                        cstr.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        cstr.setColorSchemeResources(R.color.app_yellow);
        cstr.setOnRefreshListener(this);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // columns on its own, and the scroll listener below calls invalidateSpanAssignments on
        // every scroll state change instead.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv.setLayoutManager(staggeredGridLayoutManager);

        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero duration, notifyItemChanged for the long-press
        // mark redraws the item in place with no crossfade.
        rv.getItemAnimator().setChangeDuration(0);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) rv.getLayoutManager();
                sglm.invalidateSpanAssignments();
                // Image requests pause while the list is dragged or settling and resume once it is
                // idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(getContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(getContext()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(getContext()).pauseRequests();
                        break;

                }
            }
        });

        // Shows the spinner for the first load that initView starts right after this method.
        cstr.post(new Runnable() {
            @Override
            public void run() {
                cstr.setRefreshing(true);
            }
        });
        // Starts with an empty list; rows arrive only through dataEvent.
        adapter = new RecommendAdapter(getContext(), new ArrayList<HomeListActModel.HomeListModel.HomeModel>(), true, this);
        adapter.setLoadingView(R.layout.load_loading_layout_with_margin);
        adapter.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // A tap while an item is marked only clears the mark and opens nothing. Example:
                // long-press item 4, then tap item 7. Item 4 is unmarked and longClickedPosition
                // goes back to -1, and a second tap on item 7 opens it.
                if (longClickedPosition >= 0) {
                    adapter.getAllDatas().get(longClickedPosition).setLongClicked(false);
                    adapter.notifyItemChanged(longClickedPosition);
                    longClickedPosition = -1;
                } else {
                    // A non-empty video URL opens the video list; anything else opens the share
                    // details page, both keyed by the item id.
                    if (!TextUtils.isEmpty(data.getVideo_url())) {
                        VideoListActivity.start(activity, data.getId());
                    } else {
                        ShareDetailsActivity.start(activity, data.getId(), false);
                    }
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemLongClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // At most one item is marked. The old one is cleared and redrawn before the new
                // position is stored and marked.
                if (longClickedPosition >= 0) {
                    adapter.getAllDatas().get(longClickedPosition).setLongClicked(false);
                    adapter.notifyItemChanged(longClickedPosition);
                }
                longClickedPosition = position;
                data.setLongClicked(true);
                adapter.notifyItemChanged(longClickedPosition);
            }
        });
        //加载更多
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Setting isLoadMore first makes dataEvent append this page instead of replacing
                // the data.
                isLoadMore = true;
                page.sumPage();
                CommonInterface.getUserDynamics(page.getPage(), LocalUserModel.getUser_Id(), new AppRequestCallback<HomeListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        HomeListActModel.HomeListModel homeListModel = actModel.getData();
                        if (homeListModel != null) {
                            List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                            if (modelList != null) {
                                // Uses the same tag as the first load, so dataEvent accepts the
                                // list and appends it because isLoadMore is true.
                                DataService.startService(getContext(), modelList, "我的");
                            } else {
                                cstr.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        cstr.setRefreshing(false);
                                    }
                                });
                            }
                        } else {
                            cstr.post(new Runnable() {
                                @Override
                                public void run() {
                                    cstr.setRefreshing(false);
                                }
                            });
                        }
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        cstr.post(new Runnable() {
                            @Override
                            public void run() {
                                cstr.setRefreshing(false);
                            }
                        });
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataEvent(List<HomeListActModel.HomeListModel.HomeModel> data) {
        // Null or empty input ends paging with the end footer. It returns before the first item is
        // read for its tag.
        if (data == null || data.isEmpty()) {
            adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
            return;
        }
        // Only lists tagged with the same string this fragment passes to DataService are taken;
        // lists with any other tag are ignored.
        String flag = data.get(0).getTab_type();
        if ("我的".equals(flag)) {
            if (isLoadMore) {
                if (data.size() == 0) {
                    adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                } else {
                    adapter.setLoadMoreData(data);
                }
            } else {
                // A first page replaces all data and keeps the loading footer for further pages.
                longClickedPosition = -1;
                adapter.setNewData(data);
                cstr.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the header as well as the grid, and restarts at the first page with
        // isLoadMore false so dataEvent replaces the data.
        uiv.getUserInfo();
        isLoadMore = false;
        page.resetPage();
        // Any end footer is swapped back for the loading view so paging can continue after the
        // refresh.
        adapter.removeFooterView();
        adapter.setLoadingView(R.layout.load_loading_layout_with_margin);
        CommonInterface.getUserDynamics(page.getPage(), LocalUserModel.getUser_Id(), new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getUserDynamics", sdResponse.getResult());
                HomeListActModel.HomeListModel homeListModel = actModel.getData();
                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    if (modelList != null) {
                        rv.setVisibility(View.VISIBLE);
                        nsv.setVisibility(View.GONE);
                        DataService.startService(getContext(), modelList, "我的");
                    } else {
                        // Unlike the first load, a refresh that returns no list swaps the grid
                        // back out for the nested scroll view.
                        rv.setVisibility(View.GONE);
                        nsv.setVisibility(View.VISIBLE);
                        cstr.post(new Runnable() {
                            @Override
                            public void run() {
                                cstr.setRefreshing(false);
                            }
                        });
                    }
                } else {
                    rv.setVisibility(View.GONE);
                    nsv.setVisibility(View.VISIBLE);
                    cstr.post(new Runnable() {
                        @Override
                        public void run() {
                            cstr.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                cstr.post(new Runnable() {
                    @Override
                    public void run() {
                        cstr.setRefreshing(false);
                    }
                });
            }
        });
    }
}
