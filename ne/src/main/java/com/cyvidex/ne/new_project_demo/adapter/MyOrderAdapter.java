/*
 * Fills each order row with the sight name, ticket name, quantity, unit price, item count, amount
 * paid and ticket image. It then sets the status label and the visible action buttons (delete,
 * cancel, pay, refund) from the pay status first and the order status second, so the later checks
 * overwrite the earlier ones. All four buttons report to the one listener set through
 * setItemClickListener, which convert calls without a null check, so it must be set before any
 * button is tapped.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.model.OrderDetailActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter<OrderDetailActModel.OrderData.OrderDetail> {
    public MyOrderAdapter(Context context, List<OrderDetailActModel.OrderData.OrderDetail> datas) {
        // Passes true as the third base-constructor argument, the flag that NearbyAdapter forwards
        // as isOpenLoadMore.
        super(context, datas, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_order;
    }

    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderDetailActModel.OrderData.OrderDetail data) {
        TextView tvDelete = holder.getView(R.id.tv_delete);
        TextView tvCancel = holder.getView(R.id.tv_cancel);
        TextView tvRefund = holder.getView(R.id.tv_apply);
        TextView tvPay = holder.getView(R.id.tv_pay);
        // Rows are recycled and status 6 hides this bar, so every bind first shows it again.
        holder.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_title, data.getSight_name())
                .setText(R.id.tv_ticket_name, data.getTicket_name())
                .setText(R.id.tv_num, "数量 : " + data.getTicket_num())
                .setText(R.id.tv_unit_price, "单价 : ￥" + data.getUnit_price())
                .setText(R.id.tv_sum, "共" + data.getTicket_num() + "件商品")
                .setText(R.id.tv_amount, "实付款 : ￥" + data.getMenu_price());
        GlideUtil.load(data.getTicket_images()).centerCrop().into((ImageView)holder.getView(R.id.iv_scene));
        //支付成功
        if(data.getPay_status() == 1){
            // When the pay status is 1, refund and delete are shown. A later order-status branch
            // may still replace the label and hide cancel and pay, but only this branch and the
            // else below change the refund button.
            holder.setText(R.id.tv_status, "已付款");
            tvDelete.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvRefund.setVisibility(View.VISIBLE);
        }else{
            // Any pay status other than 1 hides refund, including rows that order status later
            // marks as cancelled or refunded.
            tvRefund.setVisibility(View.GONE);
        }
        //待支付
        if(data.getPay_status() == 0){
            // Pay status 0 shows cancel and pay. If the order status is also 4, 5 or 6, that
            // branch below overrides these settings.
            holder.setText(R.id.tv_status, "待付款");
            tvDelete.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);

        }
        //已取消
        if(data.getOrder_status() == 4){
            // Order status 4, 5 and 6 are checked as one chain, so at most one of them applies per
            // row.
            holder.setText(R.id.tv_status, "已取消");
            tvDelete.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }else if(data.getOrder_status() == 5){
            //已退款
            holder.setText(R.id.tv_status, "已退款");
            tvDelete.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
        }else if(data.getOrder_status() == 6){
            //申请退款中
            holder.setText(R.id.tv_status, "申请退款中");
            // While a refund is pending, the whole action bar is hidden, so none of the four
            // buttons can be tapped.
            holder.getView(R.id.ll_operate).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes its own view as v, and the listener tells the actions apart
                // by it. The position is read when the tap happens, so it reflects any inserts or
                // removals made since the bind.
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
        holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
        holder.getView(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, holder.getAdapterPosition(), data);
            }
        });
    }
}
