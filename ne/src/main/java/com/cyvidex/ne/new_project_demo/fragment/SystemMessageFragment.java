/*
 * Lists the logged-in user's system messages page by page, with pull-to-refresh and load-more.
 * Refresh and the retry button call initData with isLoadMore false, which resets the page and
 * hides the empty and offline views. Load-more sets the flag and asks for the next page. The reply
 * either replaces or extends messageList, which the adapter shows directly. A failed next page
 * winds the page number back, so the same page is asked for again.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.SystemMsgDetailActivity;
import com.cyvidex.ne.new_project_demo.adapter.SystemMessageAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SystemMsgActModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息: the third tab of MessageFragment. Notices and parking start/end messages, page by
 * page; a notice opens SystemMsgDetailActivity.
 */
public class SystemMessageFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One shared instance that getInstance hands out. onDestroy clears it, so a destroyed fragment
     * is not handed out again.
     */
    private static SystemMessageFragment fragment;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_msg)
    LinearLayout llNoMsg;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    SystemMessageAdapter systemMessageAdapter;
    PageModel pageModel = new PageModel();
    /** The adapter holds this same list; it is changed in place. */
    List<SystemMsgActModel.SystemMsgData.SystemMessage> messageList = new ArrayList<>();
    //是否加载更多
    private boolean isLoadMore = false;

    public SystemMessageFragment() {
    }

    public static SystemMessageFragment getInstance() {
        if (fragment == null) {
            fragment = new SystemMessageFragment();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static slot is cleared only if it still points at this object, so destroying an
        // older copy does not drop a newer one.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void initViews() {
        systemMessageAdapter = new SystemMessageAdapter(getActivity(), messageList);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        systemMessageAdapter.setOnItemClickListener(new OnItemClickListeners<SystemMsgActModel.SystemMsgData.SystemMessage>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SystemMsgActModel.SystemMsgData.SystemMessage data, int position) {
                // Parking start/end messages (bj 11, 12) show all they have in the row.
                if (!"11".equals(data.getBj()) && !"12".equals(data.getBj())) {
                    SystemMsgDetailActivity.start(getActivity(), data);
                }
            }
        });
        systemMessageAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The flag stays true until a refresh or the retry button resets it.
                isLoadMore = true;
                initData();
            }
        });
        rv.setAdapter(systemMessageAdapter);
        srl.setOnRefreshListener(this);
        srl.post(new Runnable() {
            @Override
            public void run() {
                // Only shows the spinner; calling setRefreshing does not fire onRefresh, so no
                // request starts here.
                srl.setRefreshing(true);
            }
        });
    }

    @Override
    protected void initData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoMsg.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        // When logged out, the spinner stops and the no-message view shows without any request.
        if (!LocalUserModel.isLogin()) {
            srl.setRefreshing(false);
            llNoMsg.setVisibility(View.VISIBLE);
            return;
        }
        // queryModel is called only after isLogin has passed; the page sent is the one just set
        // above.
        CommonInterface.getSystemMessage(LocalUserModelDao.queryModel().getUser_id(), pageModel.getPage(), new AppRequestCallback<SystemMsgActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A reply that arrives after the bound views are gone, leaving srl null, is
                // ignored.
                if (srl == null) {
                    return;
                }
                srl.setRefreshing(false);
                if (!isLoadMore) {
                    // The list is cleared only on a fresh load, and only once the reply arrives,
                    // so the old rows stay visible while it loads.
                    messageList.clear();
                }
                SystemMsgActModel.SystemMsgData data = actModel.getData();
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    messageList.addAll(data.getList());
                } else {
                    // An empty first load shows the no-message view; an empty later page shows the
                    // end-of-list footer.
                    if (!isLoadMore) {
                        llNoMsg.setVisibility(View.VISIBLE);
                    } else {
                        systemMessageAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                systemMessageAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (srl == null) {
                    return;
                }
                srl.setRefreshing(false);
                if (isLoadMore) {
                    // Undoes the page advance so the next load-more asks for the same page again;
                    // e.g. a failure on page 3 leaves the page at 2.
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                // A failed fresh load empties the list and shows the no-network view.
                messageList.clear();
                systemMessageAdapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        isLoadMore = false;
        initData();
    }

    /**
     * A fresh load from a reset page, the same as a pull-to-refresh.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {
        isLoadMore = false;
        initData();
    }
}
