/*
 * Binds scenic-spot rows with image, name, price, category, buyer count and "city  距我distance"
 * text. A flag given at construction picks between a list row layout and a different item layout
 * for the whole adapter.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;

import java.util.List;

/**
 * 门票景区Adapter
 */
public class TicketSceneAdapter extends BaseAdapter<SceneActModel.SceneModel> {

    private boolean isList = true;

    public TicketSceneAdapter(Context context, List<SceneActModel.SceneModel> datas, boolean isList) {
        super(context, datas, true);

        this.isList = isList;
    }

    @Override
    protected int getItemLayoutId() {
        // The choice is fixed per adapter instance, because isList is only set in the constructor.
        return isList ? R.layout.item_scene_list : R.layout.item_scene;
    }

    @Override
    protected void convert(ViewHolder holder, SceneActModel.SceneModel data) {
        GlideUtil.load(data.getSight_image()).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_title, data.getSight_name())
                .setText(R.id.tv_price, "￥" + data.getActual_price())
                .setText(R.id.tv_type, data.getClass_name())
                .setText(R.id.tv_num, data.getSold_num() + "人购买")
                .setText(R.id.tv_location, data.getCity_name() + "  距我" + data.getDistance());
        // Only 1 shows the face-recognition label; any other value hides it.
        if (data.getFace_rec() == 1) {
            holder.getView(R.id.tv_face_reco).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_face_reco).setVisibility(View.GONE);
        }

    }
}
