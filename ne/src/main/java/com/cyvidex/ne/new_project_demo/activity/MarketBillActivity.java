/*
 * Shows a list of market bills under a type bar whose drop-down popup lists market types. initView
 * sets up the toolbar back action and builds the type list inside a BackgroundDarkPopupWindow. It
 * also wires the bill list, where each tap opens MarketBillDetailActivity, and then calls
 * requestData to fill both lists with four sample entries. The isShow flag is shared state. The
 * type-bar click toggles the popup from it, and the popup's dismiss listener clears it and
 * restores the arrow and window alpha. Picking a type marks it in the adapter, closes the popup
 * and writes its name into tvType.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.MarketBillAdapter;
import com.cyvidex.ne.new_project_demo.adapter.MarketTypeAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.MarketBillActModel;
import com.cyvidex.ne.new_project_demo.model.MarketTypeActModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketBillActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * Both lists are handed to their adapters in initView; requestData appends to them and then
     * notifies the adapters.
     */
    List<MarketTypeActModel.MarketTypeData.MarketType> marketTypeList = new ArrayList<>();
    List<MarketBillActModel.MarketBillData.MarketBill> marketBillList = new ArrayList<>();

    MarketTypeAdapter marketTypeAdapter;
    MarketBillAdapter marketBillAdapter;
    BackgroundDarkPopupWindow popupWindow;
    RecyclerView recyclerView;
    /**
     * True while the type popup is shown. onViewClicked sets it, and the dismiss listener clears
     * it.
     */
    private boolean isShow = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_bill;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was called on the line above.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated with no parent because the popup window, not the activity layout, becomes its
        // container.
        recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.view_recyclerivew, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        marketTypeAdapter = new MarketTypeAdapter(this, marketTypeList);
        marketTypeAdapter.setOnItemClickListener(new OnItemClickListeners<MarketTypeActModel.MarketTypeData.MarketType>() {
            @Override
            public void onItemClick(ViewHolder vh, MarketTypeActModel.MarketTypeData.MarketType data, int position) {
                // The popup is dismissed before the name is set, so the dismiss listener resets
                // the arrow and isShow on this path too.
                marketTypeAdapter.setCheck(position);
                popupWindow.dismiss();
                tvType.setText(data.getName());
            }
        });
        recyclerView.setAdapter(marketTypeAdapter);
        // The popup spans the full width and is as tall as the type list needs.
        popupWindow = new BackgroundDarkPopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every close, whether from picking an item or from the type-bar toggle. It
        // restores the down arrow and full window alpha (1f), and clears isShow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShow = false;
                ivArrow.setImageResource(R.drawable.ic_triangle_down);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // The popup does not take focus. A tap on the type bar while it is open still reaches
        // onViewClicked, which closes it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Style 0 turns off the popup's own window animation; the dark overlay uses DarkAnimation
        // instead.
        popupWindow.setAnimationStyle(0);
        popupWindow.setDarkStyle(R.style.DarkAnimation);
        popupWindow.setDarkColor(getResources().getColor(R.color.thirty_black));
        // Dims only the area below llType, so the type bar itself stays undimmed above the
        // overlay.
        popupWindow.resetDarkPosition();
        popupWindow.darkBelow(llType);

        marketBillAdapter = new MarketBillAdapter(this, marketBillList);
        marketBillAdapter.setOnItemClickListener(new OnItemClickListeners<MarketBillActModel.MarketBillData.MarketBill>() {
            @Override
            public void onItemClick(ViewHolder vh, MarketBillActModel.MarketBillData.MarketBill data, int position) {
                // Starts the detail screen with no extras; data and position are not used.
                startActivity(new Intent(MarketBillActivity.this, MarketBillDetailActivity.class));
            }
        });
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(marketBillAdapter);
        // Runs last because it notifies both adapters, which must already exist.
        requestData();
    }

    private void requestData() {
        // Each loop runs i from 0 to 3. Money is string concatenation, not arithmetic, so i = 3
        // gives "203" rather than 23.
        for (int i = 0; i < 4; i++) {
            MarketTypeActModel.MarketTypeData.MarketType marketType = new MarketTypeActModel.MarketTypeData.MarketType();
            marketType.setName("超市" + i);
            marketType.setNum(i + "次消费");
            marketTypeList.add(marketType);
        }
        marketTypeAdapter.notifyDataSetChanged();
        for (int i = 0; i < 4; i++) {
            MarketBillActModel.MarketBillData.MarketBill marketBill = new MarketBillActModel.MarketBillData.MarketBill();
            marketBill.setName("超市" + i);
            marketBill.setMoney("20" + i);
            marketBill.setPay_way("微信支付");
            // Every bill gets the current time as text from Date.toString, taken separately on
            // each pass.
            marketBill.setTime(new Date().toString());
            marketBillList.add(marketBill);
        }
        marketBillAdapter.notifyDataSetChanged();

    }

    /**
     * Taps on rv_record and ll_no_record reach the switch, but their cases do nothing.
     */
    @OnClick({R.id.ll_type, R.id.rv_record, R.id.ll_no_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // Toggle: when the popup is shown it is dismissed. The dismiss listener then also
                // clears isShow and restores the down arrow and alpha.
                if (isShow) {
                    popupWindow.dismiss();
                    isShow = false;
                } else {
                    // The flag and the up arrow are set before the popup opens below llType; the
                    // dismiss listener reverses both.
                    isShow = true;
                    ivArrow.setImageResource(R.drawable.ic_triangle_up);
                    popupWindow.showAsDropDown(llType);
                }
                break;
            case R.id.rv_record:
                break;
            case R.id.ll_no_record:
                break;
        }
    }
}
