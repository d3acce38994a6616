/*
 * Shows one topic's title and content with a pull-to-refresh list of shares under it, and lets the
 * user look up another topic by typing its name. requestData sends the current topic id together
 * with the search box text; each successful response rewrites the header, the id, the search box
 * and totalPage, and fills the list. Load-more goes through the same method, but only while
 * pageModel's page is below totalPage. Tapping a share opens a video or a detail screen, tapping a
 * picture opens the preview, and the join button hands the current topic to the publish screen.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.NearbyAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.interfaces.OnItemPictureClickListener;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.model.TopicDetailActModel;
import com.cyvidex.ne.new_project_demo.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    NearbyAdapter adapter;
    private boolean isLoadMore = false;
    /**
     * Page count from the last successful response; it is 0 before any answer, so an early
     * load-more shows the end footer without sending a request.
     */
    private int totalPage = 0;
    private PageModel pageModel = new PageModel();
    List<HomeListActModel.HomeListModel.HomeModel> homeModels = new ArrayList<>();
    @BindView(R.id.srl)
    MySwipeRefreshLayout srl;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Topic id sent with each query: taken from the launch intent, blanked by a typed search, then
     * replaced by the id in each response.
     */
    private String id;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private TopicActModel.TopicData.TopicModel topicModel;

    /**
     * Opens the detail only when LocalUserModel.isLoginWithJump() returns true; otherwise nothing
     * is started here.
     */
    public static void start(Context oldActivity, String id) {
        if (LocalUserModel.isLoginWithJump()) {
            Intent intent = new Intent(oldActivity, TopicDetailActivity.class);
            intent.putExtra("id", id);
            oldActivity.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");

        srl.setOnRefreshListener(this);
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });

        adapter = new NearbyAdapter(this, this, homeModels, true, false);
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                isLoadMore = true;
                // With totalPage 3 and page 2, page 3 is requested; at page 3 only the end footer
                // is shown. isLoadMore is set in both cases.
                if (pageModel.getPage() < totalPage) {
                    requestData();
                } else {
                    adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListeners<HomeListActModel.HomeListModel.HomeModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HomeListActModel.HomeListModel.HomeModel data, int position) {
                // Shares with a video URL open the video list; the rest open the share detail.
                if (!TextUtils.isEmpty(data.getVideo_url())) {
                    VideoListActivity.start(TopicDetailActivity.this, data.getId());
                } else {
                    ShareDetailsActivity.start(TopicDetailActivity.this, data.getId(), false);
                }
            }
        });
        adapter.setItemPickureClickListener(new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imageIndex, String url, List<String> urlList, ImageView imageView) {
                Intent intent = new Intent(TopicDetailActivity.this, ImagePreviewActivity.class);
                // The cast requires urlList to be an ArrayList, since putStringArrayListExtra
                // takes that type.
                intent.putStringArrayListExtra("imageList", (ArrayList<String>) urlList);
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imageIndex);
                startActivity(intent);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        requestData();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean res = false;
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // A typed name replaces the topic id: id is cleared so the request carries an
                    // empty id and the typed text, and the list restarts from the first page. An
                    // empty box sends nothing, but the search action is still reported as handled.
                    if (!"".equals(etSearch.getText().toString())) {
                        id = "";
                        isLoadMore = false;
                        requestData();
                    }
                    res = true;
                }
                return res;
            }
        });
    }

    private void requestData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoNetwork.setVisibility(View.GONE);
            llNoSearch.setVisibility(View.GONE);
        }
        CommonInterface.getTopicDetail(id, etSearch.getText().toString(), pageModel.getPage(), new AppRequestCallback<TopicDetailActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                srl.setRefreshing(false);
                topicModel = actModel.getData().getTopic();
                // From here on, refresh and load-more ask for this topic by its id, along with
                // whatever the box then holds.
                id         = actModel.getData().getTopic().getId();
                totalPage  = actModel.getData().getTotalPage();
                tvTopic.   setText(actModel.getData().getTopic().getTitle());


                // Drops the first and last character of the title: a title of six characters fills
                // the box with its characters 1 to 4. Setting the text does not start a search,
                // since only the editor action does.
                etSearch.setText(actModel.getData().getTopic().getTitle().substring(1, actModel.getData().getTopic().getTitle().length() - 1));

                tvContent.setText(actModel.getData().getTopic().getContent());

                // Read when the answer arrives: a first page replaces the list, and a later one
                // appends. An empty or missing share list shows the no-result panel on the first
                // page and the end footer on later pages.
                if (!isLoadMore) {
                    homeModels.clear();
                }
                if (actModel.getData().getShareList() != null && actModel.getData().getShareList().size() > 0) {
                    homeModels.addAll(actModel.getData().getShareList());
                } else {
                    if (!isLoadMore) {
                        llNoSearch.setVisibility(View.VISIBLE);
                    } else {
                        adapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more keeps the pages already loaded and steps the page back. Any
                // other failure empties the list. isLoadMore is unchanged until onRefresh or a new
                // search clears it.
                srl.setRefreshing(false);
                if (isLoadMore) {
                    pageModel.setPage(pageModel.getPage() - 1);
                    return;
                }
                homeModels.clear();
                adapter.notifyDataSetChanged();
                llNoNetwork.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current id and the search box text, so it reloads whichever topic was
        // shown last.
        isLoadMore = false;
        requestData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_refresh, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_refresh:
                onRefresh();
                break;
            case R.id.btn_join:
                Intent intent = new Intent(this, PublishDetailActivity.class);
                // The topic from the latest successful response; it is null before the first one.
                intent.putExtra("topic",topicModel);
                startActivity(intent);
                break;
            default:
        }
    }
}
