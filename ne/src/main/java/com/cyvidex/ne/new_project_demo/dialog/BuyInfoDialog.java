/*
 * Fetches the buying notes for one ticket style as soon as the dialog's view is built, and fills
 * the labels with them. The style id travels in the fragment arguments set by newInstance, and
 * convertView reads it back both to request the notes and to pick the matching entry from the
 * reply. A failed reply shows the server's message; an empty one leaves the layout's default text.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.os.Bundle;
import android.view.View;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.TicketBuyInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.List;

/**
 * 购买须知: the booking, admission, refund and cost notes of one ticket style, fetched by its
 * notestyle_id when the dialog opens.
 */
public class BuyInfoDialog extends BaseNiceDialog {

    public static BuyInfoDialog newInstance(int notestyle_id) {
        BuyInfoDialog dialog = new BuyInfoDialog();
        Bundle bundle = new Bundle();
        // Stored as an argument rather than a field, which is how Android keeps a fragment's
        // inputs when it recreates the fragment.
        bundle.putInt("notestyle_id", notestyle_id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_buy_info;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        final int notestyleId = getArguments().getInt("notestyle_id");
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        CommonInterface.getTicketBuyInfo(notestyleId, new AppRequestCallback<TicketBuyInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // actModel is inherited from AppRequestCallback and holds the parsed reply.
                if (!actModel.isOk()) {
                    SDToast.showToast(actModel.getMsg());
                    return;
                }
                // A null data object, a null list or an empty list ends here with nothing shown.
                List<TicketBuyInfoActModel.TicketBuyInfo> list = actModel.getData() == null ? null : actModel.getData().getRes();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // The entry of this ticket style, else the first one.
                TicketBuyInfoActModel.TicketBuyInfo info = list.get(0);
                // E.g. entries with ids 3 and 7 and a notestyleId of 7 pick the second entry; a
                // notestyleId of 9 keeps the first.
                for (TicketBuyInfoActModel.TicketBuyInfo item : list) {
                    if (item.getNotestyle_id() == notestyleId) {
                        info = item;
                        break;
                    }
                }
                viewHolder.setText(R.id.tv_name, info.getName());
                // An official flag of "0" shows 官方; any other value, null included, shows 其他途径.
                viewHolder.setText(R.id.tv_official, "0".equals(info.getOfficial()) ? "官方" : "其他途径");
                viewHolder.setText(R.id.tv_booking, info.getBooking());
                viewHolder.setText(R.id.tv_scheduled_time, info.getScheduled_time());
                viewHolder.setText(R.id.tv_effective_time, info.getEffective_time());
                viewHolder.setText(R.id.tv_admission_time, info.getAdmission_time());
                viewHolder.setText(R.id.tv_admission_address, info.getAdmission_address());
                viewHolder.setText(R.id.tv_way, info.getWay());
                viewHolder.setText(R.id.tv_refund_rule, info.getRefund_rule());
                viewHolder.setText(R.id.tv_cost_desc, info.getCost_desc());
            }
        });
    }
}
