/*
 * A wallet screen that shows a balance fetched from the server above two short lists, cards and
 * coupons, which are filled from fixed local entries. initView gives both RecyclerViews layout
 * managers before initCard and initTicket attach adapters. onResume refetches the balance each
 * time the screen returns. Clicks open card or coupon detail, the full card or coupon list,
 * recharge, withdraw and bills screens.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.WalletCardAdapter;
import com.cyvidex.ne.new_project_demo.adapter.WalletTicketAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.WalletInfoActModel;

import java.util.ArrayList;
import java.util.List;

public class MyNewWalletActivity extends BaseTitleActivity {
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.rv_ticket)
    RecyclerView rv_ticket;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    /**
     * Holds one drawable resource id per card row. initCard appends two ids when initView runs.
     */
    private List<Integer> cardList = new ArrayList<>();

    @Override
    public String setTitleText() {
        return "钱包";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_new_wallet;
    }

    @Override
    public void initView() {
        hideTitleLine();
        // initRev runs before initCard and initTicket, so each list has its layout manager before
        // its adapter arrives.
        initRev();
        initCard();
        initTicket();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWalletInfo();
    }

    private void getWalletInfo() {
        CommonInterface.getMyWalletInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<WalletInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // tv_yue changes only when the response is ok and both data and map are non-null.
                // In every other case it keeps its previous text.
                if (actModel.isOk()) {
                    WalletInfoActModel.WalletInfoData data = actModel.getData();
                    if (data != null) {
                        WalletInfoActModel.WalletInfoData.WalletMap map = data.getMap();
                        if (map != null) {
                            String money = map.getMoney();
                            // The balance string is shown exactly as the server sends it, with no
                            // formatting.
                            tv_yue.setText(money);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化优惠券
     */
    private void initTicket() {
        // Two empty strings produce two coupon rows. A tap on either one opens the same detail
        // screen, because neither data nor position is passed on.
        List<String> ticketList = new ArrayList<>();
        ticketList.add("");
        ticketList.add("");
        WalletTicketAdapter ticketAdapter = new WalletTicketAdapter(context, ticketList, false);
        ticketAdapter.setOnItemClickListener(new OnItemClickListeners<String>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, String data, int position) {
                Intent intent = new Intent(context, WalletTicketInfoActivity.class);
                startActivity(intent);
            }
        });
        rv_ticket.setAdapter(ticketAdapter);
    }

    /**
     * 初始化钱包
     */
    private void initCard() {
        // Each id becomes one row, so two entries give two card rows in this order.
        cardList.add(R.drawable.ic_card3);
        cardList.add(R.drawable.ic_card_1);
        WalletCardAdapter cardAdapter = new WalletCardAdapter(context, cardList, false);
        cardAdapter.setOnItemClickListener(new OnItemClickListeners<Integer>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, Integer data, int position) {
                // Opens the card detail screen with no extras, whichever row was tapped.
                Intent intent = new Intent(context, WalletCardInfoActivity.class);
                startActivity(intent);
            }
        });
        rv_card.setAdapter(cardAdapter);
    }

    private void initRev() {
        rv_card.setLayoutManager(new LinearLayoutManager(context));
        rv_ticket.setLayoutManager(new LinearLayoutManager(context));
        // Both lists hand scrolling to their parent instead of scrolling on their own.
        rv_card.setNestedScrollingEnabled(false);
        rv_ticket.setNestedScrollingEnabled(false);
    }

    /**
     * One handler serves two views. The view id selects "card" or "ticket" for
     * CardsTicketsActivity, and any other id falls through the switch with no effect.
     */
    @OnClick({R.id.tv_check_all_cards, R.id.tv_check_all_tickets})
    public void cardTickets(View view) {
        switch (view.getId()) {
            case R.id.tv_check_all_cards:
                CardsTicketsActivity.start(activity, "card");
                break;
            case R.id.tv_check_all_tickets:
                CardsTicketsActivity.start(activity, "ticket");
                break;
        }
    }

    /**
     * 充值
     */
    @OnClick(R.id.rl_recharge)
    public void recharge() {
        // Recharge, withdraw and bills screens are all started without extras.
        Intent intent = new Intent(this, RechargeActivity.class);
        startActivity(intent);
    }

    /**
     * 提现
     */
    @OnClick(R.id.rl_withdraw)
    public void withdraw() {
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
    }

    /**
     * 更多账单点击
     */
    @OnClick(R.id.tv_bills)
    public void seeMore() {
        Intent intent = new Intent(this, BillsActivity.class);
        startActivity(intent);
    }
}
