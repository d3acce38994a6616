/*
 * Shows a refund request form for one order line passed in through the starting Intent, loads the
 * selectable refund reasons from the server, and submits the order number with the chosen reason
 * id. start is the entry point: it stores the order detail under the "orderDetail" key that
 * initView reads back. The reason list is shared between the adapter and the request callback. id
 * holds whichever reason is current: it defaults to the first loaded reason and changes when a row
 * is tapped.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.RefundAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.OrderDetailActModel;
import com.cyvidex.ne.new_project_demo.model.RefundReasonActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseTitleActivity {

    @BindView(R.id.iv_scene)
    ImageView ivScene;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv)
    RecyclerView rv;

    OrderDetailActModel.OrderData.OrderDetail orderDetail;
    /**
     * Created empty so the adapter can be built before the reasons arrive; the request callback
     * later fills this same list in place.
     */
    List<RefundReasonActModel.RefundReason> refundReasonList = new ArrayList<>();
    RefundAdapter refundAdapter;
    /**
     * Reason id sent with the refund; it stays 0 until reasons load or a row is tapped.
     */
    private int id;

    public static void start(Activity activity, OrderDetailActModel.OrderData.OrderDetail orderDetail) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("orderDetail", orderDetail);
        activity.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "退款申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    public void initView() {
        // Read back with getSerializableExtra, so the object given to start must be Serializable;
        // without this extra the value is null and the next line throws.
        orderDetail = (OrderDetailActModel.OrderData.OrderDetail) getIntent().getSerializableExtra("orderDetail");
        tvTicketName.setText(orderDetail.getTicket_name());
        tvNum.setText("数量 : " + orderDetail.getTicket_num());
        tvUnitPrice.setText("单价 : ￥" + orderDetail.getUnit_price());
        tvPrice.setText("￥" + orderDetail.getMenu_price());
        GlideUtil.load(orderDetail.getTicket_images()).centerCrop().into(ivScene);
        refundAdapter = new RefundAdapter(this, refundReasonList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        refundAdapter.setOnItemClickListener(new OnItemClickListeners<RefundReasonActModel.RefundReason>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, RefundReasonActModel.RefundReason data, int position) {
                // Keeps the tapped reason's id for submission and moves the adapter's check mark
                // to that row.
                id = data.getId();
                refundAdapter.setCheck(position);
            }
        });
        rv.setAdapter(refundAdapter);
        CommonInterface.getRefundReason(new AppRequestCallback<RefundReasonActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Appends into the list the adapter already holds, so the notifyDataSetChanged
                // call below is what makes the rows appear.
                refundReasonList.addAll(actModel.getData().getRes());
                if (!refundReasonList.isEmpty()) {
                    // Preselects the first reason's id so that submitting without a tap still
                    // sends a loaded reason; an empty result leaves id at 0.
                    id = refundReasonList.get(0).getId();
                }
                refundAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(2131297221)
    public void onViewClicked() {
        CommonInterface.applyRefund(orderDetail.getOrder_no(), id, new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Closes the screen only when the server reports success; the server's message is
                // toasted in either case.
                if (actModel.isOk()) {
                    finish();
                }
                SDToast.showToast(actModel.getMsg());
            }
        });
    }
}
