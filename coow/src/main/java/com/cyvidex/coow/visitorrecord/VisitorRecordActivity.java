/*
 * Lists past visits page by page and opens the detail screen for a tapped row. SmartRefreshLayout
 * drives loading: a pull-down refresh, which initView also starts automatically, resets to page 1,
 * and a pull-up load asks for the next page. Both go through the presenter with 20 records per
 * page. A row click sends that record's cid to VisitorDetailActivity.
 */
package com.cyvidex.coow.visitorrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.visitordetail.VisitorDetailActivity;
import com.cyvidex.mss.R;

import java.util.ArrayList;

/**
 * 来访记录页面
 */
public class VisitorRecordActivity extends BaseTitleActivity<VisitorRecordPresenter> implements VisitorRecordView, OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.srl)
  SmartRefreshLayout srl;
  @BindView(R.id.recycle_recordlist)
  RecyclerView recycleRecordlist;
  @BindView(R.id.iv_nodata)
  ImageView ivNodata;

  private VisitorRecordAdapter recordAdapter;
  private View emptyView;
  /**
   * 1-based page number of the latest request; refresh sets it to 1, and each load-more adds one.
   */
  private int pageIndex = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_visitor_record;
  }

  @Override
  protected String getTitleText() {
    return "来访记录";
  }

  @Override
  protected VisitorRecordPresenter createPresenter() {
    return new VisitorRecordPresenter(this);
  }

  @Override
  protected void initView() {
    // autoRefresh fires onRefresh, so the first page is requested through the same path as a
    // manual pull-down.
    srl.autoRefresh();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    //初始化刷新控件
    srl.setOnRefreshListener(this);
    srl.setOnLoadMoreListener(this);
    // Load-more runs only on an explicit pull-up, and it is allowed even when the first page does
    // not fill the screen.
    srl.setEnableAutoLoadMore(false);
    srl.setEnableLoadMoreWhenContentNotFull(true);
    recordAdapter = new VisitorRecordAdapter(new ArrayList<>());
    recycleRecordlist.setAdapter(recordAdapter);
    // Returning false keeps the list from scrolling by itself, so vertical drags are left to the
    // enclosing refresh layout.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        return false;
      }
    };
    recycleRecordlist.setLayoutManager(layoutManager);

    emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null);
    // Starts hidden, so the placeholder stays invisible while the list is still empty before any
    // result arrives.
    emptyView.setVisibility(View.GONE);
    recordAdapter.setEmptyView(emptyView);
    recordAdapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(this, VisitorDetailActivity.class);
      // getCid returns "" rather than null, so the extra is always a string; the "cid" key must
      // match the one VisitorDetailActivity reads.
      intent.putExtra("cid", recordAdapter.getItem(position).getCid());
      startActivity(intent);
    });
  }

  // 下拉刷新：从第一页重新加载
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    pageIndex = 1;
    // Load-more is switched back on, so a list that had it turned off can page again after a
    // refresh.
    srl.setEnableLoadMore(true);
    presenter.getVisitorRecord(pageIndex, 20);
  }

  // 上拉加载下一页
  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Example: after the first page and two pull-ups, pageIndex is 3, and page 3 of 20 records is
    // requested.
    pageIndex = pageIndex + 1;
    presenter.getVisitorRecord(pageIndex, 20);
  }

}
