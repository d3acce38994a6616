/*
 * Shows a paged list of dynamic-message items for the user id read from LocalUserModelDao, with
 * pull to refresh, load-more and a retry button. initViews wires the adapter and its click and
 * load-more listeners. onRefresh, the retry click and the adapter's load-more callback each set
 * isLoadMore and then call initData, which picks the page and requests it through CommonInterface.
 * The request callback then replaces or extends dynamicList, the list handed to the adapter's
 * constructor, and switches the no-message and no-network views.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.MineActivity;
import com.cyvidex.ne.new_project_demo.activity.ShareDetailsActivity;
import com.cyvidex.ne.new_project_demo.activity.VideoListActivity;
import com.cyvidex.ne.new_project_demo.adapter.DynamicAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.DynamicActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息动态
 */
public class MessageDynamicFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared instance returned by getInstance. It is created on the first call, and the same
     * object is reused after that until it is destroyed.
     */
    private static MessageDynamicFragment fragment;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_msg)
    LinearLayout llNoMsg;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    DynamicAdapter dynamicAdapter;
    /**
     * Page cursor for the requests. initData resets it for a first page and calls sumPage on it
     * before a load-more; onError sets it one lower when a load-more fails.
     */
    PageModel pageModel = new PageModel();
    /**
     * Rows for the adapter. A first-page success clears it before adding, while a load-more
     * success appends to it.
     */
    List<DynamicActModel.DynamicData.Dynamic> dynamicList = new ArrayList<>();
    //是否加载更多
    private boolean isLoadMore = false;

    public MessageDynamicFragment() {
    }

    public static MessageDynamicFragment getInstance() {
        if (fragment == null) {
            fragment = new MessageDynamicFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the current shared instance clears the field, so destroying an older instance does
        // not drop a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void initViews() {
        dynamicAdapter = new DynamicAdapter(getActivity(), dynamicList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicAdapter.setOnItemClickListener(new OnItemClickListeners<DynamicActModel.DynamicData.Dynamic>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, DynamicActModel.DynamicData.Dynamic data, int position) {
                // Items with a non-empty video URL open the video list. All others, including a
                // null URL, open the share details page. Both are keyed by the share id turned
                // into a string.
                if (!TextUtils.isEmpty(data.getVideo_url())) {
                    VideoListActivity.start(getActivity(), data.getShare_id() + "");
                } else {
                    ShareDetailsActivity.start(getActivity(), data.getShare_id() + "", false);
                }
            }
        });
        // A second click listener, set through the BaseRecyclerAdapter interface, opens the
        // author's profile by user id. The cast assumes the data passed in is a Dynamic.
        dynamicAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object data) {
                DynamicActModel.DynamicData.Dynamic dynamic = (DynamicActModel.DynamicData.Dynamic) data;
                MineActivity.start(getActivity(), dynamic.getUser_id());
            }
        });
        dynamicAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The flag must be set before initData, which reads it to step the page instead of
                // resetting it.
                isLoadMore = true;
                initData();
            }
        });
        rv.setAdapter(dynamicAdapter);
        srl.setOnRefreshListener(this);
        // Posted to the view's message queue, so the spinner is switched on after initViews
        // returns rather than during it.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initData() {
        // For a first page, the empty and no-network views are hidden up front so an earlier state
        // does not stay on screen while the request runs.
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoMsg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        CommonInterface.getDynamicMessage(LocalUserModelDao.queryModel().getUser_id(), pageModel.getPage(), new AppRequestCallback<DynamicActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                if (!isLoadMore) {
                    dynamicList.clear();
                }
                // A null or empty list means no more data. On a first page it shows the no-message
                // view; on a load-more it puts the end footer on the adapter. Example: page 1
                // returns 10 items and page 2 returns none, so the footer appears and the 10 items
                // stay.
                if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                    dynamicList.addAll(actModel.getData().getList());
                } else {
                    if (!isLoadMore) {
                        llNoMsg.setVisibility(View.VISIBLE);
                    } else {
                        dynamicAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                dynamicAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more keeps the pages loaded earlier and steps the page back. Any
                // other failure empties the list and shows the no-network view.
                srl.setRefreshing(false);
                if (isLoadMore) {
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                dynamicList.clear();
                dynamicAdapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull to refresh always starts again from the first page.
        isLoadMore = false;
        initData();
    }

    /**
     * Retry click reloads the first page the same way as a pull to refresh.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        isLoadMore = false;
        initData();
    }
}
