/*
 * Shows the visitor-management screen, which has a pull-to-refresh list of visitors and buttons
 * that open the add-visitor, more-records and my-visitors screens. The list is paged through the
 * presenter 20 records at a time. Each resume calls srl.autoRefresh, which leads to onRefresh and
 * a reload from page 1. A pull-up leads to onLoadMore and a request for the next page, and
 * pageIndex is the state the two share. Tapping a row opens the result screen with that row's cid.
 */
package com.cyvidex.coow.visitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvidex.coow.addnewvisitor.AddNewVisitorActivity;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.myvisitor.MyVisitorActivity;
import com.cyvidex.coow.visitorrecord.VisitorRecordActivity;
import com.cyvidex.coow.visitorresult.VisitorResultActivity;
import com.cyvidex.mss.R;

import java.util.ArrayList;

public class VisitorHomeActivity extends BaseTitleActivity<VisitorHomePresenter> implements VisitorHomeView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;

    @BindView(R.id.tv_addvisitor)
    Button tvAddVisitor;

    @BindView(R.id.tv_moreRecord)
    TextView tvMoreRecord;

    @BindView(R.id.btn_myvisitor)
    Button btnMyvisitor;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;

    private VisitorHomeAdatper adapter;
    private View emptyView;

    /**
     * pageIndex is the 1-based page last requested: refresh sets it to 1 and each load-more adds
     * one, so after a refresh and two load-mores it is 3.
     */
    private int pageIndex = 1, pageSize = 20;


    // Load the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment makes the request ask for the page after the one already shown, e.g. page
        // 2 right after a refresh.
        presenter.loadVisitors(++pageIndex, pageSize);
        presenter.hideLoading();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        srl.setOnRefreshListener(this);
        srl.setOnLoadMoreListener(this);
        // Load-more may start even when the rows don't fill the screen, but with auto load-more
        // turned off it starts only on an explicit pull-up.
        srl.setEnableLoadMoreWhenContentNotFull(true);
        srl.setEnableAutoLoadMore(false);
        // Returning false from canScrollVertically stops the RecyclerView itself from scrolling
        // vertically.
        recycle_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The empty-state layout starts hidden and is handed to the adapter as the view for an
        // empty list.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null);
        emptyView.setVisibility(View.GONE);
        adapter = new VisitorHomeAdatper(new ArrayList<>());
        recycle_list.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // The item is read through the activity's adapter field at the tapped position, and its
        // cid goes to the result screen under the extra key "cid".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(this, VisitorResultActivity.class);
            intent.putExtra("cid", adapter.getItem(position).getCid());
            startActivity(intent);
        });

    }

    // Reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is switched back on at every refresh, so paging works again from page 1.
        refreshLayout.setEnableLoadMore(true);

        pageIndex = 1;
        presenter.loadVisitors(pageIndex, pageSize);
        presenter.hideLoading();
    }

    @Override
    protected VisitorHomePresenter createPresenter() {
        return new VisitorHomePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the screen comes back to the foreground, for example after
        // returning from AddNewVisitorActivity.
        srl.autoRefresh();
    }

    @OnClick({R.id.tv_addvisitor, R.id.tv_moreRecord, R.id.btn_myvisitor})
    public void onViewClicked(View view) {
        // The cases match the three ids in @OnClick, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_addvisitor:
                //新增访客
                Intent i = new Intent(this, AddNewVisitorActivity.class);
                startActivity(i);
                break;
            case R.id.tv_moreRecord:
                //更多访客记录
                startActivity(new Intent(this, VisitorRecordActivity.class));
                break;

            case R.id.btn_myvisitor:
                //我的访客
                startActivity(new Intent(this, MyVisitorActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_home;
    }

    @Override
    protected String getTitleText() {
        return "访客管理";
    }
}
