/*
 * Feeds system messages into a scrolling XMarqueeView, inflating item_found_sys_msg for each item
 * and binding title, message type, content and a pay marker. The bj value of a message decides
 * whether the pay marker shows and whether a tap opens SystemMsgDetailActivity with that message.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.SystemMsgDetailActivity;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<SystemMsgActModel.SystemMsgData.SystemMessage> {

    /**
     * Kept to start the detail activity from a click, while inflation uses the marquee's own
     * context.
     */
    private Context mContext;

    public MarqueeViewAdapter(List<SystemMsgActModel.SystemMsgData.SystemMessage> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_found_sys_msg, null);
    }

    @Override
    public void onBindView(View parent, View itemView, final int position) {
        // mDatas is the list handed to the super constructor, indexed by the position the marquee
        // supplies.
        final SystemMsgActModel.SystemMsgData.SystemMessage data = mDatas.get(position);
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvType = itemView.findViewById(R.id.tv_type);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        TextView tvPay = itemView.findViewById(R.id.tv_pay);
        tvTitle.setText(data.getTitle());
        tvType.setText(data.getMsg());
        // When content is null, the content view is left untouched.
        if (data.getContent() != null) {
            tvContent.setText(data.getContent());
        }
        // Only a bj of "11" shows the pay marker; any other value, null included, hides it.
        if ("11".equals(data.getBj())) {
            tvPay.setVisibility(View.VISIBLE);
        } else {
            tvPay.setVisibility(View.GONE);
        }
        // Messages with bj "11" or "12" get no click listener. Every other bj, null included,
        // opens the detail screen on tap.
        if (!"11".equals(data.getBj()) && !"12".equals(data.getBj())) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemMsgDetailActivity.start(mContext, data);
                }
            });
        }
    }
}
