/*
 * Full-screen popup with two linked wheels for picking an area and a sub-area from the arrays in
 * Constants. The first wheel's index selects which sub-array of AREA_SON_TYPE fills the second
 * wheel. Both current choices are kept in infoOne and infoTwo. The confirm button runs the
 * caller's listener, which can read getInfo and getInfoTwo; cancel only dismisses.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cncoderx.wheelview.WheelView;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.coow.model.BaseTypeModel;
import com.cyvidex.mss.R;

import java.util.List;

public class PopupAreaUtil extends PopupWindow {

    private  View view;
    private int pos=0;
    private WheelView mWheelView;
    /**
     * Preset to the first area and its first sub-area so the getters return a value even if the
     * wheels are never moved.
     */
    private String infoOne="";
    private String infoTwo="";
    private WheelView sonWheelView;
    private List<BaseTypeModel.DataBean.ResBean> list;
    public PopupAreaUtil(Context context, View.OnClickListener click) {
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        view = LayoutInflater.from(context).inflate(R.layout.popup_area_layout, null);
        mWheelView = view.findViewById(R.id.mWheelView);
        sonWheelView = view.findViewById(R.id.sonWheelView);
        TextView tvChance = view.findViewById(R.id.tvChance);
        TextView tvSure = view.findViewById(R.id.tvSure);
        tvChance.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(click);

        // AREA_TYPE and AREA_SON_TYPE's first array must be non-empty, or the index 0 reads below
        // throw.
        mWheelView.setEntries(Constants.INSTANCE.getAREA_TYPE());
        infoOne=Constants.INSTANCE.getAREA_TYPE()[0];
        infoTwo=Constants.INSTANCE.getAREA_SON_TYPE().get(0)[0];
        sonWheelView.setEntries(Constants.INSTANCE.getAREA_SON_TYPE().get(0));
        // AREA_SON_TYPE needs an entry at every index of AREA_TYPE. Changing area resets infoTwo
        // to the first entry of the new sub-array, because the second wheel gets a new list.
        mWheelView.setOnWheelChangedListener((wheelView,i, index) -> {
            infoOne=mWheelView.getItem(index).toString();
            infoTwo=Constants.INSTANCE.getAREA_SON_TYPE().get(index)[0];
            sonWheelView.setEntries(Constants.INSTANCE.getAREA_SON_TYPE().get(index));
        });
        sonWheelView.setOnWheelChangedListener((wheelView, i, index) -> {
            infoTwo=sonWheelView.getItem(index).toString();
        });
        //设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        // 设置视图
        this.setContentView(this.view);
        // 设置弹出窗体的高和宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }
    public String getInfo(){
        return infoOne;
    }
    public String getInfoTwo(){
        return infoTwo;
    }
}
