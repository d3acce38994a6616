package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;

import java.util.List;

/**
 * Wallet coupons: each row is a coupon; a non-empty item is shown as the coupon's name, an empty
 * one keeps the name the row layout gives.
 */
public class WalletTicketAdapter extends BaseAdapter<String> {

    public WalletTicketAdapter(Context context, List<String> datas, boolean openLoadMore) {
        super(context, datas, openLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_wallet_ticket;
    }

    @Override
    protected void convert(ViewHolder holder, String data) {
        if (!TextUtils.isEmpty(data)) {
            holder.setText(R.id.tv_ticket_name, data);
        }
    }
}
