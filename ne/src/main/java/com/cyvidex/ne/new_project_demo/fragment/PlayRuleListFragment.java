/*
 * Shows a fixed list of play rules handed in through the arguments, with no network loading and
 * pull-to-refresh turned off.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.os.Bundle;

import com.cyvidex.ne.new_project_demo.adapter.PlayRuleAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.base.RecyclerViewFragment;
import com.cyvidex.ne.new_project_demo.model.PlayRuleModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayRuleListFragment extends RecyclerViewFragment {
    List<PlayRuleModel> playRuleModels = new ArrayList<>();

    PlayRuleAdapter playRuleAdapter;

    /**
     * Casts the list to Serializable for the Bundle, so the list's runtime class must implement
     * Serializable; otherwise this throws ClassCastException.
     */
    public static PlayRuleListFragment newInstance(List<PlayRuleModel> type) {
        PlayRuleListFragment fragment = new PlayRuleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", (Serializable) type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The rules arrive whole through the arguments, so the load-more callback sets isLoadMore and
     * calls this, but nothing is fetched.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void initViews() {
        super.initViews();
        playRuleModels = (List<PlayRuleModel>) getArguments().getSerializable("type");
        playRuleAdapter = new PlayRuleAdapter(getActivity(), playRuleModels);
        playRuleAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                initData();
            }
        });
        rv.setAdapter(playRuleAdapter);
        // Pull-to-refresh is turned off because there is nothing to reload.
        srl.setEnabled(false);
    }
}
