/*
 * Searches parking lots by name as the user types and returns the tapped lot to the caller as the
 * "parkingLot" extra with RESULT_OK. Each text change runs a fresh query, and the adapter's
 * load-more callback runs an appending one; the results live in parkingLots, which is shared with
 * ParkingLotMonthAdapter. searchSeq numbers the requests so that only the reply to the newest one
 * changes the list or panels. The no-result and no-network panels are hidden at the start of a
 * fresh search and shown by its reply.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingLotMonthAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.ParkingActModel;
import com.cyvidex.ne.new_project_demo.model.ParkingLotDiscountActModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 月租车位搜索
 */
public class ParkingRentSearchActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The latest text, sent with every query, including load-more and refresh.
     */
    private String keyword;
    /**
     * True only after the adapter asks for more; set false again by a text change and by a failed
     * query.
     */
    private boolean isLoadMore = false;
    /**
     * Bumped on each text change and on each query; a reply is applied only if it still matches.
     */
    private int searchSeq = 0;


    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    ParkingLotMonthAdapter parkingLotMonthAdapter;
    PageModel pageModel = new PageModel();
    /**
     * The adapter's backing list, changed in place and followed by notifyDataSetChanged.
     */
    List<ParkingActModel.ParkingData.ParkingLot> parkingLots = new ArrayList<>();

    @OnClick({R.id.tv_cancel, R.id.iv_empty, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_empty:
                // The cleared text fires afterTextChanged with an empty string, which empties the
                // list.
                etName.setText("");
                break;
            case R.id.tv_refresh:
                // Retries with the current keyword and the current isLoadMore state.
                doSearchQuery();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_rent_search;
    }

    @Override
    public void initView() {
        parkingLotMonthAdapter = new ParkingLotMonthAdapter(this, parkingLots);
        rv.setLayoutManager(new LinearLayoutManager(this));
        parkingLotMonthAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                doSearchQuery();
            }
        });
        parkingLotMonthAdapter.setOnItemClickListener(new OnItemClickListeners<ParkingActModel.ParkingData.ParkingLot>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ParkingActModel.ParkingData.ParkingLot data, int position) {
                Intent intent = new Intent();
                // putExtra requires ParkingLot to be Parcelable or Serializable for this to
                // compile.
                intent.putExtra("parkingLot", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rv.setAdapter(parkingLotMonthAdapter);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isLoadMore = false;
                // Bumping here also voids any request in flight when the text is cleared, so a
                // late reply cannot refill the emptied list.
                searchSeq++;
                keyword = editable.toString();
                if (!"".equals(editable.toString())) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    doSearchQuery();
                } else {
                    ivEmpty.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoSearch.setVisibility(View.GONE);
                    parkingLots.clear();
                    parkingLotMonthAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void doSearchQuery() {
        // Load-more advances the page; a fresh search resets it and hides both panels.
        if (isLoadMore)
            pageModel.sumPage();
        else {
            pageModel.resetPage();
            llNoSearch.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        // Example: typing moves searchSeq from 4 to 5 and this line makes it 6, so the request
        // keeps seq 6 and an older reply holding 4 is dropped.
        final int seq = ++searchSeq;
        CommonInterface.searchParkingLot(-1, keyword, new AppRequestCallback<ParkingLotDiscountActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (seq != searchSeq) {
                    return;
                }
                // A fresh search replaces the list, while load-more appends to it.
                if (!isLoadMore) {
                    parkingLots.clear();
                }
                if (actModel.getData().getList() != null &&
                        actModel.getData().getList().size() > 0) {
                    parkingLots.addAll(actModel.getData().getList());
                } else {
                    // An empty fresh search shows the no-result panel; an empty load-more shows
                    // the end footer instead.
                    if (!isLoadMore) {
                        llNoSearch.setVisibility(View.VISIBLE);
                    } else {
                        parkingLotMonthAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                parkingLotMonthAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (seq != searchSeq) {
                    return;
                }
                // Resetting isLoadMore makes a refresh restart from the first page.
                isLoadMore = false;
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

}
