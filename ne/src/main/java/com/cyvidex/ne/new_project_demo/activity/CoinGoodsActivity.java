/*
 * Shows the coin-priced goods in a two-column paged grid with pull-to-refresh and load-more;
 * tapping an item opens CoinGoodDetailActivity for that item's id. initRev configures rrv,
 * attaches the adapter and requests the first page. The load-more listener and loadGoods share
 * page and reloadPage: the listener records whether the list asked for a reload, and loadGoods
 * advances the page only on a load-more that is not a reload.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CoinMallGoodAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.GoldGoodsActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.SpacesItemDecoration;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

//金币商品

public class CoinGoodsActivity extends BaseTitleActivity {
    @BindView(R.id.rrv)
    RefreshRecyclerView<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> rrv;

    /**
     * Reset on a first load and advanced on each load-more that is not a reload.
     */
    private PageModel page = new PageModel();
    /**
     * Written by onLoadMoreListener before each load-more. loadGoods reads it only when
     * isFirstLoad is false, so a first load ignores any leftover value.
     */
    private boolean reloadPage;
    private CoinMallGoodAdapter adapter;

    @Override
    public String setTitleText() {
        return "精美礼品";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rrv;
    }

    @Override
    public void initView() {
        initRev();
    }

    private void initRev() {
        //初始化下拉刷新
        rrv.setNoDataHint("无商品");
        rrv.setLoadEndViewText("无更多商品");
        rrv.setGridLayoutManager(2);

        //加间隙
        rrv.setItemDecoration(new SpacesItemDecoration(2, ScreenUtil.dp2px(context, 15.0F), true));
        rrv.setOnItemClickListener(new OnItemClickListeners<GoldGoodsActModel.GoldGoodsData.GoldGoodModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, GoldGoodsActModel.GoldGoodsData.GoldGoodModel data, int position) {
                CoinGoodDetailActivity.start(activity, data.getId());
            }
        });
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods(true);
            }
        });

        adapter = new CoinMallGoodAdapter(context, new ArrayList<GoldGoodsActModel.GoldGoodsData.GoldGoodModel>(), true);

        rrv.setAdapter(adapter, false, onLoadMoreListener);
        // The first load runs after setAdapter, so the response has an adapter to fill.
        loadGoods(true);
    }

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            // Requests the next page, or the same page again when isReload is true.
            reloadPage = isReload;
            loadGoods(false);
        }
    };

    /**
     * First load: the page is reset. Load-more with reloadPage false: the page advances by one.
     * Load-more with reloadPage true: the page number stays the same and is requested again.
     */
    private void loadGoods(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else if (!reloadPage) {
            page.sumPage();
        }

        CommonInterface.getGoldGoods(page.getPage(), new AppRequestCallback<GoldGoodsActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    GoldGoodsActModel.GoldGoodsData data = actModel.getData();
                    if (data != null) {
                        List<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> modelList = data.getList();
                        GoldGoodsActModel.GoldGoodsData.Pagination pagination = data.getPagination();
                        // A non-empty list replaces the grid on a first load or is appended on
                        // load-more. A failed response, null data or a null or empty list marks
                        // the grid empty on a first load or ends load-more otherwise.
                        if (modelList != null && modelList.size() > 0) {
                            if (isFirstLoad) {
                                // The total page count from the pagination lets rrv decide when
                                // load-more should stop.
                                rrv.setNewData(modelList, pagination.getTotalPage());
                            } else {
                                rrv.setLoadMoreData(modelList);
                            }
                        } else {
                            if (isFirstLoad) {
                                rrv.setIsEmptyData(true);
                            } else {
                                rrv.setNoMoreData();
                            }
                        }
                    } else {
                        if (isFirstLoad) {
                            rrv.setIsEmptyData(true);
                        } else {
                            rrv.setNoMoreData();
                        }
                    }
                } else {
                    if (isFirstLoad) {
                        rrv.setIsEmptyData(true);
                    } else {
                        rrv.setNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Hides the pull-to-refresh spinner once the request ends.
                rrv.stopRefresh();
            }
        });

    }
}
