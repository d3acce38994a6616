/*
 * Searches scenes by the keyword typed into the box, page by page, and opens a scene's detail on
 * tap. Each text change runs doSearchQuery from the first page, while the adapter's load-more asks
 * for the next page; both share pageModel, isLoadMore and the list the adapter shows. Coordinates
 * and city name come from a location callback started in initView and are sent with every query.
 * searchSeq numbers the requests so that only the newest response changes the screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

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

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TicketSceneAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketSearchActivity extends BaseActivity {
    @BindView(R.id.et_name)

    EditText etName;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    TicketSceneAdapter ticketSceneAdapter;

    /**
     * Decides whether doSearchQuery advances the page and appends, or resets it and replaces the
     * list. The callback reads it again when the response arrives; responses to requests that
     * were superseded by a newer query or by clearing the box are ignored.
     */
    private boolean isLoadMore = false;
    /**
     * Raised by each doSearchQuery call and by clearing the box. Each callback keeps the value it
     * was given and drops its response unless that value still matches: typing "a" then "ab" makes
     * requests 1 and 2, and if request 1 answers last, 1 != 2 and its answer is dropped.
     */
    private int searchSeq;
    PageModel pageModel = new PageModel();
    List<SceneActModel.SceneModel> sceneModels = new ArrayList<>();
    /**
     * These stay at 0.0, and cityName stays null, until the location callback at the end of
     * initView runs; any query sent before that carries these values.
     */
    private double xPoint;
    private double yPoint;
    private String keyword;
    private String cityName;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_rent_search;
    }

    @Override
    public void initView() {
        ticketSceneAdapter = new TicketSceneAdapter(this, sceneModels, true);
        ticketSceneAdapter.setOnItemClickListener(new OnItemClickListeners<SceneActModel.SceneModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SceneActModel.SceneModel data, int position) {
                TicketDetailActivity.start(TicketSearchActivity.this, data.getId());
            }
        });
        ticketSceneAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                doSearchQuery();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ticketSceneAdapter);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts from the first page, and the whole box text becomes the
                // keyword.
                isLoadMore = false;
                keyword = editable.toString();
                if (!"".equals(editable.toString())) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    doSearchQuery();
                } else {
                    // Bumping the counter here makes any response still in flight stale, so an
                    // emptied box stays empty.
                    searchSeq++;
                    ivEmpty.setVisibility(View.GONE);
                    llNoNetwork.setVisibility(View.GONE);
                    llNoSearch.setVisibility(View.GONE);
                    sceneModels.clear();
                    ticketSceneAdapter.notifyDataSetChanged();
                }
            }
        });
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xPoint = location.getLongitude();
                yPoint = location.getLatitude();
                // Keeps all but the last character of the city name: a name of four characters is
                // sent as its first three.
                cityName = location.getCity().substring(0, location.getCity().length() - 1);
            }
        });
    }


    @OnClick({R.id.tv_cancel, R.id.iv_empty,R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_empty:
                // Emptying the text fires afterTextChanged with "", which clears the results and
                // hides this icon.
                etName.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_refresh:
                // Reuses the current isLoadMore; onError sets it false, so a retry after a failure
                // asks for the first page again.
                doSearchQuery();
                break;
            default:
        }
    }

    //  显示搜索结果框
    private void doSearchQuery() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoSearch.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        // Captured by the callback below and compared with the field when the response arrives.
        final int seq = ++searchSeq;
        CommonInterface.getPopScene(0, keyword, xPoint, yPoint, cityName, pageModel.getPage(), 0, 0, new AppRequestCallback<SceneActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (seq != searchSeq) {
                    return;
                }
                // isLoadMore is read at response time, so a first-page answer replaces the list
                // and a later page appends to it. A null result map on the first page shows the
                // no-result panel; on a later page it ends the list with the end footer instead.
                if (!isLoadMore) {
                    sceneModels.clear();
                }
                if (actModel.getData().getResultmap() != null) {
                    sceneModels.addAll(actModel.getData().getResultmap().getRes());
                } else {
                    if (!isLoadMore) {
                        llNoSearch.setVisibility(View.VISIBLE);
                    } else {
                        ticketSceneAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                ticketSceneAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                if (seq != searchSeq) {
                    return;
                }
                isLoadMore = false;
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }


}
