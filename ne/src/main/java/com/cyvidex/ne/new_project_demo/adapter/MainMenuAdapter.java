/*
 * Fills main menu rows with each entry's name and its getIcon image, loaded through GlideUtil.
 * Unlike GuideMenuAdapter, it keeps no selection and never uses getIcon2.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

public class MainMenuAdapter extends BaseAdapter<GuideMenuActModel.MainMenuModel> {

    public MainMenuAdapter(Context mContext, List<GuideMenuActModel.MainMenuModel> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, GuideMenuActModel.MainMenuModel data) {
        holder.setText(R.id.tv_menu, data.getName());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_menu);
        // Every row loads the same icon field, so there is no selected or unselected state to
        // reset on recycled holders.
        GlideUtil.load(data.getIcon()).into(imageView);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_main_menu;
    }
}
