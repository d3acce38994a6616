/*
 * Shows one coin-priced product, chosen by the good_id extra, and lets the user redeem it for
 * coins to a chosen delivery address. initView reads the id, sets up the refresh layout, banner
 * and description image list, then loads the details. The detail response fills the banner, images
 * and text, then either shows an out-of-stock button or fetches the user's coin balance to choose
 * between a not-enough-coins button and the redeem button. The address comes back through
 * onActivityResult into location_id, which redemption requires, and a successful redemption
 * reloads the details.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.CoinGoodActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.utils.SpacesItemDecoration;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//金币商品详情

public class CoinGoodDetailActivity extends BaseTitleActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.btn_coin_dont_enough)
    Button btn_coin_dont_enough;
    @BindView(R.id.btn_redemption)
    Button btn_redemption;

    private GoodImgAdapter goodImgAdapter;
    private String good_id;
    /**
     * Empty until an address is picked in onActivityResult; redemption stops with a toast while it
     * is empty.
     */
    private String location_id = "";

    /**
     * The product id travels under the key good_id, which getIntentData reads back.
     */
    public static void start(Activity oldActivity, String id) {
        Intent intent = new Intent(oldActivity, CoinGoodDetailActivity.class);
        intent.putExtra("good_id", id);

        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "商品详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_good_detail;
    }

    @Override
    public void initView() {
        // Order matters: good_id must be read before getDatas sends it, and inits must create
        // goodImgAdapter before the response handler calls setNewData on it.
        getIntentData();
        inits();
        getDatas();
    }

    //加载数据
    private void getDatas() {
        CommonInterface.getGoldGoodDetail(good_id, new AppRequestCallback<CoinGoodActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {

                if (actModel.isOk()) {
                    CoinGoodActModel.CoinGoodData data = actModel.getData();
                    if (data != null) {
                        CoinGoodActModel.CoinGoodData.CoinGoodModel model = data.getGoods();
                        if (model != null) {
                            //轮播图
                            if (model.getImageList() != null && model.getImageList().length > 0) {
                                banner.setImages(Arrays.asList(model.getImageList()));
                                banner.start();
                            }
                            //介绍图
                            if (model.getDescriptionList() != null && model.getDescriptionList().length > 0) {
                                // With no description images the adapter keeps its current list.
                                goodImgAdapter.setNewData(Arrays.asList(model.getDescriptionList()));
                            }
                            //详情
                            tv_good_name.setText(model.getName());
                            // The price gets the 金币 suffix, so a price "50" shows as 50金币.
                            tv_price.setText(model.getPrice() + "金币");
                            tv_stock.setText(model.getStock());

                            // A stock of "0" shows the out-of-stock button and hides redeem. An
                            // empty stock or any nonzero number goes on to the coin check instead.
                            if (!TextUtils.isEmpty(model.getStock()) && Integer.parseInt(model.getStock()) == 0) {
                                btn_coin_dont_enough.setVisibility(View.VISIBLE);
                                btn_coin_dont_enough.setText("库存不足");
                                btn_redemption.setVisibility(View.GONE);
                            } else {
                                // Both buttons keep their current visibility until the balance
                                // reply arrives.
                                getMyCoin(model.getPrice());
                            }
                        }
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Posting through srl runs setRefreshing(false) on the UI thread.
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    //获取我的金币
    private void getMyCoin(final String price) {
        // Compares the product price with the gold balance of the first user record in the
        // user-info response.
        CommonInterface.getUserInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // This check tests the code "200" directly, not isOk as the other callbacks do.
                if ("200".equals(actModel.getCode())) {
                    UserInfoActModel.UserInfoModel userInfoModel = actModel.getData();
                    if (userInfoModel != null) {
                        List<UserInfoActModel.UserInfoModel.Users> usersList = userInfoModel.getList();
                        if (usersList != null && usersList.size() > 0) {
                            UserInfoActModel.UserInfoModel.Users user = usersList.get(0);
                            String myCoinNum = user.getGold();
                            //计算商品与我的金币数量
                            if (!TextUtils.isEmpty(myCoinNum) && !TextUtils.isEmpty(price)) {
                                // Both values are parsed as doubles and only a strictly greater
                                // price blocks redemption: price 50 against balance 49.5 shows
                                // 金币不足, while price 50 against balance 50 shows redeem. If either
                                // string is empty, neither button changes.
                                Double dMyCoinNum = Double.parseDouble(myCoinNum);
                                Double dPrice = Double.parseDouble(price);
                                if (dPrice > dMyCoinNum) {
                                    btn_coin_dont_enough.setVisibility(View.VISIBLE);
                                    btn_coin_dont_enough.setText("金币不足");
                                    btn_redemption.setVisibility(View.GONE);
                                } else {
                                    btn_coin_dont_enough.setVisibility(View.GONE);
                                    btn_redemption.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void inits() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });

        // Auto-play is off, so the banner changes images only when the user swipes.
        banner.isAutoPlay(false);
        //设置广告图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置广告高度为屏幕宽度
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Setting the height to the screen width makes the full-width banner square.
        bannerParams.height = ScreenUtil.getScreenWidth(context);
        banner.setLayoutParams(bannerParams);

        rv_images.setLayoutManager(new LinearLayoutManager(context));
        rv_images.setNestedScrollingEnabled(false);
        rv_images.addItemDecoration(new SpacesItemDecoration(1, 10, false));
        // The list starts empty and is filled by getDatas through setNewData.
        goodImgAdapter = new GoodImgAdapter(context, new ArrayList<String>(), false);
        rv_images.setAdapter(goodImgAdapter);

    }

    private void getIntentData() {
        good_id = getIntent().getStringExtra("good_id");
    }

    //兑换
    @OnClick(R.id.btn_redemption)
    public void redemption() {
        // Without an address the user only gets a toast; with one, a confirmation dialog comes
        // before the request.
        if (TextUtils.isEmpty(location_id)) {
            SDToast.showToast("请选择收货地址");
        } else {
            DialogUtil.showMentionDialog(context, "兑换", "确认兑换该商品?", "兑换", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The progress dialog stays up until the request's onFinish hides it.
                    DialogUtil.showProgressDialog(context, "正在兑换...", false);
                    CommonInterface.exchangeGood(LocalUserModel.getUser_Id(), good_id, location_id, new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()) {
                                // Reloading the details re-runs the stock and coin checks, so the
                                // buttons reflect the new stock and balance.
                                getDatas();
                            }
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            super.onFinish(resp);
                            DialogUtil.hideProgressDialog();
                        }
                    });
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, null);
        }
    }

    //选择收货地址
    @OnClick({R.id.tv_location})
    public void choseLocation() {
        // Opens the address list in choose mode with request code 0, the code onActivityResult
        // checks for.
        AddressActivity.start(activity, AddressActivity.CHOSE, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address is updated only for request code 0 with RESULT_OK and a non-null parcelable
        // "data" extra; any other result leaves location_id and the address text unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.hasExtra("data")) {
                        UserAddressActModel.UserAddressData.UserAddress address = data.getParcelableExtra("data");
                        if (address != null) {
                            tv_user_info.setText(address.getName() + "    " + address.getMobile());
                            tv_location.setVisibility(View.VISIBLE);
                            // The delivery address and the detail address are joined with no
                            // separator between them.
                            tv_location.setText(address.getDelivery_address() + address.getDetail_address());
                            location_id = address.getId();
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out each description image URL in its own item, loading it into the item's ImageView
     * through GlideUtil.
     */
    class GoodImgAdapter extends BaseAdapter<String> {
        public GoodImgAdapter(Context context, List<String> datas, boolean isOpenLoadMore) {
            super(context, datas, isOpenLoadMore);
        }

        @Override
        protected void convert(ViewHolder holder, String data) {
            ImageView iv = holder.getView(R.id.iv);
            GlideUtil.load(data, iv);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_good_img;
        }
    }

    /**
     * Lets the banner load each entry that getDatas passes to setImages through GlideUtil.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.load(path).into(imageView);
        }
    }
}
