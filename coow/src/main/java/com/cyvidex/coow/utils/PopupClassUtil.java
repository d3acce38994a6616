/*
 * Full-screen drop-down popup that shows category entries in a four-column grid with one entry
 * marked as checked. setList builds the adapter data with an extra "全部" entry in front, and the
 * caller's item click listener goes straight to the adapter. changeView moves the check mark to a
 * position. getCode and getName read the entry at that position through pos.
 */
package com.cyvidex.coow.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvidex.coow.actpreventivelist.MeunTypeAdapter;
import com.cyvidex.coow.model.BaseTypeModel;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class PopupClassUtil extends PopupWindow {

    private  View view;
    /**
     * Adapter position of the checked entry; it starts at 0, the "全部" entry that setList marks
     * checked.
     */
    private int pos=0;
    private MeunTypeAdapter meunTypeAdapter;
    private RecyclerView recycleType;
    private List<BaseTypeModel.DataBean.ResBean> list;
    public PopupClassUtil(Context context, OnItemClickListener onItemClickListener) {
        setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        view = LayoutInflater.from(context).inflate(R.layout.popup_class_layout, null);
        recycleType=view.findViewById(R.id.recycleType);
        recycleType.setLayoutManager(new GridLayoutManager(context,4));
        meunTypeAdapter =new MeunTypeAdapter();
        recycleType.setAdapter(meunTypeAdapter);
        meunTypeAdapter.setOnItemClickListener(onItemClickListener);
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
        this.setAnimationStyle(R.style.popup_drop_anim_style);
    }
    /**
     * Unchecks the old entry before checking the new one so the mark moves, then redraws the whole
     * grid. Example: with pos 0, changeView(2) clears item 0, marks item 2 and sets pos to 2.
     */
    public void changeView(int position){
        meunTypeAdapter.getItem(pos).setCheck(false);
        meunTypeAdapter.getItem(position).setCheck(true);
        pos=position;
        meunTypeAdapter.notifyDataSetChanged();
    }
    public String getCode(){
        return meunTypeAdapter.getItem(pos).getCodeX();
    }

    public String getName(){
        return meunTypeAdapter.getItem(pos).getName();
    }

    public void setList(List<BaseTypeModel.DataBean.ResBean> list) {
        this.list=new ArrayList<>();
        // A new entry with an empty code goes first, so a list of three categories becomes four
        // entries and position 0 stands for all of them.
        BaseTypeModel.DataBean.ResBean temp=new BaseTypeModel.DataBean.ResBean();
        temp.setName("全部");
        temp.setCodeX("");
        temp.setCheck(true);
        this.list.add(temp);
        this.list.addAll(list);
        if(meunTypeAdapter!=null){meunTypeAdapter.setList(this.list);}
    }
}
