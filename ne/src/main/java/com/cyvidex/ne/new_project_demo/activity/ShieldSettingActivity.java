/*
 * Shows the user's blacklist as a paged, pull-to-refresh list and lets an entry be removed through
 * a dialog. It also opens another screen for adding entries. All loading goes through
 * loadDefriendList: a first load resets the shared PageModel and replaces the list, while
 * load-more advances it and appends. The initial call in initView, pull-to-refresh and the
 * load-more listener are its three callers. Tapping an item opens a dialog whose one visible
 * option asks the server to remove that user; on an ok reply the item is dropped from the list.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.BlackAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.DefriendListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShieldSettingActivity extends BaseTitleActivity {


    /**
     * The layout id is rlv while the field is rrv; the view binding maps one to the other.
     */
    @BindView(R.id.rlv)
    RefreshRecyclerView<DefriendListActModel.DefriendListData.DefriendModel> rrv;
    @Override
    public String setTitleText() {
        return "屏蔽设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shield_setting;
    }
    /**
     * The current page number, shared by refresh and load-more and reset on every first load.
     */
    private PageModel page = new PageModel();

    @Override
    public void initView() {
        // initListener runs first so the adapter and listeners are in place before the first page
        // arrives.
        initListener();
        loadDefriendList(true);
    }

    private void initListener() {
        // The refresh indicator starts here, covering the initial load that initView starts next.
        rrv.startRefresh();
        // The adapter starts with an empty list; fetched pages fill it later.
        BlackAdapter adapter = new BlackAdapter(context, new ArrayList<DefriendListActModel.DefriendListData.DefriendModel>(), true);
        // onLoadMoreListener and onItemClickListeners are field initializers, set when the
        // activity is constructed, so they are already non-null here.
        rrv.setAdapter(adapter, false, onLoadMoreListener);
        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                rrv.showLoadingView();
                loadDefriendList(true);
            }
        });
        rrv.setOnItemClickListener(onItemClickListeners);
        rrv.setLoadEndViewText("加载完成");
        rrv.setNoDataHint("黑名单为空");
    }
    /**
     * localData is ignored; every load-more asks the server for the next page.
     */
    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(boolean localData) {
            loadDefriendList(false);
        }
    };
    /**
     * data is final so the nested dialog and request callbacks can reach the tapped entry.
     */
    OnItemClickListeners<DefriendListActModel.DefriendListData.DefriendModel> onItemClickListeners = new OnItemClickListeners<DefriendListActModel.DefriendListData.DefriendModel>() {
        @Override
        public void onItemClick(ViewHolder viewHolder, final DefriendListActModel.DefriendListData.DefriendModel data, int position) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_recommend)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                            TextView tv_option1 = (TextView) holder.getView(R.id.tv_option1);
                            TextView tv_option2 = (TextView) holder.getView(R.id.tv_option2);
                            tv_option1.setText("不感兴趣");
                            // The shared dialog layout's first option gets a label but is hidden,
                            // which leaves only the remove option.
                            tv_option1.setVisibility(View.GONE);
                            tv_option2.setText("移出黑名单");
                            tv_option2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes before the request is sent, so only the
                                    // toast reports the outcome.
                                    dialog.dismiss();
                                    CommonInterface.removeUserFromBlack(data.getId(), new AppRequestCallback<BaseActModel>() {

                                        @Override
                                        protected void onSuccess(SDResponse sd) {
                                            // On a failed reply the item stays in the list; the
                                            // server's message is shown either way.
                                            if (actModel.isOk()) {
                                                rrv.removeItem(data);
                                            }
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    });
                                }
                            });
                        }
                    })
                    .setMargin(30)
                    .setHeight(50)
                    .setDimAmount(0.6f)
                    .show(getSupportFragmentManager());
        }
    };

    /**
     * The page is moved before the request, so the number sent is already the new one: reset for a
     * first load, advanced by sumPage for load-more.
     */
    private void loadDefriendList(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else {
            page.sumPage();
        }
        CommonInterface.getMyDefriendList(LocalUserModel.getUser_Id(), page.getPage(), new AppRequestCallback<DefriendListActModel>() {
            @Override
            protected void onSuccess(SDResponse sd) {
                // A non-ok reply, null data or a null list leaves the current rows unchanged.
                if (actModel.isOk()) {
                    DefriendListActModel.DefriendListData data = actModel.getData();
                    if (data != null) {
                        List<DefriendListActModel.DefriendListData.DefriendModel> models = data.getList();
                        if (models != null) {
                            if (isFirstLoad) {
                                rrv.setNewData(models);
                            } else {
                                rrv.setLoadMoreData(models);
                            }
                            // Paging ends only when the page just requested equals totalPage. For
                            // example, with totalPage 3, the load that leaves page at 3 calls
                            // setNoMoreData.
                            int totalPage = data.getTotalPage();
                            if (page.getPage() == totalPage) {
                                rrv.setNoMoreData();
                            }
                        }
                    }
                }
            }

            // stopRefresh sits outside onSuccess, so none of the isOk or null checks there can
            // skip it.
            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                rrv.stopRefresh();
            }
        });
    }
    /**
     * Bound to rl_add_black by ShieldSettingActivity_ViewBinding.
     */
    @OnClick(R.id.rl_add_black)
    public void addBlack(){
        Intent intent = new Intent(context, ChoseBlackActivity.class);
        startActivity(intent);
    }
}
