/*
 * Shows a paged list of records fetched for the local user id, with three summary figures above it
 * and a balance row that opens the wallet screen. initView calls init, which sets up the refresh
 * list, requests the summary figures and loads the first page. Pull-to-refresh repeats both
 * requests, and the load-more listener fetches the following page. The shared PageModel holds the
 * page number: loadList resets it for a reload and advances it for load-more before each request.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.PunchAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SignInfoListActModel;
import com.cyvidex.ne.new_project_demo.model.UserSignInfoActModel;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyPunchRecordActivity extends BaseTitleActivity {
    /**
     * Page counter shared by every loadList call; a reload resets it and load-more advances it.
     */
    private PageModel page = new PageModel();
    @BindView(R.id.tv_cumulative_input)
    TextView tv_cumulative_input;
    @BindView(R.id.tv_cumulative_get)
    TextView tv_cumulative_get;
    @BindView(R.id.tv_success_num)
    TextView tv_success_num;
    @BindView(R.id.rrv)
    RefreshRecyclerView<SignInfoListActModel.SignInfoListData.SInfo> rrv;
    /**
     * Ignores isReload and always asks for the next page, so this path only appends and never
     * clears the list.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            loadList(false);
        }
    };
    private PunchAdapter adapter;

    @Override
    public String setTitleText() {
        return "我的记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_punch_record;
    }

    @Override
    public void initView() {
        init();
    }

    /**
     * Order matters: initRecyclerView attaches the adapter and listeners before loadList can put
     * rows into rrv. The summary request runs on its own.
     */
    private void init() {
        initRecyclerView();
        getUserInfo();
        loadList(true);
    }

    /**
     * isFirstLoad true resets the page and replaces the rows; false advances the page with sumPage
     * and appends. For example, after a reload two load-mores request the two pages following the
     * reset one.
     */
    private void loadList(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else {
            page.sumPage();
        }

        // The request carries the local user id and the page number just computed.
        CommonInterface.getSignInfoList(LocalUserModel.getUser_Id(), page.getPage(), new AppRequestCallback<SignInfoListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    SignInfoListActModel.SignInfoListData data = actModel.getData();
                    if (data != null) {
                        List<SignInfoListActModel.SignInfoListData.SInfo> sInfoList = data.getList();
                        // totalPage arrives as a string; when present it is parsed and passed with
                        // the first page. A non-numeric value makes Integer.parseInt throw.
                        String totalPage = data.getTotalPage();
                        // A null or empty page on a full reload clears the rows; on load-more it
                        // changes nothing.
                        if (isFirstLoad && (sInfoList == null || sInfoList.size() == 0)) {
                            rrv.clearDatas();
                        } else if (sInfoList != null && sInfoList.size() > 0) {
                            if (isFirstLoad) {
                                if (!TextUtils.isEmpty(totalPage)) {
                                    rrv.setNewData(sInfoList, Integer.parseInt(totalPage));
                                } else {
                                    rrv.setNewData(sInfoList);
                                }
                            } else {
                                // Appends to the rows already shown rather than replacing them.
                                rrv.setLoadMoreData(sInfoList);
                            }
                        }

                    }

                }
            }

            // The refresh indicator is stopped here, not in onSuccess, so it also stops when the
            // success branch changes nothing.
            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                rrv.stopRefresh();
            }
        });
    }

    private void initRecyclerView() {
        // Shows the spinner before the first load; the onFinish in loadList stops it.
        rrv.startRefresh();
        rrv.setLoadEndViewText("无更多记录");
        rrv.setNoDataHint("无记录");
        // The adapter starts empty; rows reach it only through rrv's setNewData and
        // setLoadMoreData.
        adapter = new PunchAdapter(context, new ArrayList<SignInfoListActModel.SignInfoListData.SInfo>(),true);
        rrv.setAdapter(adapter, false, onLoadMoreListener);
        // A pull repeats init's requests: the summary figures and a reset first page.
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUserInfo();
                loadList(true);
            }
        });
    }

    /**
     * Copies the three response strings into the summary TextViews unchanged. A non-ok response or
     * null data leaves the previous text in place.
     */
    private void getUserInfo() {
        CommonInterface.getUserSignInfo(LocalUserModel.getUser_Id(), new AppRequestCallback<UserSignInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    UserSignInfoActModel.UserSignData data = actModel.getData();
                    if (data != null) {
                        String success_sum = data.getSuccess_sum();
                        tv_success_num.setText(success_sum);
                        String total_get = data.getTotal_get();
                        tv_cumulative_get.setText(total_get);
                        String total_input = data.getTotal_input();
                        tv_cumulative_input.setText(total_input);
                    }
                }
            }
        });
    }

    @OnClick(R.id.rl_yue)
    public void yue() {
        //跳转余额界面
        Intent intent = new Intent(context, MyNewWalletActivity.class);
        startActivity(intent);
    }
}
