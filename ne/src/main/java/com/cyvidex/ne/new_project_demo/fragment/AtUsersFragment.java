/*
 * Shows a paged list of users of the kind given by the type argument (FOLLOWERS or FANS) for the
 * logged-in user. Tapping a row returns that user's id and name to the calling activity as an
 * AtUserModel with RESULT_OK and closes the activity. initData handles both a refresh and a
 * load-more request, using the isLoadMore flag and the page counter kept by the base fragment. The
 * list is shared with the adapter, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.FollowersAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.RecyclerViewFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AtUserModel;
import com.cyvidex.ne.new_project_demo.model.FFActModel;

import java.util.ArrayList;
import java.util.List;

public class AtUsersFragment extends RecyclerViewFragment {
    private FollowersAdapter adapter;
    public static final int FOLLOWERS = 0;
    public static final int FANS = 1;
    public static final String USER = "user";
    private int type;
    /**
     * Set when a load-more request fails, so the next load-more asks for the same page instead of
     * skipping it: if page 3 fails, the retry requests page 3 again.
     */
    private boolean loadMoreFailed;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    List<FFActModel.FFData.FFModel> ffModelList = new ArrayList<>();

    public static AtUsersFragment newInstance(int type) {
        AtUsersFragment fragment = new AtUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The type is read before the first load because initData passes it to the request.
        type = getArguments().getInt("type");

        adapter = new FollowersAdapter(getActivity(), ffModelList);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The flag is set before initData so that the request takes the load-more path.
                isLoadMore = true;
                initData();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListeners<FFActModel.FFData.FFModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, FFActModel.FFData.FFModel data, int position) {
                Intent intent = new Intent();
                AtUserModel atUserModel = new AtUserModel(data.getId(), data.getUser_name());
                // The key matches the USER constant, which is the name the caller reads the result
                // under.
                intent.putExtra("user", atUserModel);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();

            }
        });
        rv.setAdapter(adapter);

    }

    @Override
    protected void initData() {

        // A refresh restarts at the first page and hides both empty-state views; load-more only
        // advances the page, or requests the same page again after a failed load-more.
        if (isLoadMore) {
            if (!loadMoreFailed) {
                page.sumPage();
            }
        } else {
            page.resetPage();
            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        // Cleared before each request, so only the most recent load-more failure repeats a page.
        loadMoreFailed = false;
        // The logged-in user's id is sent as both id arguments and the current page comes from the
        // counter.
        CommonInterface.getMyFollowUser(type, LocalUserModelDao.queryModel().getUser_id() + "", LocalUserModelDao.queryModel().getUser_id() + "", page.getPage(), new AppRequestCallback<FFActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                srl.setRefreshing(false);
                if (!isLoadMore) {
                    // A refresh clears the old rows only once the response has arrived, so they
                    // stay visible while the request is in progress.
                    ffModelList.clear();
                }
                // An empty or missing page shows the no-record view on a refresh, and the
                // end-of-list footer on a load-more.
                if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                    ffModelList.addAll(actModel.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isLoadMore) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // On a refresh error the whole list is emptied and the no-network view is shown;
                // a load-more error keeps the loaded rows and the same page is requested next time.
                if (isLoadMore) {
                    loadMoreFailed = true;
                } else {
                    ffModelList.clear();
                    adapter.notifyDataSetChanged();
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
                srl.setRefreshing(false);
            }
        });
    }


}
