/*
 * Shows the parking lot of one scenic site. newInstance stores the site id, and convertView wires
 * the close button and requests the lot's details by that id. When the response reports success,
 * the callback fills the name, opening hours, type, fee, free time and operator labels.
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
import com.cyvidex.ne.new_project_demo.model.SightParkingActModel;

public class SceneParkingDialog extends BaseNiceDialog {
    public static SceneParkingDialog newInstance(int id) {
        SceneParkingDialog dialog = new SceneParkingDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_scene_park;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        // getInt gives 0 when the argument is absent, for example when the dialog was not built
        // through newInstance.
        int id = getArguments().getInt("id");
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        CommonInterface.getSightParkingLot(id, new AppRequestCallback<SightParkingActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // When isOk is false, every label keeps the text the layout gave it.
                if (actModel.isOk()) {
                    SightParkingActModel.SightParking sightParking = actModel.getData().getRes();
                    viewHolder.setText(R.id.tv_location, sightParking.getName());
                    viewHolder.setText(R.id.tv_time, "开放时间: " + sightParking.getOpen_time());
                    viewHolder.setText(R.id.tv_type, sightParking.getTypes());
                    viewHolder.setText(R.id.tv_price, sightParking.getFee());
                    // Free length is shown as hours: a value of "2" becomes "免费2小时".
                    viewHolder.setText(R.id.tv_free, "免费" + sightParking.getFree_length() + "小时");
                    // The is_own string picks the operator label: "1" and "0" get their own
                    // labels, and any other value, null included, falls to the last branch.
                    if ("1".equals(sightParking.getIs_own())) {
                        viewHolder.setText(R.id.tv_official, "官方");
                    } else if ("0".equals(sightParking.getIs_own())) {
                        viewHolder.setText(R.id.tv_official, "合作方");
                    } else {
                        viewHolder.setText(R.id.tv_official, "未合作方");
                    }
                }
            }
        });
    }
}
