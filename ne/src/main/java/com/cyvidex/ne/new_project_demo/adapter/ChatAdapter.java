/*
 * Renders chat messages as either the local user's bubble or the other party's bubble. The choice
 * depends on whether the stored local user id equals the message's sender or its receiver. A
 * delete mode switched by setDelete shows a checkbox on every row, checked when the message id is
 * in selectedIds; callers read and change that list through getSelectedIds. Taps on the other
 * party's avatar go to itemClickListener.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.model.ChatActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseAdapter<ChatActModel.ChatData.ChatMessage> {
    BaseRecyclerAdapter.OnItemClickListener itemClickListener;
    /**
     * The stored user is read once, when the adapter is created, so a later change to it is not
     * seen here.
     */
    LocalUserModel localUserModel = LocalUserModelDao.queryModel();

    List<String> selectedIds = new ArrayList<>();

    private boolean isDelete = false;

    public ChatAdapter(Context context, List<ChatActModel.ChatData.ChatMessage> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final ChatActModel.ChatData.ChatMessage data) {
        // The checkbox icon comes only from selectedIds membership, so a change to the list shows
        // only after the next redraw.
        if (isDelete) {
            ImageView imageView = (ImageView) holder.getView(R.id.checkbox);
            holder.getView(R.id.checkbox).setVisibility(View.VISIBLE);
            if (selectedIds.contains(data.getId())) {
                imageView.setImageResource(R.drawable.ic_pay_check);
            } else {
                imageView.setImageResource(R.drawable.ic_pay_uncheck);
            }
        } else {
            holder.getView(R.id.checkbox).setVisibility(View.GONE);
        }

        // The time is parsed and formatted with the same pattern, so tv_time shows create_date in
        // yyyy-MM-dd HH:mm:ss form. On a ParseException the trace is printed and tv_time keeps its
        // previous text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(data.getCreate_date());
            holder.setText(R.id.tv_time, simpleDateFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (localUserModel.getUser_id() == data.getSender()) {
            holder.getView(R.id.ll_sender).setVisibility(View.GONE);
            holder.getView(R.id.ll_mine).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_mine_msg, data.getContent());
            CircleImageView civ = (CircleImageView) holder.getView(R.id.civ_mine);
            GlideUtil.load(data.getImg()).into(civ);
        } else if (localUserModel.getUser_id() == data.getReceiver()) {
            holder.getView(R.id.ll_sender).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_mine).setVisibility(View.GONE);
            holder.setText(R.id.tv_send_msg, data.getContent());
            CircleImageView civ = (CircleImageView) holder.getView(R.id.civ_sender);
            GlideUtil.load(data.getImg()).into(civ);
            // Only the other party's avatar gets a click listener, and it passes the position read
            // at click time.
            civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition(), data);
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_chat;
    }

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * All rows are redrawn so the checkboxes appear or vanish together. selectedIds is not cleared
     * here.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    /**
     * This returns the live list rather than a copy, so the caller's adds and removals decide
     * which rows show as checked.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }
}
