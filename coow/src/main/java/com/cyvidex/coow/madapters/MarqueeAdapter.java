/*
 * Supplies XMarqueeView with one row per system message. onCreateView inflates an empty row, and
 * onBindView fills it from the base class's message list.
 */
package com.cyvidex.coow.madapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.coow.model.SystemMsgActModel;
import com.cyvidex.mss.R;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

/** The home page's scrolling system messages: each shows its title, kind and text. */
public class MarqueeAdapter extends XMarqueeViewAdapter<SystemMsgActModel.SystemMsgData.SystemMessage> {

    private final Context mContext;

    public MarqueeAdapter(List<SystemMsgActModel.SystemMsgData.SystemMessage> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with no parent, so the row's root layout params from the XML are not applied.
        return LayoutInflater.from(mContext).inflate(R.layout.item_main_marquee, null);
    }

    @Override
    public void onBindView(View parent, View itemView, int position) {
        // mDatas is the base class's message list.
        SystemMsgActModel.SystemMsgData.SystemMessage data = mDatas.get(position);
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_type)).setText(data.getMsg());
        // Rows are reused, so a message with no content clears the text left by the previous one.
        if (data.getContent() != null) {
            ((TextView) itemView.findViewById(R.id.tv_content)).setText(data.getContent());
        } else {
            ((TextView) itemView.findViewById(R.id.tv_content)).setText("");
        }
    }
}
