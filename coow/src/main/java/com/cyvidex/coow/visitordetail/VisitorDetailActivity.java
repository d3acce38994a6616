/*
 * Shows the detail of one visit: it reads the visit id passed in the "cid" intent extra and asks
 * the presenter to load that visit's detail. It also prepares a vertical list of accompanying
 * persons backed by VisitorDetailAdapter. The base activity takes the layout from getLayoutId, the
 * title from getTitleText and the presenter from createPresenter, and the generated binding class
 * fills the view fields.
 */
package com.cyvidex.coow.visitordetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.mss.R;

import java.util.ArrayList;

/**
 * 单次来访详情页
 */
public class VisitorDetailActivity extends BaseTitleActivity<VisitorDetailPresenter> implements VisitorDetailView {

    /**
     * Views bound by VisitorDetailActivity_ViewBinding from activity_visitor_detail; each id must
     * exist in that layout, or binding throws.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_cometime)
    TextView tvComeTime;
    @BindView(R.id.tv_leavetime)
    TextView tvLeaveTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_preparetime)
    TextView tvPrepareTime;
    @BindView(R.id.tv_timearea)
    TextView tvTimeArea;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.recycle_list)
    RecyclerView recyclerView;
    /**
     * Created in initData with an empty list; rows appear only once data is later given to it.
     */
    private VisitorDetailAdapter detailAdapter;

    @Override
    protected VisitorDetailPresenter createPresenter() {
        return new VisitorDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // The key "cid" must match the extra that VisitorRecordActivity puts; if the extra is
        // absent, null is passed to the presenter.
        String cid = getIntent().getStringExtra("cid");
        presenter.getVisitorDetail(cid);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new VisitorDetailAdapter(new ArrayList<>());
        // Inflated with a null parent, so the placeholder takes no layout params from a parent;
        // the adapter shows it while its list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_msg, null);
        detailAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(detailAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_detail;
    }

    @Override
    protected String getTitleText() {
        return "来访详情";
    }

}
