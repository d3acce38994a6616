/*
 * Runs the gold-coin mall screen: the user's gold balance, a one-image banner, and a two-column
 * paged grid of goods. initView styles the status bar, starts the banner and sets up the list,
 * then requests the first page. onResume fetches the balance again each time the screen comes
 * back. Swipe-to-refresh and the list's load-more both go through loadGoods, which shares the page
 * counter between them. Pull-to-refresh works only while the app bar is fully expanded, and taps
 * on the shortcut rows open other screens.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CoinMallGoodAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.GoldGoodsActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.SpacesItemDecoration;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoldCoinMallActivity extends BaseTitleActivity {


    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.rrv)
    RefreshRecyclerView<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> rrv;
    /**
     * One counter serves both refresh and load-more. Refresh resets it, and load-more advances it
     * after a reply.
     */
    private CoinMallGoodAdapter adapter;
    private PageModel page = new PageModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_mall;
    }

    @Override
    public void initView() {
        // setStatusBarColor exists only from API 21. Older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        initBanner();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is requested on every resume, not only in initView, so a value changed on
        // another screen shows on return.
        getMyCoinInfo();
    }

    private void getMyCoinInfo() {
        CommonInterface.getUserInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Only the first user in the returned list is read. A missing list, an empty list
                // or an empty gold string leaves the label's previous text in place.
                UserInfoActModel.UserInfoModel infoModel = actModel.getData();
                if (infoModel != null) {
                    List<UserInfoActModel.UserInfoModel.Users> users = infoModel.getList();
                    if (users != null && users.size()>0){
                        UserInfoActModel.UserInfoModel.Users userInfo = users.get(0);
                        String gold = userInfo.getGold();
                        if (!TextUtils.isEmpty(gold)){
                            tv_gold.setText(gold);
                        }
                    }
                }
            }
        });
    }

    private void initBanner() {
        banner.isAutoPlay(true);
        // The banner receives drawable resource ids, not URLs. GlideImageLoader passes each one
        // straight to GlideUtil.load.
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.banner_coin);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.start();
    }

    private void initRecyclerView() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadGoods(true);
            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // scrolls up. For example, -40 stops any running spinner and disables the pull, so
                // the gesture scrolls the bar instead of refreshing.
                if (verticalOffset >= 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });
        rrv.setNoDataHint("无商品");
        rrv.setLoadEndViewText("无更多商品");
        // The list's own refresh is turned off because srl owns the pull gesture.
        rrv.setRefreshDisabled();
        rrv.setGridLayoutManager(2);
        // Two columns with 15 dp spacing, converted to pixels for this screen's density.
        rrv.setItemDecoration(new SpacesItemDecoration(2, ScreenUtil.dp2px(context, 15), false));
        // The adapter starts empty. Rows arrive later through setNewData and setLoadMoreData.
        adapter = new CoinMallGoodAdapter(context, new ArrayList<>(), true);
        rrv.setOnItemClickListener(new OnItemClickListeners<GoldGoodsActModel.GoldGoodsData.GoldGoodModel>() {
            @Override
            public void onItemClick(ViewHolder holder, GoldGoodsActModel.GoldGoodsData.GoldGoodModel data, int position) {
                CoinGoodDetailActivity.start(activity, data.getId());
            }
        });
        rrv.setAdapter(adapter, false, onLoadMoreListener);
        // The first page is requested here, once per creation, while onResume refreshes only the
        // balance.
        loadGoods(true);

    }

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            loadGoods(false);
        }
    };

    /**
     * true resets to the first page and replaces the list. false moves to the next page and
     * appends. The page counter moves to the next page only once a load-more request succeeds.
     */
    private void loadGoods(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        }
        // Worked case: after resetPage the counter holds its first page p, and a refresh asks for
        // p. Each load-more asks for counter+1. After two load-more replies the counter is p+2, so
        // the next request is p+3.
        CommonInterface.getGoldGoods(isFirstLoad ? page.getPage() : page.getPage() + 1, new AppRequestCallback<GoldGoodsActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The counter moves up on any reply that reaches onSuccess, before isOk() or the
                // list contents are checked.
                if (!isFirstLoad) {
                    page.sumPage();
                }
                // Not ok, null data and an empty list all end the same way: a first load shows the
                // empty state, and a load-more marks the end of the list.
                if (actModel.isOk()) {
                    GoldGoodsActModel.GoldGoodsData data = actModel.getData();
                    if (data != null) {
                        List<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> modelList = data.getList();
                        GoldGoodsActModel.GoldGoodsData.Pagination pagination = data.getPagination();
                        if (modelList != null && modelList.size() > 0) {
                            if (isFirstLoad) {
                                // The total page count comes from pagination and goes to rrv along
                                // with the first page.
                                rrv.setNewData(modelList,pagination.getTotalPage());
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
                // Posting to srl stops the spinner on its next pass through the message queue,
                // after the rows set above.
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }


    @OnClick(R.id.ll_redemption_record)
    public void redemptionRecord() {
        // Opens the redemption history.
        Intent intent = new Intent(context, RedemptionRecordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_rules)
    public void rules() {
        // Opens the coin rules page.
        Intent intent = new Intent(context, CoinRulesActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_present_list)
    public void goodList() {
        // Opens the full goods list.
        Intent intent = new Intent(context, CoinGoodsActivity.class);
        startActivity(intent);
    }



    //设置Banner
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Banner calls this for each image; path here is one of the drawable ids from
            // initBanner.
            GlideUtil.load(path).into(imageView);
        }
    }

    @Override
    public String setTitleText() {
        // Title shown in the title bar supplied by BaseTitleActivity.
        return "金币商城";
    }
}
