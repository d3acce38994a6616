/*
 * Binds each visitor record to an item_myvisitor row and supports paging through
 * BaseQuickAdapter's LoadMoreModule. For each row, convert sets the sex icon, the name, the
 * creation, start and end times, and a reason text looked up by index. It also attaches agree,
 * refuse and phone controls that each open a confirmation dialog. Those dialogs' buttons are
 * handled by listener classes that receive this adapter and, for the confirm buttons, the row's
 * record. The agree/refuse controls and the phone row are shown only while the record's
 * verifyStatus is "0".
 */
package com.cyvidex.coow.myvisitor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.coow.model.MyVisitorBean;
import com.cyvidex.mss.R;

import java.util.List;

public class MyVisitorAdapter extends BaseQuickAdapter<MyVisitorBean.DataBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Set through setListener; MyVisitorFragment installs one that forwards to presenter.e. It
     * stays null until then.
     */
    OnActionListener listener;

    public MyVisitorAdapter(List<MyVisitorBean.DataBean.ListBean> list) {
        super(R.layout.item_myvisitor, list);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on every bind, including when a recycled row is reused for another record. Every view
     * state is therefore set on both sides of each condition, or a stale value from the previous
     * record would show.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyVisitorBean.DataBean.ListBean data) {
        TextView tvName = (TextView) helper.findView(R.id.tv_name);
        TextView tvCreateTime = (TextView) helper.findView(R.id.tv_createTime);
        TextView tvTimeArea = (TextView) helper.findView(R.id.tv_timeArea);
        TextView tvReason = (TextView) helper.findView(R.id.tv_reason);
        TextView tvTime = (TextView) helper.findView(R.id.tv_time);
        LinearLayout llPhone = (LinearLayout) helper.findView(R.id.layout_phone);
        LinearLayout llOperate = (LinearLayout) helper.findView(R.id.layout_operate);
        TextView tvRefuse = (TextView) helper.findView(R.id.tv_refuse);
        TextView tvSubmit = (TextView) helper.findView(R.id.tv_submit);
        ImageView ivSex = (ImageView) helper.findView(R.id.iv_sex);
        // Sex "0" shows the man drawable; any other value shows the woman drawable.
        if (data.getSex().equals("0")) {
            ivSex.setImageResource(R.drawable.man);
        } else {
            ivSex.setImageResource(R.drawable.woman);
        }
        // Click listeners are replaced on every bind so that each one captures the record this row
        // now shows. The confirm listener gets that record, while the cancel listener gets only
        // the adapter.
        tvSubmit.setOnClickListener(v -> {
            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setMessage("确定要同意当前申请？")
                    .setTitle("访客审批")
                    .setCancelable(true)
                    .setNegativeButton("取消", new AgreeCancelListener(this))
                    .setPositiveButton("确定", new AgreeConfirmListener(this, data))
                    .create().show();


        });
        tvRefuse.setOnClickListener(v -> {


            new AlertDialog.Builder(getContext())
                    .setMessage("确定要拒绝当前申请？")
                    .setTitle("访客审批")
                    .setCancelable(true)
                    .setNegativeButton("取消", new RefuseCancelListener(this))
                    .setPositiveButton("确定", new RefuseConfirmListener(this, data))
                    .create().show();


        });
        llPhone.setOnClickListener(v -> {

            new AlertDialog.Builder(getContext())
                    .setMessage("确定拨打" + data.getTel() + "?")
                    .setTitle("拨打电话")
                    .setCancelable(true)
                    .setNegativeButton("取消", new CallCancelListener(this))
                    .setPositiveButton("确定", new CallConfirmListener(this, data))
                    .create().show();


        });

        // A verifyStatus of "0" shows both the action buttons and the phone row; any other status
        // hides both.
        if (data.getVerifyStatus().equals("0")) {
            llOperate.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llOperate.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
        }


        tvName.setText(data.getName());
        tvCreateTime.setText(data.getCreateTime());
        // The start time goes into tvTime and the end time into tvTimeArea.
        tvTime.setText(data.getStartTime());
        tvTimeArea.setText(data.getEndTime());

        // The purpose string is used as a zero-based index into LIST_VISIT_REASON, so "2" shows
        // the third entry. A non-numeric value throws NumberFormatException, and an index outside
        // the list throws IndexOutOfBoundsException.
        int visitPurpose = Integer.parseInt(data.getVisitPurpose());
        tvReason.setText(Constants.INSTANCE.getLIST_VISIT_REASON().get(visitPurpose));


    }


    /**
     * Receives a record id and a state string; the fragment's implementation passes both straight
     * to presenter.e.
     */
    public interface OnActionListener {

        void onAction(String recordId, String state);
    }


}
