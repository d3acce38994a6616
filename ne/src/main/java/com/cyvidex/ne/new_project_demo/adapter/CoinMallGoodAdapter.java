/*
 * Renders gold-coin goods as grid cards, setting each card's height to half the screen width less
 * a small margin. Each card shows the item's name, its price with a "gold coin" suffix, its stock
 * and its first image. Because the card's layout params are cast to
 * GridLayoutManager.LayoutParams, the list must use a GridLayoutManager.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.GoldGoodsActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;

import java.util.List;

public class CoinMallGoodAdapter extends BaseAdapter<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> {
    public CoinMallGoodAdapter(Context context, List<GoldGoodsActModel.GoldGoodsData.GoldGoodModel> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, GoldGoodsActModel.GoldGoodsData.GoldGoodModel data) {
        CardView cv = (CardView) holder.getView(R.id.cv);

        ImageView iv_good = (ImageView) holder.getView(R.id.iv_good);
        TextView tv_good_name = (TextView) holder.getView(R.id.tv_good_name);
        TextView tv_cost = (TextView) holder.getView(R.id.tv_cost);
        TextView tv_number = (TextView) holder.getView(R.id.tv_number);

        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) cv.getLayoutParams();
        // The height is computed on every bind. On a 1080 px wide screen it is (1080 - 10) / 2 =
        // 535 px.
        params.height = (ScreenUtil.getScreenWidth(mContext) - 10) / 2;

        cv.setLayoutParams(params);
        tv_good_name.setText(data.getName());
        // The suffix is appended directly, so a price of "100" is shown as "100金币", which reads
        // "100 gold coins".
        tv_cost.setText(data.getPrice() + "金币");
        // The stock is shown exactly as the model returns it, with no label or formatting.
        tv_number.setText(data.getStock());
        String image = data.getImage();
        // With no image, iv_good is cleared so a recycled view shows no old picture.
        if (!TextUtils.isEmpty(image)) {
            // several images are separated by ';', only the first one is shown
            if (image.contains(";")) {
                // Given "a.jpg;b.jpg" this loads "a.jpg". A value that starts with ';' yields an
                // empty first part, and that empty path is passed to the loader.
                String img = image.split(";")[0];
                GlideUtil.load(img, iv_good);
            } else
                GlideUtil.load(image, iv_good);
        } else {
            iv_good.setImageDrawable(null);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coin_good;
    }
}
