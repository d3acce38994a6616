/*
 * Binds a row of guide menu entries, each with a name and an icon loaded through GlideUtil, and
 * marks one entry as selected. The selected index lives in check; setCheck replaces it and redraws
 * every row, and convert uses that index to pick the icon and the text colour, then sets a fixed
 * item width.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.GuideMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;

import java.util.List;

public class GuideMenuAdapter extends BaseAdapter<GuideMenuActModel.MainMenuModel> {

    /**
     * Position of the highlighted entry; starting at 0 means the first entry is highlighted before
     * any call to setCheck.
     */
    private int check = 0;

    public GuideMenuAdapter(Context mContext, List<GuideMenuActModel.MainMenuModel> mDatas) {
        super(mContext, mDatas, false);
    }

    @Override
    protected void convert(ViewHolder holder, GuideMenuActModel.MainMenuModel data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_menu);
        TextView textView = (TextView) holder.getView(R.id.tv_text);
        textView.setText(data.getName());
        // Selected rows load getIcon with the bottom_navigation_check colour, and all others load
        // getIcon2 with three_bf. Both branches set both values, so a recycled holder never keeps
        // the previous row's look.
        if (check == holder.getAdapterPosition()) {
            GlideUtil.load(data.getIcon()).into(imageView);
            textView.setTextColor(mContext.getResources().getColor(R.color.bottom_navigation_check));
        } else {
            GlideUtil.load(data.getIcon2()).into(imageView);
            textView.setTextColor(mContext.getResources().getColor(R.color.three_bf));
        }
        int width = ScreenUtil.getScreenWidth(mContext);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_main);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Integer division fits five entries across the width, e.g. 1080 gives 216 per entry, and
        // 1082 also gives 216.
        layoutParams.width = width / 5;
        linearLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_guide_menu;
    }

    public void setCheck(int position) {
        check = position;
        notifyDataSetChanged();
    }
}
