/*
 * Lists the current user's registered cars, loaded with getViolationList using the user id from
 * LocalUserModelDao. The adapter gets two listeners. One handles the row's delete and edit icons:
 * delete confirms, then calls deleteCarDetail and reloads, and edit opens ViolationCarActivity for
 * that id. The other handles a tap on the whole row: it opens ViolationCarActivity when getBj()
 * returns "0" and ViolationDetailActivity otherwise. The list reloads in onResume, on
 * pull-to-refresh and from the refresh button, so changes made on the screens opened from here
 * appear when the user returns. The add icon opens CertificateDriveLicenseActivity.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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
import com.cyvidex.ne.new_project_demo.adapter.ViolationQueryAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.base.BaseRecyclerAdapter;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.ViolationQueryActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ViolationQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_query;
    }

    List<ViolationQueryActModel.ViolationQueryData.ViolationQuery> queryList = new ArrayList<>();
    ViolationQueryAdapter violationQueryAdapter;
    /**
     * Lets the anonymous listeners pass the activity as a Context, because inside them this refers
     * to the listener.
     */
    ViolationQueryActivity instance;

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        instance = this;
        violationQueryAdapter = new ViolationQueryAdapter(this, queryList);
        violationQueryAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position, Object data) {
                // Assumes the adapter passes the clicked row's item as data. It is final so that
                // the dialog's button listener can capture it.
                final ViolationQueryActModel.ViolationQueryData.ViolationQuery query = (ViolationQueryActModel.ViolationQueryData.ViolationQuery) data;
                // The id of the clicked view tells the delete icon from the edit icon; any other
                // view id does nothing.
                if (convertView.getId() == R.id.iv_delete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                    builder.setMessage("确定删除车牌？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonInterface.deleteCarDetail(query.getId(), new AppRequestCallback<BaseActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse sdResponse) {
                                            SDToast.showToast(actModel.getMsg());

                                            // The list is reloaded after a successful delete so
                                            // that it matches the server.
                                            requestData();
                                        }
                                    });

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog b = builder.create();
                    b.show();
                } else if (convertView.getId() == R.id.iv_edit) {
                    Intent intent = new Intent(instance, ViolationCarActivity.class);
                    intent.putExtra("id", query.getId());
                    startActivity(intent);
                }
            }
        });
        violationQueryAdapter.setOnItemClickListener(new OnItemClickListeners<ViolationQueryActModel.ViolationQueryData.ViolationQuery>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ViolationQueryActModel.ViolationQueryData.ViolationQuery data, int position) {
                // Comparing from the literal keeps a null getBj() value from throwing; null and
                // every other value lead to the detail screen.
                if ("0".equals(data.getBj())) {
                    Intent intent = new Intent(instance, ViolationCarActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(instance, ViolationDetailActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(violationQueryAdapter);
        srl.setOnRefreshListener(this);
        srl.setRefreshing(true);
        // Loads the list once the adapter and refresh listener are in place.
        requestData();
    }

    private void requestData() {
        // Both panels are hidden at the start of each load so only the outcome of this request
        // decides which one shows.
        llNoRecord.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
        CommonInterface.getViolationList(LocalUserModelDao.queryModel().getUser_id(), new AppRequestCallback<ViolationQueryActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                queryList.clear();

                // A null res is handled like an empty list and shows the no-record panel.
                if (actModel.getData().getRes() != null)
                    queryList.addAll(actModel.getData().getRes());
                violationQueryAdapter.notifyDataSetChanged();
                if (queryList.size() == 0) {
                    llNoRecord.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // On error the old rows are removed as well, so the no-network panel is not shown
                // over stale data.
                queryList.clear();
                violationQueryAdapter.notifyDataSetChanged();
                srl.setRefreshing(false);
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
        // Every menu event counts as handled; only home acts, by closing the screen.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, for example after an edit or add screen
        // closes, so their changes show up.
        requestData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the same load as the refresh button.
        requestData();
    }

    @OnClick({R.id.iv_add, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                CertificateDriveLicenseActivity.start(this);
                break;
            case R.id.tv_refresh:
                requestData();
                break;
        }
    }
}
