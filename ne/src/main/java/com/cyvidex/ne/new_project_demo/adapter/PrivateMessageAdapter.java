/*
 * Binds private-message conversation rows: avatar, sender name, time, content and an unread badge.
 * The first row shows a top spacer view and the last row a bottom one. Both are decided on each
 * bind from the adapter position and the size of getAllDatas.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.PrivateMessageActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 漫评私信
 */

public class PrivateMessageAdapter extends BaseAdapter<PrivateMessageActModel.MessageData.PrivateMessage> {
    public PrivateMessageAdapter(Context context, List<PrivateMessageActModel.MessageData.PrivateMessage> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, PrivateMessageActModel.MessageData.PrivateMessage data) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.civ);
        GlideUtil.load(data.getImg()).into(imageView);
        holder.setText(R.id.tv_name,data.getUser_name())
                .setText(R.id.tv_time,data.getCreate_date())
                .setText(R.id.tv_content,data.getContent());
        // no_look is parsed as an integer unread count. Above zero the badge shows that text;
        // otherwise it is hidden. Null or non-numeric text throws NumberFormatException during the
        // bind.
        if(Integer.parseInt(data.getNo_look()) > 0){
            holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_num,data.getNo_look());
        }else{
            holder.getView(R.id.tv_num).setVisibility(View.GONE);
        }
        // With one message both spacers show, because position 0 is also the last position.
        if(holder.getAdapterPosition() == getAllDatas().size()-1){
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.view).setVisibility(View.GONE);
        }
        if(holder.getAdapterPosition() == 0){
            holder.getView(R.id.view_top).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.view_top).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_private_msg;
    }
}
