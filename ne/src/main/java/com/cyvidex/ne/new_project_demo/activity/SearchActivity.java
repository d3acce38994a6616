/*
 * Runs the app-wide search screen. Before a search it shows the stored history and popular words;
 * after one it shows result tabs, one ResultFragment per search menu entry. The menu answer builds
 * the tabs once, falling back to five fixed entries when the request fails or returns nothing.
 * search is the single entry point from the search key, the search button and tag taps: it stores
 * the word in the history, swaps the views and hands the keyword to every fragment. keyword is
 * kept so that tabs built after a search still load it.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.SearchAdapter;
import com.cyvidex.ne.new_project_demo.adapter.TabViewPagerAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.SearchHistoryDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.OverAllSearchActModel;
import com.cyvidex.ne.new_project_demo.model.PopularSearchActModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.model.SearchHistoryModel;
import com.cyvidex.ne.new_project_demo.model.SearchMenuActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索. Before a search it shows the stored history and the popular words (a tap on either
 * searches for it). A search is kept in the history and its results are shown in one tab per
 * search menu entry: the overall tab (flag 4) mixes every kind, the others hold users (0),
 * dynamics (1), topics (2) or services (3).
 */
public class SearchActivity extends BaseActivity {

    /** Flag of the overall tab, as SearchAdapter names it. */
    private static final int OVERALL = 4;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_before)
    LinearLayout llBefore;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tcl_history)
    TagContainerLayout tclHistory;
    @BindView(R.id.ll_popular)
    LinearLayout llPopular;
    @BindView(R.id.tcl_popular)
    TagContainerLayout tclPopular;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Parallel lists: the page at index i has the title at index i. They are filled only by
     * setupPages, which adds only ResultFragment instances, so search can cast each entry.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /** The last keyword searched; the result tabs built later start with it. */
    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        showHistory();
        // One listener serves both tag groups. The selection is set after setText so the cursor
        // sits at the end of the tapped word before the search runs.
        TagView.OnTagClickListener tagClickListener = new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                etSearch.setText(text);
                etSearch.setSelection(text.length());
                search(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        };
        tclHistory.setOnTagClickListener(tagClickListener);
        tclPopular.setOnTagClickListener(tagClickListener);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and get the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text goes back to history and popular words.
                if (s.length() == 0) {
                    // Only the views are switched back; the tabs keep their last results until the
                    // next search.
                    ivClear.setVisibility(View.GONE);
                    llResult.setVisibility(View.GONE);
                    llBefore.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        loadPopular();
        loadMenu();
    }

    private void showHistory() {
        SearchHistoryModel model = SearchHistoryDao.queryModel();
        // A missing model, a null tag list and an empty list all hide the history section.
        // removeAllTags clears tags still shown from before a history delete.
        if (model != null && model.getTags() != null && !model.getTags().isEmpty()) {
            tclHistory.setTags(model.getTags());
            llHistory.setVisibility(View.VISIBLE);
        } else {
            tclHistory.removeAllTags();
            llHistory.setVisibility(View.GONE);
        }
    }

    private void loadPopular() {
        CommonInterface.getPopularSearches(new AppRequestCallback<PopularSearchActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Starts empty, so a refused answer or missing data sets no tags and hides the
                // popular section.
                List<String> words = new ArrayList<>();
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getList() != null) {
                    for (PopularSearchActModel.PopularSearchModel.PsModel model : actModel.getData().getList()) {
                        words.add(model.getKeyword());
                    }
                }
                tclPopular.setTags(words);
                llPopular.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * The tabs come from the search menu. Without an answer, the five kinds the results know are
     * used: overall, users, dynamics, topics and services.
     */
    private void loadMenu() {
        CommonInterface.getSearchMenu(new AppRequestCallback<SearchMenuActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                List<SearchMenuActModel.SearchMenu> menus = null;
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getResultmap() != null) {
                    menus = actModel.getData().getResultmap().getList();
                }
                // Null here means a refused answer or missing data; setupPages treats it the same
                // as an empty list.
                setupPages(menus);
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed request still builds the default tabs, so searches can show results.
                setupPages(null);
            }
        });
    }

    private void setupPages(List<SearchMenuActModel.SearchMenu> menus) {
        // Tabs are built only once; a call after the pages exist returns without change.
        if (!fragmentList.isEmpty()) {
            return;
        }
        if (menus == null || menus.isEmpty()) {
            menus = new ArrayList<>();
            String[] names = {"综合", "用户", "动态", "话题", "服务"};
            // flags[i] pairs with names[i]: the first entry is the overall tab, and the rest are
            // users 0, dynamics 1, topics 2 and services 3.
            int[] flags = {OVERALL, 0, 1, 2, 3};
            for (int i = 0; i < names.length; i++) {
                SearchMenuActModel.SearchMenu menu = new SearchMenuActModel.SearchMenu();
                menu.setNav_name(names[i]);
                menu.setFlag(flags[i]);
                menus.add(menu);
            }
        }
        for (SearchMenuActModel.SearchMenu menu : menus) {
            ResultFragment fragment = ResultFragment.newInstance(menu.getFlag());
            // keyword is still null when no search has run, and the fragment then only stores it.
            // After an earlier search, the new tab loads that word as soon as its view exists.
            fragment.search(keyword);
            fragmentList.add(fragment);
            titles.add(menu.getNav_name());
        }
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        // With five tabs the limit is 5, so every page's view is created and kept. Each fragment
        // then has its adapter and loads on search instead of waiting to be swiped to.
        vp.setOffscreenPageLimit(fragmentList.size());
        vp.setAdapter(adapter);
        tabs.setupWithViewPager(vp);
    }

    private void search(String text) {
        // The text is trimmed first, so "  cat  " is searched and stored as "cat", while text of
        // only spaces is rejected with a toast.
        String word = text == null ? "" : text.trim();
        if (word.length() == 0) {
            SDToast.showToast("请输入搜索内容");
            return;
        }
        keyword = word;
        SearchHistoryModel.addTag(word);
        // The history is reloaded after addTag so the new word shows among the history tags.
        showHistory();
        hideKeyboard();
        llBefore.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        // If the menu has not answered yet, this list is empty and nothing loads now; setupPages
        // later passes the stored keyword to each new tab.
        for (Fragment fragment : fragmentList) {
            ((ResultFragment) fragment).search(word);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may give null, so the keyboard is hidden only when the service exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_search, R.id.iv_clear, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_search:
                search(etSearch.getText().toString());
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.iv_delete_history:
                // The history is deleted only on confirm; the cancel listener does nothing beyond
                // letting the dialog close.
                DialogUtil.showMentionDialog(context, "提示", "确定清空搜索历史?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SearchHistoryDao.deleteAllModel();
                        showHistory();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, null);
                break;
        }
    }

    /**
     * The results of one tab. The overall tab asks the plain search, which answers every kind;
     * the other tabs ask the search over everything for their own kind.
     */
    public static class ResultFragment extends Fragment {

        /**
         * Read from the arguments in onCreateView; it decides which request load sends.
         */
        private int flag;
        /**
         * Stored even before the view exists, so onCreateView can load it.
         */
        private String keyword;
        private RecyclerView rv;
        private TextView tvEmpty;
        private SearchAdapter adapter;
        /**
         * This same list instance is given to the adapter, so show refills it in place and then
         * notifies.
         */
        private List<SearchActModel.SModel.SResultModel> results = new ArrayList<>();

        public static ResultFragment newInstance(int flag) {
            ResultFragment fragment = new ResultFragment();
            Bundle bundle = new Bundle();
            // The flag travels in the arguments bundle, which the framework restores along with
            // the fragment.
            bundle.putInt("flag", flag);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_search_result, container, false);
            flag = getArguments().getInt("flag");
            rv = view.findViewById(R.id.rv);
            tvEmpty = view.findViewById(R.id.tv_empty);
            adapter = new SearchAdapter(this, getContext(), results, flag);
            adapter.setOnItemClickListener(new OnItemClickListeners<SearchActModel.SModel.SResultModel>() {
                @Override
                public void onItemClick(ViewHolder viewHolder, SearchActModel.SModel.SResultModel data, int position) {
                    // Services open from their own menu view inside the row.
                    switch (data.getFlag()) {
                        // Flags other than 0, 1 and 2, such as 3, fall through with no action
                        // here.
                        case 0:
                            MineActivity.start(getContext(), data.getId());
                            break;
                        case 1:
                            ShareDetailsActivity.start(getContext(), data.getId(), false);
                            break;
                        case 2:
                            TopicDetailActivity.start(getContext(), data.getId());
                            break;
                    }
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            // Covers a search that arrived before the view existed: search only stored the word,
            // and the load happens here.
            if (keyword != null) {
                load();
            }
            return view;
        }

        /** Keeps the keyword and, once the list exists, loads its results. */
        public void search(String keyword) {
            this.keyword = keyword;
            // adapter is null until onCreateView runs, so an earlier call only stores the keyword,
            // and a null keyword never loads.
            if (adapter != null && keyword != null) {
                load();
            }
        }

        private void load() {
            // The overall tab sends the user id with the keyword; every other tab sends the
            // keyword, its flag and the fixed 1.
            if (flag == OVERALL) {
                CommonInterface.search(LocalUserModel.getUser_Id(), keyword, new AppRequestCallback<SearchActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        // Both answer types hand show the same SModel data, so one display path
                        // serves every tab.
                        show(actModel.isOk(), actModel.getData(), actModel.getMsg());
                    }
                });
            } else {
                CommonInterface.overAllSearch(keyword, flag, 1, new AppRequestCallback<OverAllSearchActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        show(actModel.isOk(), actModel.getData(), actModel.getMsg());
                    }
                });
            }
        }

        private void show(boolean ok, SearchActModel.SModel data, String msg) {
            // Drops an answer that arrives while no view has been created.
            if (adapter == null) {
                return;
            }
            // Old results are cleared first, so a refused answer or missing data leaves an empty
            // list. Only a refusal toasts the message; an ok answer with no data just shows the
            // empty text.
            results.clear();
            if (ok && data != null && data.getList() != null) {
                results.addAll(data.getList());
            } else if (!ok) {
                SDToast.showToast(msg);
            }
            adapter.notifyDataSetChanged();
            // tvEmpty is visible exactly when the list ended up empty, whatever the cause.
            tvEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
