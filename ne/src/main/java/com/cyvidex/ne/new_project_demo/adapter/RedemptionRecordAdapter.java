/*
 * Shows gold-shop redemption records as rows with the goods image, goods name and creation time.
 * convert fills one row per record, and getItemLayoutId names the row layout that the base adapter
 * inflates.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.GoldShopRecordActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

/**
 * 兑换记录
 */

public class RedemptionRecordAdapter extends BaseAdapter<GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord> {
    public RedemptionRecordAdapter(Context context, List<GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, GoldShopRecordActModel.GoldShopRecordData.GoldShopRecord data) {
        ImageView iv_good = (ImageView) holder.getView(R.id.iv_good);
        TextView tv_good_name = (TextView) holder.getView(R.id.tv_good_name);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);

        // goods_image may hold several URLs separated by ';', and only the first is shown.
        // Example: "a.jpg;b.jpg" loads "a.jpg". A null or empty value loads nothing and clears the image.
        String images = data.getGoods_image();
        if (!TextUtils.isEmpty(images)) {
            // A value that starts with ';', such as ";b.jpg", splits to an empty first part, and
            // that empty string is passed to GlideUtil as is.
            if (images.contains(";")) {
                String img = images.split(";")[0];
                GlideUtil.load(img, iv_good);
            } else {
                GlideUtil.load(images, iv_good);
            }
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous record's image.
            iv_good.setImageDrawable(null);
        }

        tv_good_name.setText(data.getGoods_name());
        // create_time is shown as received, with no formatting.
        tv_time.setText(data.getCreate_time());

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_redemption_record;
    }
}
