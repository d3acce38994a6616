/*
 * Shows a pull-to-refresh list of topics loaded page by page and returns the one picked to the
 * caller. requestData serves the first load, refresh and load-more alike; isLoadMore tells it
 * whether to advance pageModel and append, or reset it and replace the list. Tapping a topic, or
 * choosing one on the search screen opened from the search icon, ends this activity with RESULT_OK
 * and the topic under TOPIC.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TopicAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.TagModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;

    TopicAdapter topicAdapter;
    private boolean isLoadMore = false;
    private PageModel pageModel = new PageModel();
    List<TopicActModel.TopicData.TopicModel> topicModelList = new ArrayList<>();
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    /**
     * Extra key for the picked topic, used both in the result this activity sends and when reading
     * the search screen's result.
     */
    public static final String TOPIC = "topic";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        srl.setOnRefreshListener(this);
        // Posted rather than called directly, so the spinner is turned on after the current setup
        // has run; both request callbacks turn it off.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
        topicAdapter = new TopicAdapter(this, topicModelList);
        topicAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                requestData();
            }
        });
        topicAdapter.setOnItemClickListener(new OnItemClickListeners<TopicActModel.TopicData.TopicModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, TopicActModel.TopicData.TopicModel data, int position) {
                Intent intent = new Intent();
                // The numeric id is turned into a string by appending "", then paired with the
                // title.
                TagModel tagModel = new TagModel(data.getId() + "", data.getTitle());
                intent.putExtra(TOPIC, tagModel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(topicAdapter);
        requestData();
    }

    private void requestData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoNetwork.setVisibility(View.GONE);
        }
        // The empty first argument is passed on as is; only the page changes between calls.
        CommonInterface.getTopics("", pageModel.getPage(), new AppRequestCallback<TopicActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                if (!isLoadMore) {
                    topicModelList.clear();
                }
                // A null or empty list on a load-more shows the end footer; on the first page it
                // just leaves the list empty, with no extra panel.
                if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                    topicModelList.addAll(actModel.getData().getList());
                } else {
                    if (isLoadMore) {
                        topicAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                topicAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more keeps the pages already loaded and steps the page back. Any
                // other failure empties the list. isLoadMore is left as is; the refresh button goes
                // through onRefresh, which clears it.
                srl.setRefreshing(false);
                if (isLoadMore) {
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                topicModelList.clear();
                topicAdapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so the menu event counts as handled even when it is not the
        // home button.
        return true;
    }

    @Override
    public void onRefresh() {
        // Clearing the flag makes requestData reset to the first page and replace the list.
        isLoadMore = false;
        requestData();
    }


    @OnClick({R.id.iv_search, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Launches the search screen; its pick comes back through onActivityResult.
                TopicSearchActivity.start(this, 2);
                break;
            case R.id.tv_refresh:
                onRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is forwarded: its TOPIC extra is copied unchanged into this
        // activity's own result, so the caller receives the search pick just as if it had been
        // tapped here. Any other result leaves this list open.
        if (requestCode == TopicSearchActivity.SEARCH) {
            if (resultCode == RESULT_OK && data != null) {
                Intent intent = new Intent();
                intent.putExtra(TOPIC, data.getSerializableExtra(TOPIC));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
