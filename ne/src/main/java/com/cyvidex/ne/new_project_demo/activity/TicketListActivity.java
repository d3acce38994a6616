/*
 * Shows a paged list of scenic-spot tickets and lets the user narrow it with three filter tabs:
 * scene category, area and sort order. The three tabs share one dark popup holding two
 * RecyclerViews. Opening a tab swaps the left list's data and click handler, and picking an item
 * writes one of the shared fields mid, mpid, cityName or flag. That field change triggers
 * onRefresh, and requestData then sends every field to one of two endpoints chosen by type. Paging
 * state and the isLoadMore flag decide whether a response replaces or extends sceneModels, and a
 * null result shows the empty view or the end footer.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.TicketPopAdapter;
import com.cyvidex.ne.new_project_demo.adapter.TicketSceneAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.MenuActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SceneActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.utils.ScreenUtil;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh, the filter popup, the refresh button and the list adapter's load-more callback
 * all lead into requestData, which is the only place the list is fetched.
 */
public class TicketListActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_arrow_one)
    ImageView ivArrowOne;
    @BindView(R.id.iv_arrow_two)
    ImageView ivArrowTwo;
    @BindView(R.id.iv_arrow_three)
    ImageView ivArrowThree;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.view)
    View viewLine;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_record)
    LinearLayout llNoRecord;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;

    /**
     * First-level scene categories from getSceneMenu, shown in the left list when the scene tab is
     * opened.
     */
    List<MenuActModel.MenuData.MenuModel> leftDatas = new ArrayList<>();
    /**
     * One adapter serves all three tabs, so each tab open replaces both its data and its click
     * listener.
     */
    TicketPopAdapter leftAdapter;
    /**
     * Area options, headed by a local 全部 entry with id 0 that is followed by the server list.
     */
    List<MenuActModel.MenuData.MenuModel> areaDatas = new ArrayList<>();
    /**
     * Fixed sort options built in requestMenuData; the chosen entry's id becomes flag.
     */
    List<MenuActModel.MenuData.MenuModel> selectDatas = new ArrayList<>();
    /**
     * Second-level categories, replaced in place whenever a first-level item is picked so
     * rightAdapter keeps the same list instance.
     */
    List<MenuActModel.MenuData.MenuModel> rightDatas = new ArrayList<>();
    TicketPopAdapter rightAdapter;
    /**
     * One popup is shared by all tabs, so the tab it belongs to is tracked in currentIndex.
     */
    BackgroundDarkPopupWindow popupWindow;
    RecyclerView rvLeft;
    RecyclerView rvRight;
    /**
     * Selected first- and second-level scene ids, sent with every list request; only values above
     * 0 are treated as a selection to mark checked.
     */
    private int mid, mpid;
    private int flag;//筛选条件
    /**
     * Only marks the checked area row; the list request carries cityName, not this id.
     */
    private int areaId;

    /**
     * Longitude from the location callback; yPoint holds latitude.
     */
    private double xPoint;
    private double yPoint;
    private String cityName;
    /**
     * Tab whose popup is open: 0 scene, 1 area, 2 condition, -1 none. A second tap on the same tab
     * closes the popup, and onDismiss uses the value to reset that tab's arrow.
     */
    private int currentIndex = -1;

    List<SceneActModel.SceneModel> sceneModels = new ArrayList<>();
    TicketSceneAdapter ticketSceneAdapter;

    PageModel pageModel = new PageModel();
    /**
     * True while appending a further page and false while replacing the list; it is read again
     * inside the response callbacks.
     */
    private boolean isLoadMore = false;
    private int type = 0;//0景点门票 1融合

    /**
     * Opens the list with a scene category and subcategory already selected, with text as the
     * scene tab label.
     */
    public static void start(Context context, int mid, int mpid, String text) {
        Intent intent = new Intent(context, TicketListActivity.class);
        intent.putExtra("mid", mid);
        intent.putExtra("mpid", mpid);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    /**
     * Opens the list with a sort option already applied, with text as the condition tab label.
     */
    public static void start(Context context, int flag, String text) {
        Intent intent = new Intent(context, TicketListActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("cText", text);
        context.startActivity(intent);
    }

    /**
     * Type 1 switches both the title and the list endpoint to the combined-ticket variant.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TicketListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_list;
    }

    /**
     * initPopWindow must come first because requestMenuData's callbacks notify leftAdapter and
     * rightAdapter, which it creates. getIntentData must precede requestMenuData because mid and
     * mpid choose and check the second-level menu. The first list load waits for the location
     * result so coordinates and city are set.
     */
    @Override
    public void initView() {
        hideTitleLine();
        initPopWindow();
        getIntentData();
        ticketSceneAdapter = new TicketSceneAdapter(this, sceneModels, true);
        ticketSceneAdapter.setOnItemClickListener(new OnItemClickListeners<SceneActModel.SceneModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SceneActModel.SceneModel data, int position) {

                TicketDetailActivity.start(TicketListActivity.this, data.getId());

            }
        });
        ticketSceneAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Appends the next page instead of replacing the list.
                isLoadMore = true;
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ticketSceneAdapter);
        requestMenuData();

        //获取定位 和 列表数据
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                TicketListActivity.this.xPoint = location.getLongitude();
                TicketListActivity.this.yPoint = location.getLatitude();
                // Drops the city name's last character, so a three-character name keeps its first
                // two characters.
                TicketListActivity.this.cityName = location.getCity().substring(0, location.getCity().length() - 1);
                requestData();
            }
        });
        // The spinner stays on until a list response or error clears it.
        srl.setRefreshing(true);
        srl.setOnRefreshListener(this);


    }

    /**
     * Each start variant sets only its own extras, and missing ints default to 0. For example,
     * start(context, 1) leaves mid, mpid and flag at 0 and both labels unchanged.
     */
    public void getIntentData() {
        mid = getIntent().getIntExtra("mid", 0);
        mpid = getIntent().getIntExtra("mpid", 0);
        if (getIntent().getStringExtra("text") != null) {
            tvScene.setText(getIntent().getStringExtra("text"));
        }
        flag = getIntent().getIntExtra("flag", 0);
        if (getIntent().getStringExtra("cText") != null) {
            tvCondition.setText(getIntent().getStringExtra("cText"));
        }
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitleName("融合套票");
        }


    }

    /**
     * Fires three asynchronous menu requests, then builds the sort options synchronously. Area
     * data needs no notify here because the area tab hands areaDatas to leftAdapter through
     * setNewData when it opens.
     */
    private void requestMenuData() {
        //请求场景
        CommonInterface.getSceneMenu(new AppRequestCallback<MenuActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                leftDatas.addAll(actModel.getData().getRes());
                leftAdapter.notifyDataSetChanged();
            }
        });
        //请求二级目录
        CommonInterface.getSceneMenuSec(mid, new AppRequestCallback<MenuActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                rightDatas.addAll(actModel.getData().getRes());
                // Checks the subcategory passed in by start, once its list has arrived.
                if (mpid > 0) {
                    rightAdapter.setCheck(mpid);
                }
                rightAdapter.notifyDataSetChanged();
            }
        });
        //请求区域列表
        CommonInterface.getCityArea(206, new AppRequestCallback<MenuActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                MenuActModel.MenuData.MenuModel menuModel = new MenuActModel.MenuData.MenuModel();
                menuModel.setId(0);
                menuModel.setClass_name("全部");
                areaDatas.add(menuModel);
                areaDatas.addAll(actModel.getData().getRes());

            }
        });

        // Ids are 0, 2, 1, 3 in display order, so flag receives the id and not the row position;
        // picking 离我最近 sets flag to 2.
        MenuActModel.MenuData.MenuModel menuModel = new MenuActModel.MenuData.MenuModel();
        menuModel.setClass_name("智能筛选");
        menuModel.setId(0);
        selectDatas.add(menuModel);
        MenuActModel.MenuData.MenuModel menuModel1 = new MenuActModel.MenuData.MenuModel();
        menuModel1.setClass_name("离我最近");
        menuModel1.setId(2);
        selectDatas.add(menuModel1);
        MenuActModel.MenuData.MenuModel menuModel2 = new MenuActModel.MenuData.MenuModel();
        menuModel2.setClass_name("人气最高");
        menuModel2.setId(1);
        selectDatas.add(menuModel2);
        MenuActModel.MenuData.MenuModel menuModel3 = new MenuActModel.MenuData.MenuModel();
        menuModel3.setClass_name("评价最高");
        menuModel3.setId(3);
        selectDatas.add(menuModel3);


    }


    /**
     * A refresh resets the page and hides both empty-state views before the request; a load-more
     * only moves the page. A type other than 0 or 1 sends no request.
     */
    private void requestData() {

        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoRecord.setVisibility(View.GONE);
            llNoNetwork.setVisibility(View.GONE);
        }
        if (type == 0) {
            CommonInterface.getPopScene(flag, "", xPoint, yPoint, cityName, pageModel.getPage(), mid, mpid, new AppRequestCallback<SceneActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    srl.setRefreshing(false);
                    // A refresh replaces the rows only once its response arrives, so the old rows
                    // stay visible while loading.
                    if (!isLoadMore) {
                        sceneModels.clear();
                    }
                    // A null resultmap means no rows. On the first page it shows the no-record
                    // view, and on a later page it swaps the footer to the end layout.
                    if (actModel.getData().getResultmap() != null) {
                        sceneModels.addAll(actModel.getData().getResultmap().getRes());
                    } else if (!isLoadMore) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        ticketSceneAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                    ticketSceneAdapter.notifyDataSetChanged();

                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                    // A failed load-more keeps the loaded rows and steps the page back. Any other
                    // failure empties the list and shows the no-network view.
                    srl.setRefreshing(false);
                    if (isLoadMore) {
                        pageModel.setPage(pageModel.getPage() - 1);
                        return;
                    }
                    sceneModels.clear();
                    ticketSceneAdapter.notifyDataSetChanged();

                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            });
        } else if (type == 1) {
            // Same handling as the type 0 branch; only the endpoint differs.
            CommonInterface.getFuseScene(flag, "", xPoint, yPoint, cityName, pageModel.getPage(), mid, mpid, new AppRequestCallback<SceneActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    srl.setRefreshing(false);
                    if (!isLoadMore) {
                        sceneModels.clear();
                    }
                    if (actModel.getData().getResultmap() != null) {
                        sceneModels.addAll(actModel.getData().getResultmap().getRes());
                    } else if (!isLoadMore) {
                        llNoRecord.setVisibility(View.VISIBLE);
                    } else {
                        ticketSceneAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                    ticketSceneAdapter.notifyDataSetChanged();

                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                    // Mirrors the type 0 error path: a failed load-more keeps the rows and steps
                    // the page back, and any other failure clears the list and shows the
                    // no-network view.
                    srl.setRefreshing(false);
                    if (isLoadMore) {
                        pageModel.setPage(pageModel.getPage() - 1);
                        return;
                    }
                    sceneModels.clear();
                    ticketSceneAdapter.notifyDataSetChanged();


                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 初始化一个pop
     */
    private void initPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.view_ticket_pop, null);
        rvLeft = view.findViewById(R.id.rv_left);
        rvRight = view.findViewById(R.id.rv_right);
        // rightAdapter owns rightDatas for its whole life, while leftAdapter starts with no list
        // and gets one through setNewData on each tab open.
        rightAdapter = new TicketPopAdapter(this, rightDatas);
        leftAdapter = new TicketPopAdapter(this, null);
        rightAdapter.setOnItemClickListener(new OnItemClickListeners<MenuActModel.MenuData.MenuModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, MenuActModel.MenuData.MenuModel data, int position) {
                // Picking a subcategory commits the scene filter and reloads. dismiss is called
                // while currentIndex still names the scene tab, so the dismiss listener can
                // restore that tab's arrow and colour.
                mpid = data.getId();
                tvScene.setText(data.getClass_name());
                popupWindow.dismiss();
                rightAdapter.setCheck(data.getId());
                currentIndex = -1;
                onRefresh();
            }
        });
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setAdapter(rightAdapter);



        // Full width and a fixed height of 280dp converted to pixels.
        popupWindow = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(this, 280));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the arrow and colour of whichever tab was open; -1 leaves every tab
                // unchanged.
                switch (currentIndex) {
                    case 0:
                        ivArrowOne.setImageResource(R.drawable.ic_triangle_down);
                        tvScene.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                        break;
                    case 1:
                        ivArrowTwo.setImageResource(R.drawable.ic_triangle_down);
                        tvArea.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                        break;
                    case 2:
                        ivArrowThree.setImageResource(R.drawable.ic_triangle_down);
                        tvCondition.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                        break;
                    default:
                        break;
                }
                currentIndex = -1;
                // Resets the window alpha to fully opaque.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Because the popup is not focusable, taps outside it reach the activity, so a tap on
        // another tab header still runs onViewClicked.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(0);

        popupWindow.setDarkStyle(R.style.DarkAnimation);
        popupWindow.setDarkColor(getResources().getColor(R.color.thirty_black));
        popupWindow.resetDarkPosition();
        popupWindow.darkBelow(viewLine);


    }

    @Override
    public String setTitleText() {
        return "景点/门票";
    }

    /**
     * Each tab rebinds the shared left list, then toggles the popup. For example, tapping the
     * scene tab twice first shows it and sets currentIndex to 0, then dismisses it and sets
     * currentIndex back to -1.
     */
    @OnClick({R.id.ll_scene, R.id.ll_area, R.id.ll_condition, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scene:
                leftAdapter.setNewData(leftDatas);
                leftAdapter.setOnItemClickListener(new OnItemClickListeners<MenuActModel.MenuData.MenuModel>() {
                    @Override
                    public void onItemClick(ViewHolder viewHolder, MenuActModel.MenuData.MenuModel data, int position) {
                        // A first-level pick only records mid, clears the subcategory check and
                        // reloads the right list; the ticket list is fetched only after a
                        // second-level item is picked.
                        mid = data.getId();
                        rightAdapter.setCheck(-1);
                        CommonInterface.getSceneMenuSec(data.getId(), new AppRequestCallback<MenuActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                rightDatas.clear();
                                rightDatas.addAll(actModel.getData().getRes());
                                rightAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                if (mid > 0) {
                    leftAdapter.setCheck(mid);
                }
                if (mpid > 0) {
                    rightAdapter.setCheck(mpid);
                }
                rvRight.setVisibility(View.VISIBLE);
                if (currentIndex != 0) {
                    // Runs even when mid is 0, unlike the guarded call above.
                    leftAdapter.setCheck(mid);
                    ivArrowOne.setImageResource(R.drawable.tickets_pull_up);
                    tvScene.setTextColor(getResources().getColor(R.color.ticket_pop));
                    popupWindow.showAsDropDown(view);
                    currentIndex = 0;
                } else {
                    popupWindow.dismiss();
                    currentIndex = -1;
                }

                break;
            case R.id.ll_area:
                // The area tab's handler commits the pick immediately and reloads, with no second
                // level.
                leftAdapter.setCheck(areaId);
                leftAdapter.setNewData(areaDatas);
                leftAdapter.setOnItemClickListener(new OnItemClickListeners<MenuActModel.MenuData.MenuModel>() {
                    @Override
                    public void onItemClick(ViewHolder viewHolder, MenuActModel.MenuData.MenuModel data, int position) {
                        areaId = data.getId();
                        // The chosen area's label replaces the located city in later list
                        // requests; picking 全部 sends its label as cityName.
                        cityName = data.getClass_name();
                        tvArea.setText(data.getClass_name());
                        leftAdapter.setCheck(data.getId());
                        popupWindow.dismiss();
                        currentIndex = -1;
                        onRefresh();

                    }
                });
                // The area and condition tabs use only the left list.
                rvRight.setVisibility(View.GONE);
                if (currentIndex != 1) {
                    ivArrowTwo.setImageResource(R.drawable.tickets_pull_up);
                    tvArea.setTextColor(getResources().getColor(R.color.ticket_pop));
                    popupWindow.showAsDropDown(view);
                    currentIndex = 1;
                } else {
                    popupWindow.dismiss();
                    currentIndex = -1;
                }

                break;
            case R.id.ll_condition:
                leftAdapter.setNewData(selectDatas);
                leftAdapter.setOnItemClickListener(new OnItemClickListeners<MenuActModel.MenuData.MenuModel>() {
                    @Override
                    public void onItemClick(ViewHolder viewHolder, MenuActModel.MenuData.MenuModel data, int position) {
                        // The chosen option's id is sent as the sort condition in the next
                        // request.
                        flag = data.getId();
                        popupWindow.dismiss();
                        currentIndex = -1;
                        tvCondition.setText(data.getClass_name());
                        onRefresh();
                    }
                });
                leftAdapter.setCheck(flag);
                rvRight.setVisibility(View.GONE);
                if (currentIndex != 2) {
                    ivArrowThree.setImageResource(R.drawable.tickets_pull_up);
                    tvCondition.setTextColor(getResources().getColor(R.color.ticket_pop));
                    popupWindow.showAsDropDown(view);
                    currentIndex = 2;
                } else {
                    popupWindow.dismiss();
                    currentIndex = -1;
                }


                break;
            // Reloads the first page with the current filters.
            case R.id.tv_refresh:
                onRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by pull-to-refresh, every filter pick and the refresh button; clearing isLoadMore
     * makes requestData reset paging and replace the list.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        requestData();
    }
}
