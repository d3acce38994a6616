/*
 * Shows a pick-from-search screen that is started for a result and searches users (type 1) or
 * topics (type 2), returning the chosen row to the caller. initView picks one adapter by type and
 * wires up load-more, row taps and a TextWatcher, and each of these ends in requestData. The
 * shared isLoadMore flag tells requestData whether to reset or advance pageModel, and tells the
 * response callbacks whether to replace or append rows. A chosen user comes back as an AtUserModel
 * under "user" and a chosen topic as a TagModel under "topic". A topic row with no id stands for
 * "create this topic": tapping it creates the topic from the search text and then searches again.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.FollowersAdapter;
import com.cyvidex.ne.new_project_demo.adapter.TopicAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AtUserModel;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.FFActModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.TagModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_no_network)
    LinearLayout llNoNetwork;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private FollowersAdapter userAdapter;
    /**
     * Mode read once from the "type" extra: 1 is user search and 2 is topic search. It picks both
     * the adapter and the request endpoint.
     */
    private int type;
    /**
     * Request code passed to startActivityForResult, which the caller gets back with the chosen
     * row.
     */
    public static final int SEARCH = 1;
    /**
     * Written before every requestData call and read again inside the response callbacks, where it
     * decides between appending a page and replacing the list.
     */
    private boolean isLoadMore = false;

    /**
     * Backing lists handed to the adapters. They are cleared and filled in place and followed by
     * notifyDataSetChanged, so they must keep the same list instances.
     */
    List<FFActModel.FFData.FFModel> ffModelList = new ArrayList<>();
    List<TopicActModel.TopicData.TopicModel> topicModelList = new ArrayList<>();

    /**
     * Launches this screen for a result with request code SEARCH. Here type is 1 for users and 2
     * for topics.
     */
    public static void start(Activity oldActivity, int type) {
        Intent intent = new Intent(oldActivity, TopicSearchActivity.class);
        intent.putExtra("type", type);
        oldActivity.startActivityForResult(intent, SEARCH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public void initView() {
        // A missing extra falls back to user search.
        type = getIntent().getIntExtra("type", 1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (type == 1) {
            etSearch.setHint("搜索用户");
            userAdapter = new FollowersAdapter(TopicSearchActivity.this, ffModelList);
            // Load-more sets the flag first, so requestData moves to the next page and the
            // callback appends instead of replacing.
            userAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(boolean isReload) {
                    isLoadMore = true;
                    requestData();
                }
            });
            userAdapter.setOnItemClickListener(new OnItemClickListeners<FFActModel.FFData.FFModel>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, FFActModel.FFData.FFModel data, int position) {
                    Intent intent = new Intent();
                    // Only the id and the user name go back to the caller, with RESULT_OK, and the
                    // screen closes.
                    AtUserModel atUserModel = new AtUserModel(data.getId(), data.getUser_name());
                    intent.putExtra("user", atUserModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            rv.setAdapter(userAdapter);
        } else if (type == 2) {
            etSearch.setHint("搜索话题");
            topicAdapter = new TopicAdapter(this, topicModelList);
            topicAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(boolean isReload) {
                    isLoadMore = true;
                    requestData();
                }
            });
            topicAdapter.setOnItemClickListener(new OnItemClickListeners<TopicActModel.TopicData.TopicModel>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, TopicActModel.TopicData.TopicModel data, int position) {
                    // A null id marks the placeholder row built in the topic onSuccess, which
                    // never gets an id. Tapping it creates a topic from the current search text,
                    // then searches again from page one so the new topic comes back as a real row.
                    if (data.getId() != null) {
                        Intent intent = new Intent();
                        // The empty-string concatenation turns the id into the String that
                        // TagModel takes.
                        TagModel tagModel = new TagModel("" + data.getId(), data.getTitle());
                        intent.putExtra("topic", tagModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CommonInterface.addTopic(etSearch.getText().toString(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                SDToast.showToast("创建成功");
                                isLoadMore = false;
                                requestData();
                            }
                        });
                    }
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(topicAdapter);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even whitespace, starts a fresh first-page search. Cleared
                // text only empties the current list and sends no request.
                if (!editable.toString().equals("")) {
                    isLoadMore = false;
                    requestData();
                } else {
                    if (type == 1) {
                        ffModelList.clear();
                        userAdapter.notifyDataSetChanged();
                    } else {
                        topicModelList.clear();
                        topicAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Page cursor shared by both modes. resetPage starts a new search, sumPage moves to the next
     * page, and the error path steps it back by one.
     */
    private PageModel pageModel = new PageModel();

    /**
     * Sends one search page for the current mode using the text in etSearch. The empty-result and
     * no-network panels are hidden only on a fresh search, so a failed load-more leaves the
     * visible rows as they are.
     */
    private void requestData() {
        if (isLoadMore) {
            pageModel.sumPage();
        } else {
            pageModel.resetPage();
            llNoNetwork.setVisibility(View.GONE);
            llNoSearch.setVisibility(View.GONE);
        }
        if (type == 1) {
            // Sends the stored local user's id along with the search text and the page number.
            CommonInterface.searchUser(LocalUserModelDao.queryModel().getUser_id(), etSearch.getText().toString(), pageModel.getPage(), new AppRequestCallback<FFActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if (!isLoadMore) {
                        ffModelList.clear();
                    }
                    // An empty page shows the no-result panel on a fresh search. On a load-more it
                    // shows the end-of-list footer.
                    if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                        ffModelList.addAll(actModel.getData().getList());
                    } else {
                        if (!isLoadMore) {
                            llNoSearch.setVisibility(View.VISIBLE);
                        } else {
                            userAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                        }
                    }
                    userAdapter.notifyDataSetChanged();
                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                    // A failed load-more keeps the rows and steps the page back. Any other error
                    // empties the list; tv_refresh then retries from the first page.
                    if (isLoadMore) {
                        pageModel.setPage(pageModel.getPage() - 1);
                        return;
                    }
                    ffModelList.clear();
                    userAdapter.notifyDataSetChanged();
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            });
        } else {
            CommonInterface.getTopics(etSearch.getText().toString(), pageModel.getPage(), new AppRequestCallback<TopicActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    if (!isLoadMore) {
                        topicModelList.clear();
                    }
                    // Unlike the user branch, the adapter is notified inside each branch, so an
                    // empty load-more only swaps in the footer.
                    if (actModel.getData().getList() != null && actModel.getData().getList().size() > 0) {
                        topicModelList.addAll(actModel.getData().getList());
                        topicAdapter.notifyDataSetChanged();
                    } else {
                        if (!isLoadMore) {
                            // A fresh search with no hits adds one row offering to create the
                            // topic. For example, searching abc adds a row titled "#abc#" with
                            // content "创建新话题".
                            TopicActModel.TopicData.TopicModel topicModel = new TopicActModel.TopicData.TopicModel();
                            topicModel.setTitle("#" + etSearch.getText().toString() + "#");
                            topicModel.setContent("创建新话题");
                            topicModelList.add(topicModel);
                            topicAdapter.notifyDataSetChanged();
                        } else {
                            topicAdapter.setLoadEndView(R.layout.load_end_layout_with_margin);
                        }
                    }
                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                    // Same rule as the user branch: a failed load-more rolls the page back and
                    // keeps the rows.
                    if (isLoadMore) {
                        pageModel.setPage(pageModel.getPage() - 1);
                        return;
                    }
                    topicModelList.clear();
                    topicAdapter.notifyDataSetChanged();
                    llNoNetwork.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    TopicAdapter topicAdapter;

    /**
     * Cancel finishes without setResult, so the caller receives RESULT_CANCELED. Refresh re-runs
     * the current text from the first page.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();

                break;
            case R.id.tv_refresh:
                isLoadMore = false;
                requestData();
                break;
            default:
                break;
        }
    }
}
