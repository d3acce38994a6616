/*
 * Full-screen popup with one wheel for choosing an entry from a string array. changeTypeList loads
 * the array and the title, selects the first entry and installs a listener that keeps returnmsg
 * and msgIndex in step with the wheel. The confirm button runs the caller's listener, which can
 * read getMsg and getIndex; cancel only dismisses.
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
import com.cyvidex.mss.R;

public class PopupUtil extends PopupWindow {

    private View view;
    private TextView tv_popupTitle;
    private TextView tv_chance;
    private TextView tv_config;
    private String returnmsg = "";
    private int msgIndex;
    private WheelView wheelView;
    private String titlemsg = "";
    private Context mContext;

    public PopupUtil(Context context, View.OnClickListener click) {
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        view = LayoutInflater.from(context).inflate(R.layout.popup_select_time, null);
        tv_chance = view.findViewById(R.id.tv_chance);
        wheelView = view.findViewById(R.id.wheel_compent);
        tv_popupTitle = view.findViewById(R.id.tv_popupTitle);
        tv_config = view.findViewById(R.id.tv_config);
        // The color of the centered entry comes from the app resources.
        wheelView.setSelectedTextColor(context.getResources().getColor(R.color.six_three));
        tv_chance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_config.setOnClickListener(click);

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

    /**
     * Needs to run before the popup is used, since the wheel has no entries until then. An empty
     * array throws at typeList[0]. Each call resets the choice to index 0 and replaces the
     * listener with one bound to the new array, so after a second call getMsg returns entries from
     * the newer array.
     */
    public void changeTypeList(String[] typeList, String title) {
        wheelView.setEntries(typeList);
        titlemsg = title;
        tv_popupTitle.setText(titlemsg);
        wheelView.setCurrentIndex(0);
        returnmsg = typeList[0];
        msgIndex = 0;
        wheelView.setOnWheelChangedListener((wheelView, i, index) -> {
            returnmsg = typeList[index];
            msgIndex = index;
            com.blankj.utilcode.util.LogUtils.d("wheel", returnmsg);
        });
    }

    public int getIndex() {
        return msgIndex;
    }

    public String getMsg() {
        return returnmsg;
    }



}
