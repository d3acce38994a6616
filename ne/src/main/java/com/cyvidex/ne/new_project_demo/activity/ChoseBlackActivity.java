/*
 * Shows the signed-in user's fans and follows in a paged, pull-to-refresh list and lets the user
 * block a contact by tapping its row. initView wires up the list and then requests the first page.
 * Pull-to-refresh and the list's load-more callback both go through loadList, which resets or
 * advances the shared page counter before asking the server for that page. Tapping a row opens a
 * confirmation dialog; its confirm button sends a block request for that row's user and shows the
 * server's message as a toast.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ChoseBlackAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.FAFListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择联系人拉黑
 */
public class ChoseBlackActivity extends BaseTitleActivity {

    @BindView(R.id.rrv)
    RefreshRecyclerView<FAFListActModel.FAFListData.FAFModel> rrv;

    /**
     * Page counter shared by every loadList call. It is reset to the first page on a full load and
     * advanced by one on each load-more.
     */
    private PageModel page = new PageModel();

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean isReload) {
            // The isReload flag is not read here, so every load-more call advances the page
            // counter by one before requesting.
            loadList(false);
        }
    };

    @Override
    public String setTitleText() {
        return "联系人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rrv;
    }

    @Override
    public void initView() {
        // initListener must run first so the adapter and listeners are attached to rrv before the
        // first response calls setNewData or setIsEmptyData.
        initListener();
        loadList(true);
    }

    private void initListener() {
        // Shows the spinner at once for the first load; stopRefresh in loadList's onFinish hides
        // it again.
        rrv.startRefresh();
        // The adapter starts with no rows; rows arrive only through setNewData and setLoadMoreData
        // in loadList.
        ChoseBlackAdapter adapter = new ChoseBlackAdapter(context, new ArrayList<FAFListActModel.FAFListData.FAFModel>(), true);
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadList(true);
            }
        });
        rrv.setOnItemClickListener(onItemClickListeners);
        // Attaching onLoadMoreListener here means reaching the list's end calls loadList(false),
        // which requests the next page.
        rrv.setAdapter(adapter, false, onLoadMoreListener);
        rrv.setLoadEndViewText("无更多联系人");
        rrv.setNoDataHint("无联系人");
    }

    OnItemClickListeners<FAFListActModel.FAFListData.FAFModel> onItemClickListeners = new OnItemClickListeners<FAFListActModel.FAFListData.FAFModel>() {
        @Override
        public void onItemClick(ViewHolder viewHolder, final FAFListActModel.FAFListData.FAFModel data, int position) {
            // The dialog title quotes the tapped user's name: a name ab gives 将"ab"拉黑. The confirm
            // listener captures the final data parameter, so the request targets the tapped row.
            DialogUtil.showMentionDialog(context, "将\"" + data.getUser_name() + "\"拉黑", "对方将无法关注你、评论或向你发私信等。对方不会收到被拉黑的通知。", "拉黑", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sends the current user's id and the tapped contact's id. The toast below
                    // shows the server message whether isOk is true or not, so the user sees both
                    // success and failure text.
                    CommonInterface.blackUser(LocalUserModel.getUser_Id(), data.getId(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()) {

                            }
                            SDToast.showToast(actModel.getMsg());
                        }
                    });
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, null);
        }
    };

    /**
     * isFirstLoad true (startup or pull-to-refresh) resets the page. False advances it by one
     * before the request, so the first load-more after a reset asks for the page after the reset
     * one.
     */
    private void loadList(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else {
            page.sumPage();
        }
        CommonInterface.getMyFansAndFollows(LocalUserModel.getUser_Id(), page.getPage(), new AppRequestCallback<FAFListActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    FAFListActModel.FAFListData data = actModel.getData();
                    if (data != null) {
                        List<FAFListActModel.FAFListData.FAFModel> models = data.getList();
                        // A non-empty list replaces the rows on a first load, passing totalPage so
                        // rrv can tell when load-more must stop, or is appended on load-more. A
                        // failed response, null data or a null or empty list marks the list empty
                        // on a first load or ends load-more otherwise.
                        if (models != null && models.size() > 0) {
                            if (isFirstLoad) {
                                int totalPage = data.getTotalPage();
                                rrv.setNewData(models, totalPage);
                            } else {
                                rrv.setLoadMoreData(models);
                            }
                        } else {
                            if (isFirstLoad) {
                                rrv.setIsEmptyData(true);
                            } else {
                                rrv.setNoMoreData();
                            }
                        }
                    } else {
                        if (isFirstLoad) {
                            rrv.setIsEmptyData(true);
                        } else {
                            rrv.setNoMoreData();
                        }
                    }
                } else {
                    if (isFirstLoad) {
                        rrv.setIsEmptyData(true);
                    } else {
                        rrv.setNoMoreData();
                    }
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // Hides the spinner started in initListener or by the pull gesture.
                rrv.stopRefresh();
            }
        });
    }
}
