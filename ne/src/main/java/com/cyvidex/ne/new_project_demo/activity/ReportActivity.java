/*
 * Lets the user report either a shared post or a user by picking one of six fixed reasons and
 * typing a statement of up to 100 characters before it is sent. start stores share_id and user_id
 * in the Intent, and getIntentData uses them to decide which server call confirm makes. The reason
 * list keeps a single checked row, tracked by checkedIndex. The text box claims touch scrolling
 * from its parent while its own content can still scroll.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ReportReasonAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.ReportReasonModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseTitleActivity implements View.OnTouchListener {

    @BindView(R.id.rv_reason)
    RecyclerView rv_reason;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_content_num)
    TextView tv_content_num;

    private ReportReasonAdapter adapter;
    /**
     * Index of the checked reason row; -1 means none is checked, which confirm rejects.
     */
    private int checkedIndex = -1;
    private String share_id = "";
    private String user_id = "";
    private boolean isUserReport = false;

    public static void start(Activity oldActivity, String share_id, String user_id) {
        Intent intent = new Intent(oldActivity, ReportActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("user_id", user_id);
        oldActivity.startActivity(intent);
    }

    public static void start(Context oldContext, String share_id, String user_id) {
        Intent intent = new Intent(oldContext, ReportActivity.class);
        intent.putExtra("share_id", share_id);
        intent.putExtra("user_id", user_id);
        oldContext.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "举报";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // initRecyclerView must run first, because initReasons hands its list to the adapter
        // created there.
        initRecyclerView();
        initReasons();
        getIntentData();
        initListener();
    }

    private void initListener() {
        // The 100-character filter matches the "/100" counter, which onTextChanged refreshes with
        // the current length after every change.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        et_content.setOnTouchListener(this);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                tv_content_num.setText(content.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void getIntentData() {
        share_id = getIntent().getStringExtra("share_id");
        user_id = getIntent().getStringExtra("user_id");

        // A non-empty share_id wins even if user_id is also set. If both are empty or missing,
        // isUserReport keeps its false default and confirm sends a share report.
        if (!TextUtils.isEmpty(share_id)) {
            isUserReport = false;
        } else if (!TextUtils.isEmpty(user_id)) {
            isUserReport = true;
        }
    }

    private void initRecyclerView() {
        rv_reason.setLayoutManager(new LinearLayoutManager(context));
        rv_reason.setHasFixedSize(true);
        adapter = new ReportReasonAdapter(context, new ArrayList<>(), false);
        adapter.setOnItemClickListener(new OnItemClickListeners<ReportReasonModel>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, ReportReasonModel data, int position) {
                // Unchecks the previous row before checking the tapped one, and refreshes only
                // those two rows. For example, tapping row 2 then row 4 leaves only row 4 checked,
                // and tapping the same row again leaves it checked.
                if (checkedIndex >= 0) {
                    adapter.getAllDatas().get(checkedIndex).setCheck(false);
                    adapter.notifyItemChanged(checkedIndex);
                }

                checkedIndex = position;
                adapter.getAllDatas().get(checkedIndex).setCheck(true);
                adapter.notifyItemChanged(checkedIndex);
            }
        });
        rv_reason.setAdapter(adapter);
    }

    private void initReasons() {
        List<ReportReasonModel> list = new ArrayList<>();
        list.add(new ReportReasonModel("广告内容", false));
        list.add(new ReportReasonModel("不友善内容", false));
        list.add(new ReportReasonModel("违法违规信息", false));
        list.add(new ReportReasonModel("抄袭他人内容", false));
        list.add(new ReportReasonModel("虚假互动数据", false));
        list.add(new ReportReasonModel("其他", false));
        adapter.setData(list);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == R.id.et_content) {
            // While the text can scroll, the parent is asked not to intercept, so drags move the
            // text rather than the page; on ACTION_UP the parent gets touch events back.
            if (canVerticalScroll(et_content)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false means the EditText still receives and handles the touch itself.
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     * @return ：true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Worked example: content 500 px high in a 300 px box gives a difference of 200, and at
        // scrollY 0 the test below is 0 < 199, so the text can scroll. Content shorter than the
        // box gives a negative difference, and scrollY 0 then fails both tests.
        if(scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Validation runs before any request: first a selected reason, then non-empty text. Each
        // failure only shows a toast and returns.
        if (checkedIndex < 0) {
            SDToast.showToast("请选择举报原因");
            return;
        } else {
            String reportReason = et_content.getText().toString();
            if (TextUtils.isEmpty(reportReason)) {
                SDToast.showToast("请输入举报理由");
                return;
            }

            // The progress dialog is shown before the request and hidden in each callback's
            // onFinish, after super is called.
            DialogUtil.showProgressDialog(context, "正在提交...", false);

            if (isUserReport) {
                // Sends the reported user's id, the current user's id from LocalUserModel, and the
                // typed text.
                CommonInterface.reportUser(user_id, LocalUserModel.getUser_Id(), reportReason, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        // Only a successful result closes the screen; the server message is
                        // toasted either way.
                        if (actModel.isOk()) {
                            finish();
                        }
                        SDToast.showToast(actModel.getMsg());
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        DialogUtil.hideProgressDialog();
                    }
                });
            } else {
                // Same request shape as the user report, but keyed by share_id.
                CommonInterface.reportShare(share_id, LocalUserModel.getUser_Id(), reportReason, new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if (actModel.isOk()) {
                            finish();
                        }
                        SDToast.showToast(actModel.getMsg());
                    }

                    @Override
                    protected void onFinish(SDResponse resp) {
                        super.onFinish(resp);
                        DialogUtil.hideProgressDialog();
                    }
                });
            }
        }
    }
}
