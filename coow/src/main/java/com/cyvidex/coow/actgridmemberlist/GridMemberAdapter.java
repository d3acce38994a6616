/*
 * Renders each grid as a row with its area text, its name, a my-grid badge and an expandable
 * nested list of members. convert builds a fresh GridPersonAdapter on each bind and feeds it the
 * grid's user list. Expansion lives in each item's showPerson flag; tapping the header flips the
 * flag and rebinds every row. Long area text is shortened, and a more link opens
 * showBuildingDialog with the full text. The dialog field is shared across rows.
 */
package com.cyvidex.coow.actgridmemberlist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.model.GridMemberModel;
import com.cyvidex.mss.R;

public class GridMemberAdapter extends BaseQuickAdapter<GridMemberModel.DataBean.GridListBean, BaseViewHolder> {
    /**
     * Overwritten on every convert call, so these fields hold the nested list and adapter of
     * whichever row was bound last.
     */
    private RecyclerView personList;
    private GridPersonAdapter personAdapter;
    protected AlertDialog.Builder dialogBuilder;
    protected Dialog dialog;

    public GridMemberAdapter() {
        super(R.layout.item_grid_member_list);
    }
    @Override
    protected void convert(BaseViewHolder holder, GridMemberModel.DataBean.GridListBean item) {
        personList =(RecyclerView)holder.findView(R.id.recycle_person);
        TextView tvGridListname = (TextView)holder.findView(R.id.tv_gridlistname);
        TextView tvName =(TextView) holder.findView(R.id.tv_name);
        TextView tvIsMyGrid = (TextView)holder.findView(R.id.tv_isMyGrid);
        LinearLayout showPerson =(LinearLayout) holder.findView(R.id.layout_show_person);
        TextView tvMore = (TextView)holder.findView(R.id.tv_more);
        ImageView ivDown =(ImageView) holder.findView(R.id.iv_down);
        // Text longer than 14 characters is cut to its first 13 plus "...": a 20-character value
        // shows 13 characters then the ellipsis. Only in that case is the more link shown.
        if (item.getBuildingNames().length()>14){
            tvGridListname.setText("管辖区域:" + item.getBuildingNames().substring(0,13)+"...");
            tvMore.setVisibility(View.VISIBLE);
        }else {
            tvGridListname.setText("管辖区域："+item.getBuildingNames());
            tvMore.setVisibility(View.GONE);
        }

        tvMore.setOnClickListener(view -> showBuildingDialog(item.getBuildingNames(),true));
        // A new adapter on each bind keeps a row's nested list tied to its own item's users.
        personAdapter=new GridPersonAdapter();
        personList.setLayoutManager(new LinearLayoutManager(getContext()));
        personList.setAdapter(personAdapter);
        personAdapter.setList(item.getUserList());
        if (item.isMyGrid()){
            tvIsMyGrid.setVisibility(View.VISIBLE);
        }else {
            tvIsMyGrid.setVisibility(View.GONE);
        }
        // Rotation 180 turns the arrow to mark the expanded state. Both branches set arrow and
        // visibility from the flag, so a recycled row never keeps a stale state.
        if (item.isShowPerson()){
            ivDown.setRotation(180);
            personList.setVisibility(View.VISIBLE);
        }else {
            ivDown.setRotation(0);
            personList.setVisibility(View.GONE);
        }
        tvName.setText(item.getGridName());
        // The click only flips the item flag; notifyDataSetChanged reruns convert, which then sets
        // visibility and the arrow from that flag.
        showPerson.setOnClickListener(view -> {
            if (item.isShowPerson()){
                item.setShowPerson(false);
                notifyDataSetChanged();
            }else {
                personList.setVisibility(View.GONE);
                item.setShowPerson(true);
                notifyDataSetChanged();
            }
        });

    }
    protected void showBuildingDialog(String buildingNames,boolean isCancelable) {
        // While a dialog from this adapter is open, further taps on any more link are ignored.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialogBuilder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_show, null);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(isCancelable);
             TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText("管辖区域");
        tvContent.setText(buildingNames);
        TextView btnCloseDialog =view.findViewById(R.id.btn_closeDialog);
        // Dismisses through the field, which by the time of a click holds the dialog created
        // below.
        btnCloseDialog.setOnClickListener(view1 -> {
            dialog.dismiss();

        });
        dialog = dialogBuilder.create();
        dialog.show();

    }
}
