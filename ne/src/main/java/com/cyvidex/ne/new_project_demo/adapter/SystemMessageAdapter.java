/*
 * Binds notice-list rows and picks one of three layouts from the message's bj code. Code "11"
 * shows a parking-start card with unit price, location, entry time and fee rule. Code "12" shows a
 * parking-end card with the formatted amount paid, entry and exit times, and duration. Any other
 * code shows a plain message with title, content and an optional half-height image. Spacer views
 * are shown only above the first row and below the last row.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.ScaleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 通告适配器
 */

public class SystemMessageAdapter extends BaseAdapter<SystemMsgActModel.SystemMsgData.SystemMessage> {

    public SystemMessageAdapter(Context mContext, List<SystemMsgActModel.SystemMsgData.SystemMessage> messages) {
        super(mContext, messages, true);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_system_msg;
    }

    @Override
    protected void convert(ViewHolder holder, final SystemMsgActModel.SystemMsgData.SystemMessage message) {
        holder.setText(R.id.tv_publish_time, message.getPublish_date());
        //停车开始结束通知
        if ("11".equals(message.getBj())) {
            holder.getView(R.id.ll_msg).setVisibility(View.GONE);
            holder.getView(R.id.ll_park).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_park_end).setVisibility(View.GONE);

            TextView tvUnitPrice = (TextView) holder.getView(R.id.tv_unit_price);
            // The font file is loaded from assets again on every bind of a row of this kind.
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.ttf");
            tvUnitPrice.setTypeface(typeFace);
            // Drops the last four characters of the fee text for the large price figure. A
            // 10-character text keeps its first 6, and text shorter than 4 characters throws.
            tvUnitPrice.setText(message.getFee_scale_text().substring(0, message.getFee_scale_text().length() - 4));

            holder.setText(R.id.tv_location, "停车地点:" + message.getParkinglot_name())
                    .setText(R.id.tv_time_in, "进场时间:" + message.getStart_time())
                    .setText(R.id.tv_rule, "收费标准:" + message.getFee_scale_text() + " · 免" + message.getFree_length() + "小时");

        } else if ("12".equals(message.getBj())) {
            holder.getView(R.id.ll_msg).setVisibility(View.GONE);
            holder.getView(R.id.ll_park).setVisibility(View.GONE);
            holder.getView(R.id.ll_park_end).setVisibility(View.VISIBLE);

            TextView tvTotalMoney = (TextView) holder.getView(R.id.tv_money);
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.ttf");
            tvTotalMoney.setTypeface(typeFace);
            // Always gives two decimals and at least one integer digit, so 12 shows as "12.00" and
            // 3.456 as "3.46".
            DecimalFormat df = new DecimalFormat("######0.00");
            tvTotalMoney.setText(df.format(message.getPrice_pay()));

            holder.setText(R.id.tv_location_end, "停车地点:" + message.getParkinglot_name())
                    .setText(R.id.tv_time_in_end, "进场时间:" + message.getStart_time())
                    .setText(R.id.tv_time_out, "出场时间:" + message.getEnd_time())
                    .setText(R.id.tv_time, "停车时间:" + message.getHours())
                    .setText(R.id.tv_rule_end, "收费标准:" + message.getFee_scale_text() + " · 免" + message.getFree_length() + "小时");

        } else {
            holder.getView(R.id.ll_msg).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_park).setVisibility(View.GONE);
            holder.getView(R.id.ll_park_end).setVisibility(View.GONE);
            ScaleImageView imageView = holder.getView(R.id.siv_img);
            // With a thumbnail, the image is sized before loading to the screen width minus 18dp,
            // with half that as its height. For a 1080px screen where dp2px gives 54, that is 1026
            // by 513.
            if (message.getThumbnail() != null) {
                imageView.setVisibility(View.VISIBLE);
                int img_width = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 18);
                imageView.setInitSize(img_width, img_width / 2);
                GlideUtil.load(message.getThumbnail()).into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_title, message.getTitle())
                    .setText(R.id.tv_content, message.getContent());
        }

        // The bottom spacer shows only on the last row of the full list. With a single message,
        // both this spacer and the top spacer below are shown.
        if (holder.getAdapterPosition() == getAllDatas().size() - 1) {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view).setVisibility(View.GONE);
        }

        if (holder.getAdapterPosition() == 0) {
            holder.getView(R.id.view_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view_top).setVisibility(View.GONE);
        }
    }

}
