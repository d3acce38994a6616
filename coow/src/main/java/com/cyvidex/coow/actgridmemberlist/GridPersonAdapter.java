/*
 * Binds one grid member per row: avatar, name, sex icon, role icon, a spaced phone number and a
 * call link. Tapping the call link builds a confirmation dialog. Its buttons get a
 * CancelCallListener and a ConfirmCallListener, the second given this adapter and the row's item.
 */
package com.cyvidex.coow.actgridmemberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.coow.model.GridMemberModel;
import com.cyvidex.coow.utils.GlideUtils;
import com.cyvidex.mss.R;

public class GridPersonAdapter extends BaseQuickAdapter<GridMemberModel.DataBean.GridListBean.UserListBean,BaseViewHolder> {
    public GridPersonAdapter() {
        super(R.layout.item_grid_person_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GridMemberModel.DataBean.GridListBean.UserListBean item) {
        TextView tvName =(TextView) holder.findView(R.id.tv_name);
        TextView tvPhone =(TextView) holder.findView(R.id.tv_phone);
        ImageView ivHead =(ImageView) holder.findView(R.id.iv_head);
        ImageView ivType =(ImageView) holder.findView(R.id.iv_type);
        ImageView ivSex =(ImageView) holder.findView(R.id.iv_sex);
        View line = holder.findView(R.id.view_line);
        TextView callPhone=(TextView) holder.findView(R.id.tv_callPhone);
        callPhone.setOnClickListener(view -> {
            AlertDialog builder = new AlertDialog.Builder(getContext())
                    .setMessage("确定拨打" + item.getMobile() + "?")
                    .setTitle("拨打电话")
                    .setCancelable(true)
                    .setNegativeButton("取消", new CancelCallListener(this))
                    .setPositiveButton("确定", new ConfirmCallListener(this,item))
                    .create();
            builder.show();
        });

        // The divider is hidden only at adapter position 0, so the first row draws no divider.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition==0){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadDefaultCircleImg(getContext(),ivHead, item.getHeadImageOss());
        tvName.setText(item.getUserName());
        // A sex value of 1 selects the man icon; any other value, including 0 or an unknown code,
        // selects the woman icon.
        if (item.getSex()==1){
              ivSex.setImageResource(R.drawable.man);
        }else {
            ivSex.setImageResource(R.drawable.woman);
        }
        String phone = item.getMobile();
        // Digits are grouped as 3, 4 and the rest: "12345678901" becomes "123 4567 8901", and a
        // 5-character value such as "12345" becomes "123 45".
        if (phone.length()<4){
            // short numbers are shown unformatted
        }else if (phone.length()<7){
            phone =phone.substring(0, 3)+" "+phone.substring(3,phone.length());
        }else {
            phone =phone.substring(0, 3)+" "+phone.substring(3,7)+" "+phone.substring(7,phone.length());
        }
        tvPhone.setText(phone);
        // Types 1, 2 and 3 map to the leader, grid and police icons; any other type falls back to
        // the grid icon, the same as type 2.
        switch (item.getType()){
            case 1:
                ivType.setImageResource(R.drawable.gridleader);
                break;
            case 2:
                ivType.setImageResource(R.drawable.grid);
                break;
            case 3:
                ivType.setImageResource(R.drawable.police);
                break;
                default:
                    ivType.setImageResource(R.drawable.grid);
        }

    }
}
