/*
 * Lists the ticket options of one scene in a dialog. The adapter is bound to an empty list before
 * any data arrives. A scene-detail request by id then fills the address, name and opening-hours
 * labels, appends the returned tickets to that same list and notifies the adapter.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TicketAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.SceneDetailActModel;
import com.cyvidex.ne.new_project_demo.model.TicketModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：门票选择弹窗
 */

public class SceneTicketDialog extends BaseNiceDialog {
    TicketAdapter ticketAdapter;
    /**
     * Handed to ticketAdapter in convertView and filled later by the request callback, which then
     * calls notifyDataSetChanged.
     */
    List<TicketModel> ticketModelList = new ArrayList<>();

    public static SceneTicketDialog newInstance(int id) {
        SceneTicketDialog dialog = new SceneTicketDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_ticket_detail;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        // Defaults to 0 when the argument is absent.
        int id = getArguments().getInt("id");
        RecyclerView recyclerView = viewHolder.getView(R.id.rv);
        // The adapter is attached before the request starts, so the list shows no rows until the
        // callback adds them; the scene id is passed along with the list.
        ticketAdapter = new TicketAdapter(getActivity(), ticketModelList, id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(ticketAdapter);
        // 获得门票信息
        CommonInterface.getSceneDetail(id, 0.0, 0.0, new AppRequestCallback<SceneDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk()) {
                    SceneDetailActModel.SceneInfo sceneInfo = actModel.getData().getResultmap().getRes();
                    viewHolder.setText(R.id.tv_address, sceneInfo.getSight_address());
                    viewHolder.setText(R.id.tv_name, sceneInfo.getSight_name());
                    viewHolder.setText(R.id.tv_open_time, sceneInfo.getSight_open());
                    // The tickets come from resultmap's list, separate from the res object that
                    // fed the labels above; they are appended to whatever the list already holds.
                    ticketModelList.addAll(actModel.getData().getResultmap().getList());
                    ticketAdapter.notifyDataSetChanged();
                }
            }
        });
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
