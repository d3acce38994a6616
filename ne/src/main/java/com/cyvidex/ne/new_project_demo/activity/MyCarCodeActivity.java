/*
 * Shows the signed-in user's car codes in a paged pull-to-refresh list, and shows the ll_no_code
 * panel instead when a first load finds nothing. onResume and pull-to-refresh call loadData(true),
 * which resets the page and replaces the rows. The load-more listener calls loadData(false), which
 * appends rows. The page model and the isRetryingLoadMore flag are shared by the listener and
 * loadData. Tapping a row opens the sticker success screen for that code's id, the buy button
 * opens the sticker purchase screen, and CarCodeAdapter fills each row with the plate and a masked
 * phone number.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.CarCodeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCarCodeActivity extends BaseTitleActivity {
    @BindView(R.id.rrv)
    RefreshRecyclerView<CarCodeListActModel.CarCodeListData.CarCode> rrv;
    @BindView(R.id.ll_no_code)
    LinearLayout ll_no_code;
    /**
     * Holds the page number the next request asks for. loadData resets it on a first load and
     * advances it on a normal load-more, so no other state tracks paging.
     */
    private PageModel page = new PageModel();
    /**
     * Set by the load-more listener and cleared inside loadData on every call, so it affects only
     * the request that follows.
     */
    private boolean isRetryingLoadMore;
    /**
     * Load-more asks for the next page, or asks again for the same page when isReload is true.
     * The page counter moves forward before the request is sent.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            // The flag must be set before loadData runs, because loadData reads it to decide
            // whether to advance the page.
            isRetryingLoadMore = isReload;
            loadData(false);
        }
    };

    private CarCodeAdapter adapter;

    /**
     * Starts the screen with no extras, because the user id is read from LocalUserModel when data
     * loads.
     */
    public static void start(Activity oldActivity) {
        Intent intent = new Intent(oldActivity, MyCarCodeActivity.class);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "我的挪车码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_car_code;
    }

    @Override
    public void initView() {
        initRev();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refetches from the first page each time the screen comes back to the
        // foreground, for example on return from the purchase or success screen.
        loadData(true);
    }

    private void initRev() {
        // The adapter starts empty with load-more enabled. Rows reach it only through
        // rrv.setNewData and rrv.setLoadMoreData in loadData.
        adapter = new CarCodeAdapter(this, new ArrayList<CarCodeListActModel.CarCodeListData.CarCode>(), true);
        rrv.setOnItemClickListener(new OnItemClickListeners<CarCodeListActModel.CarCodeListData.CarCode>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, CarCodeListActModel.CarCodeListData.CarCode
                    data, int position) {
                // Passes "self_code" together with the tapped code's id.
                GetCarStickerSuccessActivity.start(activity, "self_code", data.getId());
            }
        });
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        rrv.setLoadEndViewText("无更多挪车码");
        rrv.setNoDataHint("无挪车码");
        // The listener registered here is the only caller of loadData(false).
        rrv.setAdapter(adapter, false, onLoadMoreListener);

    }

    /**
     * When isFirstLoad is true, the page is reset and the list is replaced. When it is false, the
     * page moves on by one (unless a load-more is being retried) and the rows are appended.
     */
    private void loadData(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else if (!isRetryingLoadMore) {
            page.sumPage();
        }
        // The flag is cleared before the request goes out. For example, on page 2 a normal
        // load-more asks for page 3, and a retry after that asks for page 3 again instead of page
        // 4.
        isRetryingLoadMore = false;
        // The call is asynchronous. page.getPage() is read now, so later changes to page do not
        // alter this request.
        CommonInterface.getMyCarCode(LocalUserModel.getUser_Id(), page.getPage(),
                new AppRequestCallback<CarCodeListActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if (actModel.isOk()) {
                            CarCodeListActModel.CarCodeListData data = actModel.getData();
                            if (data != null) {
                                List<CarCodeListActModel.CarCodeListData.CarCode> carCodeList = data.getList();
                                CarCodeListActModel.CarCodeListData.Pagination pagination = data.getPagination();
                                // A non-empty list hides the empty panel, shows the list, and then
                                // replaces or appends rows depending on isFirstLoad.
                                if (carCodeList != null && carCodeList.size() > 0) {
                                    ll_no_code.setVisibility(View.GONE);
                                    rrv.setVisibility(View.VISIBLE);
                                    if (isFirstLoad) {
                                        rrv.setNewData(carCodeList);
                                    } else {
                                        rrv.setLoadMoreData(carCodeList);
                                    }
                                    // Paging ends here only when the total is a single page. With
                                    // more pages, the end is reached when a later load-more
                                    // returns an empty list and takes the else branch below.
                                    if (pagination.getTotalPage() == 1) {
                                        rrv.setNoMoreData();
                                    }
                                } else if (isFirstLoad) {
                                    rrv.setVisibility(View.GONE);
                                    ll_no_code.setVisibility(View.VISIBLE);
                                } else {
                                    rrv.setNoMoreData();
                                }
                            } else if (isFirstLoad) {
                                rrv.setVisibility(View.GONE);
                                ll_no_code.setVisibility(View.VISIBLE);
                            } else {
                                rrv.setNoMoreData();
                            }
                        } else if (isFirstLoad) {
                            rrv.setVisibility(View.GONE);
                            ll_no_code.setVisibility(View.VISIBLE);
                        } else {
                            rrv.setNoMoreData();
                        }
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        // The refresh indicator is stopped here and not in onSuccess, so the ok,
                        // empty and not-ok branches above do not each have to stop it.
                        rrv.stopRefreshNoCheckEmpty();
                    }
                });
    }

    @OnClick(R.id.tv_buy_now)
    public void buyNow() {
        GetCarStickerActivity.start(activity);
    }

    /**
     * A non-static inner adapter that binds each CarCode into the item_car_code row layout.
     */
    class CarCodeAdapter extends BaseAdapter<CarCodeListActModel.CarCodeListData.CarCode> {

        public CarCodeAdapter(Context context, List<CarCodeListActModel.CarCodeListData.CarCode> datas, boolean
                isOpenLoadMore) {
            super(context, datas, isOpenLoadMore);
        }

        @Override
        protected void convert(ViewHolder holder, CarCodeListActModel.CarCodeListData.CarCode data) {
            TextView tv_car_no = holder.getView(R.id.tv_car_no);
            TextView tv_mobile = holder.getView(R.id.tv_mobile);
            tv_car_no.setText(data.getCar_no());
            // Without a mobile number, the mobile line is cleared.
            if (!TextUtils.isEmpty(data.getMobile())) {
                // Keeps the first three and last four of eleven digits, so "12345678901" becomes
                // "123****8901". A string with no run of eleven digits is shown unchanged.
                String resultPhone = data.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_mobile.setText("绑定手机：" + resultPhone);
            } else {
                tv_mobile.setText("");
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_car_code;
        }
    }
}
