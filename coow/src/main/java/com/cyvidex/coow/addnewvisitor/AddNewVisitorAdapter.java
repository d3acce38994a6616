/*
 * Shows each companion as a row titled with its 1-based number and name. A delete tap reports the
 * row's current adapter position to the one listener set from outside. The adapter never removes
 * data itself, so the listener must update the list and rebind.
 */
package com.cyvidex.coow.addnewvisitor;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvidex.mss.R;

import java.util.List;

public class AddNewVisitorAdapter extends BaseQuickAdapter<VisitorBean, BaseViewHolder> {

    private DeleteListener deleteListener;

    public AddNewVisitorAdapter(List<VisitorBean> data) {
        super(R.layout.item_visitor_person, data);
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VisitorBean item) {
        TextView tv_delete = ((TextView) holder.findView(R.id.tv_delete));
        TextView tv_title = ((TextView) holder.findView(R.id.tv_title));
        TextView tv_person = ((TextView) holder.findView(R.id.tv_person));

        // The number comes from the position plus one, so the first row reads 随行人员1.
        tv_title.setText("随行人员" + (holder.getAdapterPosition() + 1));
        tv_person.setText(item.getName());

        tv_delete.setOnClickListener(v -> {
            if (deleteListener != null) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows rows that have moved since binding.
                deleteListener.onDelete(holder.getAdapterPosition());
            }
        });

    }
}
