/*
 * Lets the user pick a point of interest near a given location and hands it back to the caller.
 * initView reads a city and a LatLng (under POIITEM) from the launching intent and turns the
 * LatLng into the search centre. It then wires the list so that each text change starts a fresh
 * keyword search and each load-more request asks for the next page. Results arrive asynchronously
 * in onPoiSearched, which keeps only responses to the latest query, rebuilds the list on page 0
 * and appends later pages. Tapping a row finishes with RESULT_OK and the chosen PoiItem, or null,
 * under POIITEM.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingSearchAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.model.ParkingSearchHistoryModel;
import com.cyvidex.ne.new_project_demo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.rv_input)
    RecyclerView rvInput;
    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Latest query sent. onPoiSearched compares each response against it, so responses to searches
     * that have since been replaced are dropped.
     */
    private PoiSearch.Query query;
    private String keyWord;
    /**
     * Zero-based page index sent with each query. A value of 0 makes the next result replace the
     * list instead of appending to it.
     */
    private int currentPage = 0;
    private String city;
    private LatLng latLng;
    private PoiSearch poiSearch;
    /**
     * Search centre, built once in initView from latLng and reused as the bound of every query.
     */
    private LatLonPoint lp;
    /**
     * Extra key used both for the incoming LatLng and for the outgoing result.
     */
    public static final String POIITEM = "PoiItem";

    /**
     * Backing list shared with the adapter. After any page-0 result, index 0 holds the placeholder
     * row.
     */
    List<PoiItem> poiItems = new ArrayList<>();

    ParkingSearchAdapter parkingSearchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_location;
    }

    @Override
    public void initView() {
        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts paging, so the response to this search rebuilds the list.
                currentPage = 0;
                // Empty text only hides the clear icon and sends no search, so the previous
                // results stay on screen.
                if(!"".equals(editable.toString())){
                    keyWord = editable.toString();
                    ivEmpty.setVisibility(View.VISIBLE);
                    doSearchQuery();
                }else{
                    ivEmpty.setVisibility(View.GONE);
                }
            }
        });
        // The launching intent must carry extras with "city" and a LatLng under POIITEM. latLng is
        // dereferenced immediately, so a missing extra throws here.
        Bundle bundle = getIntent().getExtras();
        city = bundle.getString("city");
        latLng = bundle.getParcelable(POIITEM);
        lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        parkingSearchAdapter = new ParkingSearchAdapter(this, poiItems,true);
        parkingSearchAdapter.setOnItemClickListener(new OnItemClickListeners<PoiItem>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, PoiItem data, int position) {
                // Row 0 is the placeholder inserted in onPoiSearched, so choosing it returns a
                // null PoiItem to the caller.
                if(position == 0){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(POIITEM,null);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // The chosen title is recorded in the search history before the result is
                    // returned.
                    ParkingSearchHistoryModel.addTag(data.getTitle());
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(POIITEM,data);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        parkingSearchAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean bRefresh) {
                // The page advances before searching, so the response is appended (page > 0)
                // rather than replacing the list.
                currentPage++;
                doSearchQuery();
            }
        });
        rvInput.setLayoutManager(new LinearLayoutManager(this));
        rvInput.setAdapter(parkingSearchAdapter);
        parkingSearchAdapter.setCheck(0);
        // This runs before anything is typed, so keyWord is still null and only the city and the
        // bound narrow the search.
        doSearchQuery();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @OnClick({R.id.iv_empty, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_empty:
                etLocation.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Builds a 20-item page for keyWord in city with an empty type filter. The search is only sent
     * when latLng is set and is limited to a 10000-metre radius around lp, sorted by distance. A
     * new PoiSearch is created per call, and its response comes back to onPoiSearched.
     */
    protected void doSearchQuery() {
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(20);
        query.setPageNum(currentPage);
        if (null != latLng) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 10000, true));
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Skips stale responses. For example, if "a" and then "ab" are typed quickly, a
                // late result for "a" no longer matches query and is ignored.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    // A fresh search rebuilds the list with the placeholder first. For example, 20
                    // hits on page 0 give 21 rows, and page 1 then appends up to 20 more.
                    if (0 == currentPage) {
                        poiItems.clear();
                        PoiItem poiItem = new PoiItem("", null, "不显示当前位置", null);
                        poiItems.add(poiItem);
                    }
                    poiItems.addAll(poiResult.getPois());
                    if (poiItems != null && poiItems.size() > 0) {
                        parkingSearchAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Reached when the result or its query is null, even though the response code was
                // success.
                ToastUtil.show("未搜索到相关结果");
            }
        } else {
            // Any non-success response code shows this permission hint.
            ToastUtil.show("搜索失败，请检查手机权限");
        }
    }
}
