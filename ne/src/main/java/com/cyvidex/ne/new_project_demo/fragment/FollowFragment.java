/*
 * Shows a paged feed in a RefreshRecyclerView, loaded with getHomeList using "1", the device's
 * longitude and latitude, and a shared page counter. initViews wires image-load pausing during
 * scrolls, the adapter, tap handlers and pull-to-refresh. initData and pull-to-refresh both call
 * loadData(true) only when a user is logged in; otherwise they show the empty state with the hint
 * "未登录". loadData(false), from the load-more listener, appends the next page. onEvent applies like
 * changes from ThumbEvent to matching items already in the list.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoListActivity;
import com.cyvidex.ne.new_project_demo.adapter.NearbyAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.event.ThumbEvent;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.ImageUtils;
import com.cyvidex.ne.new_project_demo.utils.LocationUtil;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class FollowFragment extends BaseLazyFragment {

    @BindView(R.id.rrv)
    RefreshRecyclerView<HomeListActModel.HomeListModel.HomeModel> rrv;

    private NearbyAdapter adapter;
    /**
     * Index of the item whose picture was last tapped; it is passed on to
     * ImageUtils.seeOriginImages.
     */
    private int positionNow;

    private static FollowFragment fragment;
    /**
     * Reset for each first load and advanced by sumPage for each load more.
     */
    private PageModel pageModel = new PageModel();

    /**
     * Each call returns a new instance.
     */
    public static FollowFragment getInstance() {
        return new FollowFragment();
    }

    @Override
    public void initViews() {
        rrv.startRefresh();
        rrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list is dragged or settling and resume when it
                // stops, so images are not fetched for items scrolled past.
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
                    default:
                    break;
                }
            }
        });
        // The adapter starts empty; rrv fills it later through setNewData or setLoadMoreData.
        adapter = new NearbyAdapter(this, getContext(), new ArrayList(), true, true);
        rrv.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // Nothing opens when isLoginWithJump returns false. Otherwise, posts with a video
                // URL open the video list and all others open the details screen.
                if (LocalUserModel.isLoginWithJump()) {
                    if (!TextUtils.isEmpty(data.getVideo_url()))
                        VideoListActivity.start(getActivity(), data.getId());
                    else
                        ShareDetailsActivity.start(getActivity(), data.getId(), false);
                }
            }
        });
        adapter.setItemPickureClickListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPostion, int imageIndex, String url, List<String> urlList, ImageView img) {
                positionNow = itemPostion;
                // The viewer gets the tapped item's original images together with the list of
                // shown URLs and the tapped index.
                ImageUtils.seeOriginImages(getContext(), adapter.getItem(itemPostion).getOriginal_images(),
                        urlList, positionNow, imageIndex);
            }
        });
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats initData's login check, so a logged-out user who pulls to refresh sees
                // the empty state instead of a request.
                if (LocalUserModel.isLogin()) {
                    rrv.setNoDataHint("无动态");
                    loadData(true);
                } else {
                    rrv.setIsEmptyData(true);
                    rrv.setNoDataHint("未登录");
                }
            }
        });
        rrv.setNoDataHint("无动态");
        rrv.setLoadEndViewText("无更多动态");
        // onLoadMoreListener is declared further down, but its initializer runs when the fragment
        // is constructed, so it is already set by the time initViews runs.
        rrv.setAdapter(adapter, true, onLoadMoreListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rrv;
    }


    @Override
    protected void initData() {
        if (LocalUserModel.isLogin()) {
            rrv.setNoDataHint("无动态");
            loadData(true);
        } else {
            rrv.setIsEmptyData(true);
            rrv.setNoDataHint("未登录");
        }
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            loadData(false);
        }
    };

    /**
     * isFirstLoad decides both the page and the outcome: true resets the page and replaces the
     * list, false advances the page and appends.
     */
    private void loadData(final boolean isFirstLoad) {
        if (isFirstLoad) {
            pageModel.resetPage();
        } else
            pageModel.sumPage();
        CommonInterface.getHomeList("1", "",
                LocationUtil.getLongitude(getContext()), LocationUtil.getLatitude(getContext()),
                pageModel.getPage(), "", new AppRequestCallback<HomeListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        HomeListActModel.HomeListModel homeListModel = actModel.getData();
                        if (homeListModel != null) {
                            List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                            if (modelList != null && modelList.size() > 0) {
                                if (isFirstLoad) {
                                    // getTotalPage is parsed with Integer.parseInt, which throws
                                    // NumberFormatException on a null or non-numeric value.
                                    rrv.setNewData(modelList, Integer.parseInt(homeListModel.getTotalPage()));
                                } else
                                    rrv.setLoadMoreData(modelList);
                            } else {
                                // An empty first page shows the empty state, while an empty later
                                // page shows the no-more-data footer.
                                if (isFirstLoad) {
                                    rrv.setIsEmptyData(true);
                                } else
                                    rrv.setNoMoreData();
                            }
                        } else {
                            if (isFirstLoad) {
                                rrv.setIsEmptyData(true);
                            } else
                                rrv.setNoMoreData();
                        }
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        // Stops the spinner in onFinish for every request this method sends.
                        rrv.stopRefresh();
                    }
                });
    }

    /**
     * Runs on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ThumbEvent event) {
        List<HomeListActModel.HomeListModel.HomeModel> allDatas = adapter.getAllDatas();
        if (allDatas != null && allDatas.size() > 0) {
            for (int i = 0; i < allDatas.size(); i++) {
                HomeListActModel.HomeListModel.HomeModel model = allDatas.get(i);
                // Items are matched by id, and only the first match is updated. The heart count is
                // always copied, but the item is redrawn only when the like flag changes; for
                // example, is_heart "2" with a thumbs-up event becomes "1" and triggers
                // notifyItemChanged.
                if (model.getId().equals(event.getId())) {
                    model.setHeart(event.getThumb_num());
                    if (event.isIs_thumb_up()) {
                        if (!"1".equals(model.getIs_heart())) {
                            model.setIs_heart("1");
                            adapter.notifyItemChanged(i);
                        }
                    } else {
                        if (!"2".equals(model.getIs_heart())) {
                            model.setIs_heart("2");
                            adapter.notifyItemChanged(i);
                        }
                    }
                    break;
                }
            }
        }
    }
}
