/*
 * Shows a paged list of users for one user id in a RefreshRecyclerView: the followed list or the
 * fans list, depending on the type extra. initView reads the extras and wires the adapter, item
 * taps and pull-to-refresh, then starts the first load. Load-more and refresh both go into
 * loadData, which moves the PageModel and sends one request per call. loadData and its callback
 * share the pageNotLoaded flag, so a page that failed to load is asked for again instead of being
 * skipped.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.FollowersAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.FFActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝关注列表
 */

public class FollowersActivity extends BaseTitleActivity
{

    public static final int FOLLOWERS=0;   //关注列表
    public static final int FANS=1;   //粉丝列表

    /**
     * Stays -1 when the caller gives no type extra; then neither title branch in init runs, and
     * the title and hint texts keep their defaults.
     */
    private int type;   //传入进来的值

    @BindView(R.id.rrv)
    RefreshRecyclerView<FFActModel.FFData.FFModel> rrv;
    private FollowersAdapter adapter;

    private PageModel page = new PageModel();
    private boolean pageNotLoaded = false;   //已翻到的页尚未成功加载
    /**
     * Id of the user whose list is shown; every request sends it beside the locally stored user's
     * id.
     */
    private String user_id="";

    @Override
    public String setTitleText()
    {
        return "";
    }

    /**
     * Both overloads put the same two extras; a call with an Activity picks this one because
     * Activity is the more specific type.
     */
    public static void startActivity(String user_id,Activity oldActivity, int type)
    {
        Intent intent = new Intent(oldActivity, FollowersActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("user_id", user_id);
        oldActivity.startActivity(intent);
    }

    public static void startActivity(String user_id,Context context, int type)
    {
        Intent intent = new Intent(context, FollowersActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.view_rrv;
    }

    @Override
    public void initView()
    {
        init();
        // The refresh indicator is shown before the first request and hidden again in the
        // request's onFinish.
        rrv.startRefresh();
        loadData(true);
    }

    private void init()
    {
        type = getIntent().getIntExtra("type",-1);
        user_id=getIntent().getStringExtra("user_id");
        if (type == FOLLOWERS)
        {
            setTitleName("关注");
            rrv.setLoadEndViewText("没有更多关注");
            rrv.setNoDataHint("无关注");
        } else if (type == FANS)
        {
            setTitleName("粉丝");
            rrv.setLoadEndViewText("没有更多粉丝");
            rrv.setNoDataHint("无粉丝");
        }
        // Starts empty; rows arrive only through setNewData and setLoadMoreData in loadData.
        adapter = new FollowersAdapter(this,new ArrayList<FFActModel.FFData.FFModel>(),true);
        adapter.setType(type);
        // onLoadMoreListener is set by a field initializer, so it already exists when init runs
        // and passes it here.
        rrv.setAdapter(adapter,false,onLoadMoreListener);

        rrv.setOnItemClickListener(new OnItemClickListeners<FFActModel.FFData.FFModel>()
        {
            @Override
            public void onItemClick(ViewHolder viewHolder, FFActModel.FFData.FFModel data, int position)
            {
                // Opens MineActivity for the id of the tapped row.
                MineActivity.start(context,data.getId());
            }
        });

        rrv.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                loadData(true);
            }
        });



    }

    OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener()
    {
        @Override
        public void onLoadMore(boolean isReload)
        {
            // A fresh load-more and a retry of a failed page both come here; pageNotLoaded in
            // loadData tells them apart.
            loadData(false);
        }
    };

    /**
     * True restarts from the first page, as on open and pull-to-refresh. False moves to the next
     * page, as on load-more, or asks again for a page that did not load. The page changes before
     * the request is sent.
     */
    private void loadData(final boolean isFirstLoad)
    {
        if (isFirstLoad)
        {
            page.resetPage();
            pageNotLoaded = false;
        } else
        {
            // Example: the request for the next page fails, so the flag stays true; the following
            // load-more skips sumPage and asks for that same page again rather than the one after
            // it.
            if (!pageNotLoaded)
            {
                page.sumPage();
            }
            pageNotLoaded = true;
        }


        CommonInterface.getMyFollowUser(type, LocalUserModelDao.queryModel().getUser_id()+"",user_id, page.getPage(), new AppRequestCallback<FFActModel>()
        {

            @Override
            protected void onSuccess(SDResponse sdResponse)
            {
                LogUtil.e(TAG,sdResponse.getResult());
                // Clears the retry flag only after a load-more response arrives, so the next
                // load-more advances the page.
                if (!isFirstLoad)
                    pageNotLoaded = false;
                FFActModel.FFData data = actModel.getData();
                if (data != null)
                {
                    List<FFActModel.FFData.FFModel> data_list = data.getList();
                    if (data_list != null && data_list.size() >0)
                    {
                        if (isFirstLoad)
                        {
                            // The total page count is read from the first item of the list; a null
                            // or non-numeric value makes Integer.parseInt throw.
                            String totalpage=data_list.get(0).getTotalPage();
                            rrv.setNewData(data_list,Integer.parseInt(totalpage));
                        } else
                        {
                            rrv.setLoadMoreData(data_list);
                        }
                    } else   //该页没有数据 或者第一页就是空的
                    {
                        // An empty first page shows the no-data hint set in init; an empty later
                        // page marks the list as ended.
                        if (isFirstLoad)
                            rrv.setIsEmptyData(true);
                        else
                            rrv.setNoMoreData();
                    }
                } else  //返回数据为空
                {
                    if (isFirstLoad)
                        rrv.setIsEmptyData(true);
                    else
                        rrv.setNoMoreData();
                }

            }

            @Override
            protected void onFinish(SDResponse resp)
            {
                super.onFinish(resp);
                rrv.stopRefresh();
            }
        });
    }

}
