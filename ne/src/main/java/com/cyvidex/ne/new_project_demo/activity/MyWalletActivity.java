/*
 * Shows the local user's balance and up to three recent bills, with links to recharge, withdraw,
 * sign-in, parking payment and the full bill list. initView sets the balance font, the list layout
 * and pull-to-refresh, then fetches the wallet info and the bills. onResume and onRefresh repeat
 * both fetches. Swipe refresh is enabled only while the scroll view is at the top. Only the bill
 * request stops the spinner.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.BillAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BillActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the refresh listener; initRv registers it.
 */
public class MyWalletActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_see_more)
    TextView tv_see_more;
    @BindView(R.id.ll_no_record)
    LinearLayout ll_no_record;

    @Override
    public String setTitleText() {
        return "我的钱包";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        // Loads the font from assets every time initView runs; createFromAsset throws if the file
        // is missing.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/DINPro-Medium.ttf");
        tv_yue.setTypeface(typeFace);
        hideTitleLine();
        initRv();
        getWalletInfo();
        getBillList();
    }

    /**
     * Fetches again on every resume, so returning from recharge, withdraw or the other linked
     * screens shows current figures.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWalletInfo();
        getBillList();
    }

    /**
     * Each call installs a new empty adapter before the request, so the old rows disappear until
     * the response fills the new one. Only page 1 is requested.
     */
    private void getBillList() {
        final BillAdapter adapter = new BillAdapter(context, new ArrayList<BillActModel.BillData.Bill>(), false);
        rv.setAdapter(adapter);
        CommonInterface.getBills(LocalUserModel.getUser_Id(), 1, new AppRequestCallback<BillActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    BillActModel.BillData data = actModel.getData();
                    if (data != null) {
                        List<BillActModel.BillData.Bill> bills = data.getList();
                        if (bills != null && bills.size() > 0) {
                            ll_no_record.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                            // Three or fewer bills are shown as they are. More show the first
                            // three and the see-more link; for example, 5 bills put bills 0 to 2
                            // in the adapter and make tv_see_more visible.
                            if (bills.size() <= 3) {
                                adapter.setNewData(bills);
                                tv_see_more.setVisibility(View.GONE);
                            } else {
                                tv_see_more.setVisibility(View.VISIBLE);
                                List<BillActModel.BillData.Bill> billList = new ArrayList<>();
                                for (int i = 0; i < 3; i++) {
                                    BillActModel.BillData.Bill bill = bills.get(i);
                                    billList.add(bill);
                                }
                                adapter.setNewData(billList);
                            }
                        } else {
                            // An empty or null list hides the list and the link and shows the
                            // no-record view. A null data object changes nothing.
                            tv_see_more.setVisibility(View.GONE);
                            ll_no_record.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-ok response shows the empty state but leaves tv_see_more's visibility
                    // as it was.
                    ll_no_record.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Only the bill request stops the spinner; getWalletInfo never does, so it can
                // stop before the balance arrives.
                srl.setRefreshing(false);
            }
        });
    }

    private void initRv() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The RecyclerView sits inside the NestedScrollView and scrolls with it instead of on its
        // own.
        rv.setNestedScrollingEnabled(false);
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

                // At scroll position 0 a pull may refresh. Anywhere lower, a running spinner is
                // stopped and swipe is disabled, so dragging down scrolls the page instead.
                if (nsv.getScrollY() == 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });
    }

    /**
     * The balance comes from data.map.money as a string. A null at any level, or a non-ok
     * response, leaves the old text.
     */
    private void getWalletInfo() {
        CommonInterface.getMyWalletInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<WalletInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    WalletInfoActModel.WalletInfoData data = actModel.getData();
                    if (data != null) {
                        WalletInfoActModel.WalletInfoData.WalletMap map = data.getMap();
                        if (map != null) {
                            String money = map.getMoney();
                            tv_yue.setText(money);
                        }
                    }
                }
            }
        });
    }

    //充值
    @OnClick(R.id.ll_recharge)
    public void recharge() {
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    //提现
    @OnClick(R.id.ll_withdraw)
    public void withdraw() {
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
    }

    //签到页面
    @OnClick(R.id.tv_go_sign)
    public void goSign() {
        Intent intent = new Intent(this, PunchActivity.class);
        startActivity(intent);
    }

    //停车付款
    @OnClick(R.id.ll_parking_pay)
    public void parkingPay() {
        Intent intent = new Intent(this, ParkingPayActivity.class);
        startActivity(intent);
    }

    //查看更多账单
    @OnClick(R.id.tv_see_more)
    public void seeMore() {
        Intent intent = new Intent(this, BillsActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the same pair of fetches as onResume.
     */
    @Override
    public void onRefresh() {
        getWalletInfo();
        getBillList();
    }
}
