/*
 * Shows a set of play plans in a dialog, with one tab per plan and each tab paging to a list
 * fragment built from that plan's items, while three summary labels show the selected plan's
 * count, route and time. newInstance stores the plan list as an argument, and convertView reads it
 * back to build the titles, the fragments and the adapter. The tab listener keeps the position
 * field and the labels in step. On dismissal that position goes to the registered listener, so the
 * caller learns which plan was last shown.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TabViewPagerAdapter;
import com.cyvidex.ne.new_project_demo.fragment.PlayRuleListFragment;
import com.cyvidex.ne.new_project_demo.model.PlayRuleActModel.PlayRuleRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：游玩规划弹窗
 */

public class PlayRuleDialog extends BaseNiceDialog {
    /**
     * Filled in convertView with one fragment per plan in list order, so index i here matches tab
     * i and plan i.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TabViewPagerAdapter adapter;
    /**
     * Stays null unless setOnPlayRuleDialogDisimissListener is called.
     */
    OnPlayRuleDialogDisimissListener onPlayRuleDialogDisimissListener;
    /**
     * 默认第一个
     */
    private int position = 0;

    public static PlayRuleDialog newInstance(List<PlayRuleRes> playRuleRes) {
        PlayRuleDialog dialog = new PlayRuleDialog();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be a Serializable implementation such as ArrayList;
        // convertView reads it back under the same "list" key.
        bundle.putSerializable("list", (Serializable) playRuleRes);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnPlayRuleDialogDisimissListener(OnPlayRuleDialogDisimissListener onPlayRuleDialogDisimissListener) {
        this.onPlayRuleDialogDisimissListener = onPlayRuleDialogDisimissListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_play_rule;
    }

    @Override
    public void convertView(final ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        // Precondition: the list must hold at least one plan, because the labels below read index
        // 0 before any tab is chosen.
        final List<PlayRuleRes> playRuleRes = (List<PlayRuleRes>) getArguments().getSerializable("list");
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ViewPager vp = viewHolder.getView(R.id.vp);
        XTabLayout tabs = viewHolder.getView(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < playRuleRes.size(); i++) {
            titles.add(playRuleRes.get(i).getIntro_name());
            fragmentList.add(PlayRuleListFragment.newInstance(playRuleRes.get(i).getList()));
        }
        // The labels start from the first plan, which is the page the pager shows first; a count
        // of 5 reads "5个游玩项目".
        viewHolder.setText(R.id.tv_count, playRuleRes.get(0).getCount() + "个游玩项目");
        viewHolder.setText(R.id.tv_distance, "行程" + playRuleRes.get(0).getTotalroute());
        viewHolder.setText(R.id.tv_time, "耗时" + playRuleRes.get(0).getTotalintro_time());
        adapter = new TabViewPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);
        tabs.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position indexes playRuleRes directly because the tabs were built from
                // that list in the same order; the value is kept for onDismiss.
                position = tab.getPosition();
                viewHolder.setText(R.id.tv_count, playRuleRes.get(position).getCount() + "个游玩项目");
                viewHolder.setText(R.id.tv_distance, "行程" + playRuleRes.get(position).getTotalroute());
                viewHolder.setText(R.id.tv_time, "耗时" + playRuleRes.get(position).getTotalintro_time());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the last selected tab index, or 0 if no tab was changed. Nothing is reported
        // when no listener is set.
        if (onPlayRuleDialogDisimissListener != null) {
            onPlayRuleDialogDisimissListener.onDismiss(position);
        }
    }

    public interface OnPlayRuleDialogDisimissListener {
        /**
         * Receives the index of the plan that was shown when the dialog closed.
         */
        void onDismiss(int position);
    }
}
