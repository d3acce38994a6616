/*
 * Shows the replies under one comment, identified by the share_id and pid passed through start(),
 * and lets the user post a reply. loadData fetches pages of replies into SecondaryCommentAdapter.
 * It replaces the list on a first load or pull-to-refresh and appends on load-more, while the
 * shared PageModel tracks the page number. A CommentDialog collects the text, and its draft is
 * copied onto btn_open_input on dismiss so send() can post it; the dialog calls back comment() or
 * reply(). Every successful post clears the draft and reloads the first page.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.SecondaryCommentAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnLoadMoreListener;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CommentDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.FollowActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.PageModel;
import com.cyvidex.ne.new_project_demo.model.SubsetCommentActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener, CommentDialog.ConfirmComment {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.btn_open_input)
    Button btn_open_input;
    @BindView(R.id.send)
    Button send;
    /**
     * Target identifiers read from the launch Intent; every request in this class sends both,
     * together with the local user id.
     */
    private String share_id;
    private String pid;
    /**
     * The input dialog most recently opened by showInput or showReply; send() reads its mode and
     * the post callbacks dismiss it.
     */
    private CommentDialog dialog;
    @BindView(R.id.civ)
    CircleImageView civ;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_thumb)
    ImageView iv_thumb;
    @BindView(R.id.tv_thumb_num)
    TextView tv_thumb_num;
    private SecondaryCommentAdapter adapter;
    /**
     * Page counter for loadData: reset on a first load, advanced on load-more and stepped back by
     * one when a load-more fails.
     */
    private PageModel page = new PageModel();
    /**
     * Total taken from the first returned reply, used to build the title.
     */
    private int count = 0;

    /**
     * Launch helper; the extra keys must match the ones read in getIntentData.
     */
    public static void start(Context context, String share_id, String pid) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        // Placeholder title until loadData sets one from the server's count.
        return "0条回复";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void initView() {
        // Order matters: initViews creates the adapter and getIntentData sets share_id and pid,
        // and loadData uses both.
        initViews();
        getIntentData();
        loadData(true);
    }

    private void loadData(final boolean isFirstLoad) {
        if (isFirstLoad) {
            page.resetPage();
        } else {
            page.sumPage();
        }

        CommonInterface.getSubsetComments(share_id, LocalUserModel.getUser_Id(), pid, page.getPage(), new AppRequestCallback<SubsetCommentActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e("getSubsetComments", sdResponse.getResult());
                SubsetCommentActModel.SubsetCommentData subsetCommentData = actModel.getData();
                if (subsetCommentData != null) {
                    List<SubsetCommentActModel.SubsetCommentData.SubsetComment> subsetCommentList = subsetCommentData.getComments();
                    if (subsetCommentList != null && subsetCommentList.size() > 0) {
                        // The count and the total page number are read from the first item of the
                        // page only.
                        SubsetCommentActModel.SubsetCommentData.SubsetComment comment = subsetCommentList.get(0);
                        count = comment.getCount();
                        // The subtraction happens before the string is joined, so a count of 5
                        // gives a title that starts with "4".
                        setTitleName(count - 1 + "条回复");
                        if (isFirstLoad) {
                            adapter.setNewData(subsetCommentList);
                            // On a first load a total of "1" means there is no next page, so the
                            // end footer replaces load-more.
                            if ("1".equals(comment.getTotalPage())) {
                                adapter.setLoadEndView(R.layout.load_end_layout);
                            }
                        } else {
                            adapter.setLoadMoreData(subsetCommentList);
                            // The page number and the total are compared as strings: after loading
                            // page 3 with totalPage "3", the end footer is shown.
                            if (("" + page.getPage()).equals(comment.getTotalPage())) {
                                adapter.setLoadEndView(R.layout.load_end_layout);
                            }
                        }
                    }
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
                // A failed load-more steps the page back, so the next one asks for the same page.
                if (!isFirstLoad) {
                    page.setPage(page.getPage() - 1);
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                if (adapter.getAllDatas().size() == 0) {

                }
                // Runs after success or failure, so the spinner started in initViews or by a pull
                // always stops.
                srl.post(new Runnable() {
                    @Override
                    public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    private void initViews() {
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the RecyclerView scrolls as part of nsv instead of on its own.
        rv.setNestedScrollingEnabled(false);
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh works only when nsv is at the top. Once the user has scrolled,
                // any running spinner stops and the gesture is turned off so it does not compete
                // with scrolling.
                if (nsv.getScrollY() == 0) {
                    srl.setEnabled(true);
                } else {
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);//刷新时 原来的view不闪烁了
        rv.getItemAnimator().setChangeDuration(0);
        // Starts empty with load-more on (true), and each load-more request calls loadData(false).
        adapter = new SecondaryCommentAdapter(context, new ArrayList<SubsetCommentActModel.SubsetCommentData.SubsetComment>(), true, this);
        adapter.setOnItemClickListener(new OnItemClickListeners<SubsetCommentActModel.SubsetCommentData.SubsetComment>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, SubsetCommentActModel.SubsetCommentData.SubsetComment data, int position) {

            }
        });
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                loadData(false);
            }
        });
        rv.setAdapter(adapter);

        srl.post(new Runnable() {
            @Override
            public void run() {
                // Shows the spinner for the first load started in initView; the call is posted to
                // the view's message queue instead of running during setup.
                srl.setRefreshing(true);
            }
        });
    }

    private void getIntentData() {
        share_id = getIntent().getStringExtra("share_id");
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from the first page and replaces the list.
        loadData(true);
    }

    @OnClick(R.id.btn_open_input)
    public void showInput() {
        // The bottom bar is hidden while the dialog is open and shown again on dismiss. Any text
        // typed in the dialog then becomes the draft shown on btn_open_input, and an empty text
        // clears the button.
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!TextUtils.isEmpty(dialog.getComment())) {
                    btn_open_input.setText(dialog.getComment());
                } else {
                    btn_open_input.setText("");
                }
                rl_bottom.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
        dialog.setHint("回复评论");
        // An existing draft is loaded back into the dialog so typing continues from it.
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            dialog.setComment(btn_open_input.getText().toString());
        }
    }

    @OnClick(R.id.send)
    public void send() {
        // Posting uses the draft on btn_open_input, not the dialog text, so it works after the
        // dialog has closed. Mode 0 goes through comment(); any other mode sends the same request
        // here and also resets the hint.
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            if (dialog.getMode() == 0) {
                comment(btn_open_input.getText().toString());
            } else {
                CommonInterface.comment(btn_open_input.getText().toString(), share_id, LocalUserModel.getUser_Id(), pid, new AppRequestCallback<FollowActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        FollowActModel.FollowModel followModel = actModel.getData();
                        if (followModel != null) {
                            // The server reports success as the string "true" in res; anything
                            // else, or no data at all, shows a failure toast.
                            if ("true".equals(followModel.getRes())) {
                                btn_open_input.setText("");
                                dialog.dismiss();
                                SDToast.showToast("回复成功!");
                                dialog.setHint("回复评论");
                                loadData(true);
                            } else {
                                SDToast.showToast("回复失败");
                            }
                        } else {
                            SDToast.showToast("回复失败");
                        }
                    }
                });
            }
        } else {
            Toast.makeText(context, "回复点什么吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Like showInput, but first closes any open dialog and sets a hint naming r_user_name. The
     * request that follows still sends the same share_id and pid as a plain comment.
     */
    public void showReply(String r_user_name) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        rl_bottom.setVisibility(View.GONE);
        dialog = CommentDialog.getInstance(context);
        dialog.setConfirmCommentListener(this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!TextUtils.isEmpty(dialog.getComment())) {
                    btn_open_input.setText(dialog.getComment());
                } else {
                    btn_open_input.setText("");
                    // Here an empty draft also brings back the default hint, so the named reply
                    // target is dropped.
                    dialog.setHint("回复评论");
                }
                rl_bottom.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
        if (!TextUtils.isEmpty(btn_open_input.getText().toString())) {
            dialog.setComment(btn_open_input.getText().toString());
        }
        dialog.setHint("回复" + r_user_name + ":");
    }

    @Override
    public void comment(String comment) {
        CommonInterface.comment(comment, share_id, LocalUserModel.getUser_Id(), pid, new AppRequestCallback<FollowActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                FollowActModel.FollowModel followModel = actModel.getData();
                if (followModel != null) {
                    if ("true".equals(followModel.getRes())) {
                        btn_open_input.setText("");
                        dialog.dismiss();
                        SDToast.showToast("回复成功!");
                        loadData(true);
                    } else {
                        SDToast.showToast("回复失败");
                    }
                } else {
                    SDToast.showToast("回复失败");
                }
            }
        });
    }

    @Override
    public void reply(String comment) {
        CommonInterface.comment(comment, share_id, LocalUserModel.getUser_Id(), pid, new AppRequestCallback<FollowActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                FollowActModel.FollowModel followModel = actModel.getData();
                if (followModel != null) {
                    if ("true".equals(followModel.getRes())) {
                        btn_open_input.setText("");
                        dialog.dismiss();
                        SDToast.showToast("回复成功!");
                        dialog.setHint("回复评论");
                        loadData(true);
                    } else {
                        SDToast.showToast("回复失败");
                    }
                } else {
                    SDToast.showToast("回复失败");
                }
            }
        });
    }
}
