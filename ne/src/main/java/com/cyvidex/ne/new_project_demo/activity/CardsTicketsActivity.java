/*
 * Builds two adapters once in initView from fixed local lists, and a single RecyclerView swaps
 * between them; nothing is loaded from the server. showTab is the one place that switches tabs: it
 * marks the chosen tab selected and yellow, the other gray, and sets the matching adapter. Both
 * the starting type and tab clicks go through it, so any type other than ticket, including none,
 * opens on cards. Row taps open the detail screen without passing which row was tapped.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.WalletCardAdapter;
import com.cyvidex.ne.new_project_demo.adapter.WalletTicketAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All cards and coupons of the wallet, one tab each. The type given to start ("card" or
 * "ticket") picks the tab shown first; a row opens its detail screen.
 */
public class CardsTicketsActivity extends BaseTitleActivity {
    public static final String CARD = "card";
    public static final String TICKET = "ticket";

    @BindView(R.id.tv_tab_card)
    TextView tvTabCard;
    @BindView(R.id.tv_tab_ticket)
    TextView tvTabTicket;
    @BindView(R.id.rv)
    RecyclerView rv;

    private WalletCardAdapter cardAdapter;
    private WalletTicketAdapter ticketAdapter;

    public static void start(Context context, String type) {
        Intent intent = new Intent(context, CardsTicketsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "卡券";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cards_tickets;
    }

    @Override
    public void initView() {
        hideTitleLine();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The same cards and coupons as the wallet screen shows.
        List<Integer> cardList = new ArrayList<>();
        // Card rows are drawable resource ids, one image per card.
        cardList.add(R.drawable.ic_card3);
        cardList.add(R.drawable.ic_card_1);
        cardAdapter = new WalletCardAdapter(context, cardList, false);
        cardAdapter.setOnItemClickListener(new OnItemClickListeners<Integer>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, Integer data, int position) {
                // The tapped card is not passed on, so every card opens the same detail screen.
                startActivity(new Intent(context, WalletCardInfoActivity.class));
            }
        });
        List<String> ticketList = new ArrayList<>();
        // Two entries give the ticket tab two rows; the click listener does not read them.
        ticketList.add("");
        ticketList.add("");
        ticketAdapter = new WalletTicketAdapter(context, ticketList, false);
        ticketAdapter.setOnItemClickListener(new OnItemClickListeners<String>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, String data, int position) {
                startActivity(new Intent(context, WalletTicketInfoActivity.class));
            }
        });
        // Anything but ticket, including a missing extra, opens on the card tab.
        showTab(TICKET.equals(getIntent().getStringExtra("type")) ? TICKET : CARD);
    }

    @OnClick({R.id.tv_tab_card, R.id.tv_tab_ticket})
    public void onTabClicked(View view) {
        // Any view other than the ticket tab maps to cards; only these two ids are wired to this
        // method.
        showTab(view.getId() == R.id.tv_tab_ticket ? TICKET : CARD);
    }

    private void showTab(String type) {
        boolean ticket = TICKET.equals(type);
        tvTabCard.setSelected(!ticket);
        tvTabTicket.setSelected(ticket);
        tvTabCard.setTextColor(getResources().getColor(ticket ? R.color.gray : R.color.main_yellow));
        tvTabTicket.setTextColor(getResources().getColor(ticket ? R.color.main_yellow : R.color.gray));
        // The adapters are kept for the life of the screen, so switching back to a tab shows the
        // same list without rebuilding it.
        rv.setAdapter(ticket ? ticketAdapter : cardAdapter);
    }
}
