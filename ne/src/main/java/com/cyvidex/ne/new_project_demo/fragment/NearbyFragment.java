/*
 * Shows a paged feed of posts for one category id and city, with the device location sent in each
 * request, inside a RefreshRecyclerView. initViews reads the arguments and starts the refresh
 * indicator. initData then builds a new adapter through initRv and fetches the first page.
 * Pull-to-refresh and load-more both go through getDatas, which uses a flag to choose between
 * resetting and advancing pageModel. onEvent keeps like counts and like state in step with
 * ThumbEvent messages from EventBus.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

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

public class NearbyFragment extends BaseLazyFragment {
    private static final String TAG = "NearbyFragment";
    @BindView(R.id.rrv)
    RefreshRecyclerView<HomeListActModel.HomeListModel.HomeModel> rrv;
    private NearbyAdapter adapter;
    /**
     * Filters default to empty strings, used when the fragment is created without arguments.
     */
    private String class_id = "";
    private String class_name;
    private String city = "";
    /**
     * Row index of the most recent picture tap, passed on to the image viewer.
     */
    private int positionNow;
    private PageModel pageModel = new PageModel();

    public static NearbyFragment getInstance(String class_id, String class_name, String city) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("class_id", class_id);
        bundle.putString("class_name", class_name);
        bundle.putString("city", city);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            class_id = bundle.getString("class_id");
            class_name = bundle.getString("class_name");
            city = bundle.getString("city");
        }
        rrv.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rrv;
    }


    @Override
    protected void initData() {
        loadData();
    }

    /**
     * initRv runs before each call, so the adapter is rebuilt with an empty list and only the
     * first page is shown afterwards.
     */
    private void loadData() {
        initRv();

        getDatas(true);
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener(){
        @Override
        public void onLoadMore(boolean isReload) {
            getDatas(false);
        }
    };

    /**
     * true resets the page and replaces the shown data; false advances the page and appends to it.
     */
    private void getDatas(final boolean isFirstLoad) {
        if (isFirstLoad) {
            pageModel.resetPage();
        } else {
            pageModel.sumPage();
        }
        // Longitude and latitude are read from LocationUtil on every call, so each refresh or
        // load-more sends the current location together with class_id and city.
        CommonInterface.getHomeList("3", class_id, LocationUtil.getLongitude(getContext()), LocationUtil.getLatitude(getContext()),
                pageModel.getPage(), city, new AppRequestCallback<HomeListActModel>(){
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        HomeListActModel.HomeListModel homeListModel = actModel.getData();
                        if (homeListModel != null){
                            List<HomeListActModel.HomeListModel.HomeModel> modelList = homeListModel.getList();
                            if (modelList != null && modelList.size() > 0){
                                if (isFirstLoad){
                                    // The total page count comes as a string and is parsed to an
                                    // int for setNewData. For example, "5" passes 5 along with the
                                    // first page.
                                    rrv.setNewData(modelList, Integer.parseInt(homeListModel.getTotalPage()));
                                } else {
                                    rrv.setLoadMoreData(modelList);
                                }
                            } else {
                                // A null model and an empty list are handled the same way. On a
                                // first load the empty state shows the "无动态" hint, and on a
                                // load-more the no-more-data footer shows "无更多动态".
                                if (isFirstLoad){
                                    rrv.setIsEmptyData(true);
                                } else {
                                    rrv.setNoMoreData();
                                }
                            }
                        } else {
                            if (isFirstLoad){
                                rrv.setIsEmptyData(true);
                            } else {
                                rrv.setNoMoreData();
                            }
                        }
                    }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // The refresh indicator is stopped in onFinish rather than inside any onSuccess
                // branch.
                rrv.stopRefresh();
            }
        });
    }


    private void initRv() {
        // Starts each rebuild with an empty list; the first page is filled in by setNewData.
        adapter = new NearbyAdapter(this, getContext(), new ArrayList<HomeListActModel.HomeListModel.HomeModel>(), true, false);
        rrv.setAdapter(adapter, true, onLoadMoreListener);
        rrv.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // Row taps need the login check. A post with a non-empty video URL opens the video
                // list, and any other post opens the share details, both by id.
                if (LocalUserModel.isLoginWithJump()) {
                    if (!TextUtils.isEmpty(data.getVideo_url())){
                        VideoListActivity.start(getActivity(), data.getId());
                    } else{
                        ShareDetailsActivity.start(getActivity(), data.getId(), false);
                    }
                }
            }
        });
        adapter.setItemPickureClickListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPostion, int imageIndex, String url, List<String> urlList, ImageView imageView) {
                positionNow = itemPostion;
                // Takes the originals from the tapped row's item and passes them with the
                // thumbnail URL list, the row position and the image index.
                ImageUtils.seeOriginImages(getContext(), ((HomeListActModel.HomeListModel.HomeModel) adapter.getItem(itemPostion)).getOriginal_images(), urlList, positionNow, imageIndex);
            }
        });
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas(true);
            }
        });
        rrv.setLoadEndViewText("无更多动态");
        rrv.setNoDataHint("无动态");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ThumbEvent event){
        List<HomeListActModel.HomeListModel.HomeModel> list = adapter.getAllDatas();
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++){
                HomeListActModel.HomeListModel.HomeModel model = list.get(i);
                if (model.getId().equals(event.getId())){
                    model.setHeart(event.getThumb_num());
                    if (event.isIs_thumb_up()){
                        if (!"1".equals(model.getIs_heart())){
                            model.setIs_heart("1");
                            adapter.notifyItemChanged(i);
                        }
                    } else {
                        if (!"2".equals(model.getIs_heart())){
                            model.setIs_heart("2");
                            adapter.notifyItemChanged(i);
                        }
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
