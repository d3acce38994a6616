/*
 * Searches for points of interest with the AMap PoiSearch service inside the city passed in by the
 * caller, and returns the chosen place's coordinates and title. Each edit of the search box resets
 * paging and starts an asynchronous query. Scrolling for more results requests the next page of
 * 20. The callback appends results to the list shared with the adapter. Saved search tags are
 * shown while the box is empty, and tapping one fills the box, which starts a search. The fields
 * keyWord, currentPage and query are shared between the search call and its callback.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ParkingSearchAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.dao.ParkingSearchHistoryDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.model.ParkingSearchHistoryModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ParkingSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Result-intent keys: LATLNG holds the chosen LatLonPoint as a Parcelable, LOCATION holds its
     * title string.
     */
    public static final String LATLNG = "latLng";
    public static final String LOCATION = "location";

    @BindView(R.id.et_location)
    EditText etLocation;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tcl_history)
    TagContainerLayout tclHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_input)
    RecyclerView rvInput;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    private String city;
    private String keyWord;
    /**
     * Zero-based page number passed to setPageNum; 0 marks a fresh search whose results replace
     * the list, higher pages are appended.
     */
    private int currentPage = 0;

    ParkingSearchAdapter parkingSearchAdapter;
    /**
     * Latest query sent; onPoiSearched compares each response against it so that a reply to an
     * older keyword is ignored.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * The same list instance is handed to the adapter, so results are changed in place and then
     * announced with notifyDataSetChanged.
     */
    List<PoiItem> poiItems = new ArrayList<>();

    /**
     * The city travels under the key "city", which initView reads back; the caller receives the
     * LATLNG and LOCATION extras in onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity oldActivity,String city, int requestCode) {
        Intent intent = new Intent(oldActivity, ParkingSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        intent.putExtras(bundle);
        oldActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_search;
    }

    @Override
    public void initView() {
        ParkingSearchHistoryModel parkingSearchHistoryModel = ParkingSearchHistoryDao.queryModel();
        // Without a stored history model the history block is made INVISIBLE, so it keeps its
        // layout space but shows nothing.
        if(parkingSearchHistoryModel != null){
            tclHistory.setTags(parkingSearchHistoryModel.getTags());
        }else {
            llHistory.setVisibility(View.INVISIBLE);
        }

        tclHistory.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Setting the text fires afterTextChanged, so tapping a history tag immediately
                // searches for it.
                etLocation.setText(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });

        etLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts at page 0, so results for a new keyword replace the old list
                // instead of being appended.
                currentPage = 0;
                if(!"".equals(s.toString())){
                    keyWord=s.toString();
                    ivEmpty.setVisibility(View.VISIBLE);
                    llHistory.setVisibility(View.GONE);
                    llInput.setVisibility(View.VISIBLE);
                    doSearchQuery();
                }else {
                    ivEmpty.setVisibility(View.GONE);
                    llInput.setVisibility(View.GONE);
                    // With an empty box the history panel reappears only if at least one tag
                    // remains.
                    if(tclHistory.getTags().size()>0){
                        llHistory.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Expects the launching intent to carry extras, as startActivityForResult provides.
        city = getIntent().getExtras().getString("city");
        parkingSearchAdapter = new ParkingSearchAdapter(this, poiItems,true);
        parkingSearchAdapter.setOnItemClickListener(new OnItemClickListeners<PoiItem>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, PoiItem data, int position) {
                //返回结果意向
                ParkingSearchHistoryModel.addTag(data.getTitle());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The coordinates go in as a Parcelable bundle entry and the title as a plain
                // string extra, matching the LATLNG and LOCATION keys.
                bundle.putParcelable(LATLNG,data.getLatLonPoint());
                intent.putExtras(bundle);
                intent.putExtra(LOCATION,data.getTitle());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        parkingSearchAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Requests the next page for the current keyword; because currentPage is now above
                // 0, onPoiSearched appends instead of clearing.
                currentPage ++;
                doSearchQuery();
            }
        });

        rvInput.setLayoutManager(new LinearLayoutManager(this));
        rvInput.setAdapter(parkingSearchAdapter);
    }



    @OnClick({R.id.tv_cancel, R.id.iv_empty,R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_empty:
                // Clearing the text goes through afterTextChanged's empty branch, which hides the
                // results and may show the history again.
                etLocation.setText("");
                break;
            case R.id.iv_delete_history:
                DialogUtil.showMentionDialog(context, "提示", "确定清空搜索历史?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirm the stored history, the displayed tags and the history panel
                        // are all cleared together.
                        ParkingSearchHistoryDao.deleteAllModel();
                        tclHistory.removeAllTags();
                        llHistory.setVisibility(View.INVISIBLE);
                        SDToast.showToast("清空成功");
                    }
                }, "取消", null, null);

                break;
        }

    }

    /**
     * 开始查询
     */
    protected void doSearchQuery() {
        // A new Query replaces the field on every call. For example, typing "a" then "ab" sends
        // two queries, and a late reply for "a" no longer equals query and is dropped.
        query = new PoiSearch.Query(keyWord, "", city);//keyword表示搜索字符串，第二个参数表示POI搜索类型
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only result code 1000 is treated as success; any other code shows a failure toast and
        // leaves the list unchanged.
        if (rCode == 1000) {
            llNoSearch.setVisibility(View.GONE);
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    // Page 0 clears old results before adding; later pages keep what is already
                    // shown.
                    if (currentPage ==0){
                        poiItems.clear();
                    }
                    poiItems.addAll(result.getPois());
                    parkingSearchAdapter.notifyDataSetChanged();
                    // The no-result view appears only when the first page comes back empty; an
                    // empty later page leaves it hidden.
                    if (currentPage == 0 && poiItems.size() == 0) {
                        llNoSearch.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if(currentPage==0){
                    llNoSearch.setVisibility(View.VISIBLE);
                }
            }

        } else {
            ToastUtil.show("搜索失败，请检查手机权限");
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // 没用
    }

}
