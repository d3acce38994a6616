/*
 * Binds a list of Integer items into item_wallet_card rows; the footer and load-more come from
 * BaseAdapter when openLoadMore is set.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;

import java.util.List;

/**
 * Wallet cards: each row shows the card picture whose drawable id is the item.
 */
public class WalletCardAdapter extends BaseAdapter<Integer> {

    public WalletCardAdapter(Context context, List<Integer> datas, boolean openLoadMore) {
        super(context, datas, openLoadMore);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_wallet_card;
    }

    @Override
    protected void convert(ViewHolder holder, Integer data) {
        ImageView ivCard = holder.getView(R.id.iv_card);
        // A null item fails when it is unboxed to an int, so every item must be a drawable
        // resource id.
        ivCard.setImageResource(data);
    }
}
