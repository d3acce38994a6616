/*
 * Binds ticket rows for one scenic spot, showing the name, price, sold count, and whether the
 * ticket is official and refundable. The sight_id given at construction goes along with the tapped
 * ticket when the order screen opens. The info button opens a BuyInfoDialog for the ticket's note
 * style.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.TicketOrderActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.dialog.BuyInfoDialog;
import com.cyvidex.ne.new_project_demo.model.TicketModel;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import java.util.List;

/**
 * 门票适配器
 */

public class TicketAdapter extends BaseAdapter<TicketModel> {

    /**
     * Passed unchanged to TicketOrderActivity.start for every ticket in this list.
     */
    private int sight_id;

    public TicketAdapter(Context context, List<TicketModel> datas, int sight_id) {
        super(context, datas, false);
        this.sight_id = sight_id;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_ticket;
    }

    @Override
    protected void convert(ViewHolder holder, final TicketModel data) {
        holder.setText(R.id.tv_title, "[" + data.getName() + "]  " + data.getNote_name())
                .setText(R.id.tv_price, "￥" + data.getActual_price())
                .setText(R.id.tv_num, "已售 " + data.getSold_num());
        // Any value other than 0 is shown as "其他途径".
        if (data.getOfficial() == 0) { //是否官方  0 官方  1其他
            holder.setText(R.id.tv_official, "官方");
        } else {
            holder.setText(R.id.tv_official, "其他途径");
        }
        // Any non-zero value is shown as "不可退".
        if (data.getRefund() == 0) { //是否可以退锁   0可以退 1不可退
            holder.setText(R.id.tv_cant_return, "随时退");
        } else {
            holder.setText(R.id.tv_cant_return, "不可退");
        }
        holder.getView(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order screen opens only when Utils.isFastClick returns false, so a tap that
                // it flags is dropped.
                if (!Utils.isFastClick()) {
                    TicketOrderActivity.start(mContext, data, sight_id);
                }
            }
        });
        // mContext must be an AppCompatActivity, because its support fragment manager hosts the
        // dialog. Any other context throws ClassCastException when the row is bound.
        final AppCompatActivity activity = (AppCompatActivity) mContext;
        holder.getView(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyInfoDialog.newInstance(data.getNotestyle_id()).setShowBottom(true).show(activity.getSupportFragmentManager());
            }
        });
    }
}
