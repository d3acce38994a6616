/*
 * Shows one user's posts in a two-column staggered grid with pull-to-refresh and paged loading.
 * initView reads the user id from the arguments, builds the grid, then requests the current page
 * through CommonInterface.getUserDynamics; initData, onRefresh and the load-more listener all
 * share the same page counter and the same userId. A successful response does not fill the adapter
 * directly: a non-null list is handed to DataService with the tab tag "动态", and the adapter is
 * filled only in dataEvent, an EventBus subscriber. dataEvent uses isLoadMore to choose between
 * appending and replacing, so that flag must match the most recent request. longClickedPosition
 * records the single item marked by a long press, and marking is allowed only on the logged-in
 * user's own list.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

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
import com.cyvidex.ne.new_project_demo.service.DataService;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicFragment extends SBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current page number. It is reset by onRefresh and resetUserId and advanced by sumPage before
     * each load-more request; initData sends whatever value it holds.
     */
    private PageModel page = new PageModel();
    private RecommendAdapter adapter;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.mv)
    RecyclerView mv;

    /**
     * Starts as an empty string until the arguments supply a value. It is sent with every request
     * and compared with the logged-in user's id before a long press may mark an item.
     */
    private String userId = "";
    /**
     * Holds -1 when no item is marked; otherwise it is the index in adapter.getAllDatas() of the
     * one item set long-clicked. It goes back to -1 whenever the list is cleared or replaced, so
     * it never points past the list.
     */
    private int longClickedPosition = -1;

    private static DynamicFragment fragment;

    /**
     * Set to true when a load-more request starts and back to false by onRefresh and by initData
     * when a list arrives. dataEvent reads it to decide whether the delivered list is appended or
     * replaces the current items.
     */
    private boolean isLoadMore;

    /**
     * Each call returns a new instance. The user id travels in the
     * arguments under the key "userId", which initView reads.
     */
    public static DynamicFragment getInstance(String userId) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initView() {
        // A fragment created without getInstance has no arguments, and userId then stays empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("userId"))
                userId = getArguments().getString("userId");
        }
        // The grid must be built first because initData's callbacks use adapter and srl.
        initRecyclerView();
        initData();
    }

    /**
     * Switches the fragment to another user and requests that user's posts from the first page.
     * The old items stay visible until dataEvent replaces them, or until the response has no list
     * or fails and they are cleared.
     */
    public void resetUserId(String user_id) {
        userId = user_id;
        page.resetPage();
        initData();
    }

    private void initData() {
        // The request is for page.getPage(), the first page after a reset, or whatever page the
        // counter currently holds.
        CommonInterface.getUserDynamics(page.getPage(), userId, new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getUserDynamics", sdResponse.getResult());
                HomeListActModel.HomeListModel homeListModel = actModel.getData();
                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    // Cleared here so the list that dataEvent receives next replaces the grid
                    // instead of being appended.
                    isLoadMore = false;
                    if (modelList != null) {
                        // An empty but non-null list is passed on as well; the spinner for this
                        // branch is stopped in onFinish.
                        DataService.startService(getContext(), modelList, "动态");
                    } else {
                        // A missing list means there are no posts. Existing items are cleared and
                        // the mark is dropped so that longClickedPosition cannot index into an
                        // empty list.
                        if (adapter.getAllDatas() != null && adapter.getAllDatas().size() > 0) {
                            adapter.getAllDatas().clear();
                            longClickedPosition = -1;
                            adapter.notifyDataSetChanged();
                        }
                        // setRefreshing is queued with post, so it runs after the view's pending
                        // work.
                        srl.post(new Runnable() {
                            @Override
                            public void run() {
                                srl.setRefreshing(false);
                            }
                        });
                    }
                } else {
                    if (adapter.getAllDatas() != null && adapter.getAllDatas().size() > 0) {
                        adapter.getAllDatas().clear();
                        longClickedPosition = -1;
                        adapter.notifyDataSetChanged();
                    }
                    srl.post(new Runnable() {
                        @Override
                        public void run() {
                            srl.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed request also empties the grid, so items from an earlier request are not
                // left showing.
                if (adapter.getAllDatas() != null && adapter.getAllDatas().size() > 0) {
                    adapter.getAllDatas().clear();
                    longClickedPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // The branch that hands data to DataService does not stop the spinner itself, so
                // it is stopped here.
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);

        // Two columns stacked vertically; items of different heights fill whichever column is
        // shorter.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mv.setLayoutManager(staggeredGridLayoutManager);
        // Gap handling is off, so spans are recalculated by invalidateSpanAssignments on each
        // scroll-state change to rebalance the columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((SimpleItemAnimator) mv.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mv.getItemAnimator()).setChangeDuration(0);
        mv.setPadding(0, 0, 0, 0);
        mv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        // Shows the spinner for the first load that initView starts right after this method.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });

        // The adapter starts with an empty list; items arrive only through dataEvent.
        adapter = new RecommendAdapter(getContext(), new ArrayList<HomeListActModel.HomeListModel.HomeModel>(), true, null);
        // The loading footer is swapped for load_end_layout once a page comes back empty, and
        // onRefresh puts it back.
        adapter.setLoadingView(R.layout.load_loading_layout);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The flag and the page are set before the request, so the request asks for the
                // next page and dataEvent appends the result.
                isLoadMore = true;
                page.sumPage();
                CommonInterface.getUserDynamics(page.getPage(), userId, new AppRequestCallback<HomeListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        HomeListActModel.HomeListModel homeListModel = actModel.getData();
                        if (homeListModel != null) {
                            List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                            // A null or empty page marks the end of the list, and the footer
                            // becomes the end view.
                            if (modelList != null && modelList.size() > 0) {
                                DataService.startService(getContext(), modelList, "动态");
                            } else {
                                adapter.setLoadEndView(R.layout.load_end_layout);
                                srl.setRefreshing(false);
                            }
                        } else {
                            adapter.setLoadEndView(R.layout.load_end_layout);
                            srl.setRefreshing(false);
                        }

                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        srl.setRefreshing(false);
                    }
                });
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // A tap while an item is marked only clears the mark and opens nothing; the next
                // tap opens the item.
                if (longClickedPosition >= 0) {
                    adapter.getAllDatas().get(longClickedPosition).setLongClicked(false);
                    adapter.notifyItemChanged(longClickedPosition);
                    longClickedPosition = -1;
                } else {
                    // Posts with a video URL open the video list; all other posts open the share
                    // details screen.
                    if (!TextUtils.isEmpty(data.getVideo_url())) {
                        VideoListActivity.start(activity, data.getId());
                    } else
                        ShareDetailsActivity.start(activity, data.getId(), false);
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemLongClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // Marking is allowed only when this list belongs to the logged-in user.
                if (LocalUserModel.getUser_Id().equals(userId)) {
                    // The previous mark is cleared first, so at most one item is marked at any
                    // time.
                    if (longClickedPosition >= 0) {
                        adapter.getAllDatas().get(longClickedPosition).setLongClicked(false);
                        adapter.notifyItemChanged(longClickedPosition);
                    }
                    longClickedPosition = position;
                    data.setLongClicked(true);
                    adapter.notifyItemChanged(longClickedPosition);
                }
            }
        });
        mv.setAdapter(adapter);
    }

    /**
     * Reloads from the first page and restores the loading footer, so paging works again after an
     * earlier end view.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        page.resetPage();
        adapter.removeFooterView();
        adapter.setLoadingView(R.layout.load_loading_layout);
        CommonInterface.getUserDynamics(page.getPage(), userId, new AppRequestCallback<HomeListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                HomeListActModel.HomeListModel homeListModel = actModel.getData();
                if (homeListModel != null) {
                    List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                    if (modelList != null) {
                        // Unlike initData, this path leaves the current items in place when no
                        // list comes back.
                        DataService.startService(getContext(), modelList, "动态");
                    } else {
                        srl.setRefreshing(false);
                    }
                } else {
                    srl.setRefreshing(false);
                }

            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * Runs on the main thread, so the adapter and srl can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataEvent(List<HomeListActModel.HomeListModel.HomeModel> data) {
        // A null or empty list shows the end footer whatever its tab.
        if (data != null && !data.isEmpty()) {
            // Only the first item's tab type is checked; lists tagged for other tabs are ignored.
            if ("动态".equals(data.get(0).getTab_type())) {
                // The flag set by the most recent request decides whether the list is appended or
                // replaces the grid.
                if (isLoadMore) {
                    if (data.size() == 0) adapter.setLoadEndView(R.layout.load_end_layout);
                    else adapter.setLoadMoreData(data);
                } else {
                    // A replacement list stops the refresh and puts back the loading footer, so
                    // the next page can load.
                    adapter.setNewData(data);
                    longClickedPosition = -1;
                    srl.setRefreshing(false);
                    adapter.removeFooterView();
                    adapter.setLoadingView(R.layout.load_loading_layout);
                }
            }
        } else {
            adapter.setLoadEndView(R.layout.load_end_layout);

        }


    }

}
