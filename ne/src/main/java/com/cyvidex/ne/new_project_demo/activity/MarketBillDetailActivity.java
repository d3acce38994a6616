/*
 * Shows one market bill's detail, listing its goods in rvGoods. initView makes the toolbar's
 * navigation button finish the screen and attaches MarketGoodAdapter over marketGoods. It then
 * calls requestData, which appends four sample goods and notifies the adapter.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.MarketGoodAdapter;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.MarketGood;

import java.util.ArrayList;
import java.util.List;

public class MarketBillDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_market_name)
    TextView tvMarketName;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_other_order_num)
    TextView tvOtherOrderNum;

    /**
     * Passed to the adapter in initView; requestData appends to this list and then notifies the
     * adapter.
     */
    List<MarketGood> marketGoods = new ArrayList<>();
    MarketGoodAdapter marketGoodAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_bill_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        marketGoodAdapter = new MarketGoodAdapter(this, marketGoods);
        rvGoods.setAdapter(marketGoodAdapter);
        // Called after the adapter is set, because requestData notifies it.
        requestData();
    }

    private void requestData() {
        // Each call appends four more items and never clears the list first.
        for (int i = 0; i < 4; i++) {
            MarketGood marketGood = new MarketGood();
            marketGood.setName("商品" + i);
            // Values are built by string concatenation: i = 2 gives num "*2" and price "2002".
            marketGood.setNum("*" + i);
            marketGood.setPrice("200" + i);
            marketGoods.add(marketGood);
        }
        marketGoodAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_show_more)
    public void onViewClicked() {
    }
}
