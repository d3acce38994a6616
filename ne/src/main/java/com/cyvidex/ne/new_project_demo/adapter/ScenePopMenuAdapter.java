/*
 * Shows menu categories in the popup as square cards, each with a title and an icon loaded through
 * GlideUtil. Every card's size is worked out from the screen width each time it binds, so that
 * four cards fill a row.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.SightMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;

import java.util.List;

import www.linwg.org.lib.LCardView;

//menuPopupWindow adapter
public class ScenePopMenuAdapter extends BaseAdapter<SightMenuActModel.SightMenu> {
    public ScenePopMenuAdapter(Context context, List<SightMenuActModel.SightMenu> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, SightMenuActModel.SightMenu data) {

        holder.setText(R.id.tv_title, data.getName());
        LCardView lcv = holder.getView(R.id.lcv_rule);
        ViewGroup.LayoutParams lps = lcv.getLayoutParams();
        // Example: a 1080 px screen with 10 dp = 30 px gives (1080 - 30) / 4 = 262 px. Integer
        // division drops the half pixel.
        int itemWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 10)) / 4;
        lps.width = itemWidth;
        // Height matches width, so each card is square.
        lps.height = itemWidth;
        lcv.setLayoutParams(lps);


        ImageView imageView = holder.getView(R.id.iv_menu);

        GlideUtil.load(data.getIcon()).into(imageView);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_scene_pop_menu;
    }
}
