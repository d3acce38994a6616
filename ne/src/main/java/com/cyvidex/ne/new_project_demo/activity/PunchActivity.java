/*
 * Morning clock-in challenge screen. It shows tomorrow's pot and head count, decides which of the
 * join, joined or sign buttons to show, and shows today's success and fail counts with two
 * highlighted users. getData sends three independent requests whose callbacks each update their
 * own views. getData runs when the screen opens, on pull-to-refresh, after the pay dialog closes
 * and after each sign attempt. The refresh spinner starts on open and is stopped only by the
 * today-info request's onFinish.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.SignBtnStateActModel;
import com.cyvidex.ne.new_project_demo.model.TodaySignInfoActModel;
import com.cyvidex.ne.new_project_demo.model.TomorrowSignActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

public class PunchActivity extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.btn_join)
    Button btn_join;
    @BindView(R.id.btn_joined)
    Button btn_joined;
    @BindView(R.id.btn_sign)
    Button btn_sign;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_total_user)
    TextView tv_total_user;
    @BindView(R.id.tv_success_num)
    TextView tv_success_num;
    @BindView(R.id.tv_fail_num)
    TextView tv_fail_num;
    @BindView(R.id.ll_early)
    LinearLayout ll_early;
    @BindView(R.id.civ_early)
    CircleImageView civ_early;
    @BindView(R.id.tv_early_name)
    TextView tv_early_name;
    @BindView(R.id.tv_early_time)
    TextView tv_early_time;
    @BindView(R.id.ll_yl)
    LinearLayout ll_yl;
    @BindView(R.id.civ_yl)
    CircleImageView civ_yl;
    @BindView(R.id.tv_yl_name)
    TextView tv_yl_name;
    @BindView(R.id.tv_yl_time)
    TextView tv_yl_time;
    @BindView(R.id.tv_wait_to_open)
    TextView tv_wait_to_open;
    @BindView(R.id.ll_people_num)
    LinearLayout ll_people_num;


    //  获取时间，从8点开始
    private boolean isOpenInfo = false;
    /**
     * 毅力人userId
     */
    private String yl_user_id = "";
    /**
     * 早起鸟userId
     */
    private String early_user_id = "";

    @Override
    public String setTitleText() {
        return "早安打卡";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_punch;
    }

    @Override
    public void initView() {
        init();
    }

    private void init() {
        // The menu action opens the user's clock-in record screen.
        setMenu(PUNCH_RECORD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyPunchRecordActivity.class);
                startActivity(intent);
            }
        });
        srl.setColorSchemeResources(R.color.app_yellow);
        srl.setOnRefreshListener(this);
        // Pull-to-refresh is only allowed while the scroll view is at the top. Scrolling away
        // cancels a running spinner and disables the gesture, so dragging inside the content does
        // not start a refresh.
        nsv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (nsv.getScrollY() == 0){
                    srl.setEnabled(true);
                }else{
                    srl.setRefreshing(false);
                    srl.setEnabled(false);
                }
            }
        });
        // Posted to the view's queue rather than called directly, so the spinner is shown after
        // the current layout work. It stays until the today-info request finishes.
        srl.post(new Runnable() {
            @Override public void run() {
                srl.setRefreshing(true);
            }
        });
        getData();
    }

    private void getData() {
        // Uses the device's local hour. Before 08:00 today's results stay hidden; for example
        // 07:59 gives false and 08:00 gives true. The value is recomputed on every getData and
        // read later in the today-info callback.
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        if (calendar.get(Calendar.HOUR_OF_DAY) < 8) {
            isOpenInfo = false;
        } else {
            isOpenInfo = true;
        }
        // Tomorrow's totals are shown exactly as the server returns them, with no formatting.
        CommonInterface.getTomorrowSignInfo(new AppRequestCallback<TomorrowSignActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    TomorrowSignActModel.TomorrowSignData data = actModel.getData();
                    if (data != null){
                        String total_pay = data.getTotal_pay();
                        String total_user = data.getTotal_user();
                        tv_total_money.setText(total_pay);
                        tv_total_user.setText(total_user);
                    }
                }
            }
        });
        // The server's message text picks exactly one of the three buttons to show. Any other
        // message leaves the current visibility unchanged.
        CommonInterface.getSignBtnState(LocalUserModel.getUser_Id(), new AppRequestCallback<SignBtnStateActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()){
                    SignBtnStateActModel.SignBtnData data = actModel.getData();
                    if (data != null){
                        String msg = data.getMsg();
                        if ("支付1元".equals(msg)){
                            btn_join.setVisibility(View.VISIBLE);
                            btn_joined.setVisibility(View.GONE);
                            btn_sign.setVisibility(View.GONE);
                        }else if ("报名成功".equals(msg)){
                            btn_join.setVisibility(View.GONE);
                            btn_joined.setVisibility(View.VISIBLE);
                            btn_sign.setVisibility(View.GONE);
                        }else if ("打卡".equals(msg)){
                            btn_join.setVisibility(View.GONE);
                            btn_joined.setVisibility(View.GONE);
                            btn_sign.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        // Cleared before the request, so avatar taps do nothing until a response fills the ids.
        // They stay empty when results are hidden or a highlighted user is missing.
        yl_user_id = "";
        early_user_id = "";
        CommonInterface.getTodaySignInfo(new AppRequestCallback<TodaySignInfoActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    TodaySignInfoActModel.TodaySignInfoData data = actModel.getData();
                    if (data != null) {
                        if (isOpenInfo) {
                            tv_wait_to_open.setVisibility(View.GONE);
                            ll_people_num.setVisibility(View.VISIBLE);
                            tv_yl_time.setVisibility(View.VISIBLE);
                            tv_early_time.setVisibility(View.VISIBLE);
                            String todaySuccess = data.getTodaySuccess();
                            tv_success_num.setText(todaySuccess);
                            String todayFail = data.getTodayFail();
                            tv_fail_num.setText(todayFail);
                            // The perseverance user's count is shown as text; for example, a sum
                            // of 5 becomes "连续打卡5次".
                            TodaySignInfoActModel.TodaySignInfoData.Perseverance perseverance = data.getUserSignContinued();
                            if (perseverance != null) {
                                yl_user_id = perseverance.getUser_id();
                                ll_yl.setVisibility(View.VISIBLE);
                                String p_name = perseverance.getUser_name();
                                tv_yl_name.setText(p_name);
                                tv_yl_time.setText("连续打卡" + perseverance.getSum() + "次");
                                GlideUtil.load(perseverance.getUserLogo(), civ_yl);
                            }else {
                                // INVISIBLE rather than GONE, so the layout keeps its space when
                                // nobody qualifies.
                                ll_yl.setVisibility(View.INVISIBLE);
                            }
                            TodaySignInfoActModel.TodaySignInfoData.GetUpEarly getUpEarly = data.getUserTodayFirst();
                            if (getUpEarly != null) {
                                early_user_id = getUpEarly.getUser_id();
                                ll_early.setVisibility(View.VISIBLE);
                                String g_name = getUpEarly.getUser_name();
                                tv_early_name.setText(g_name);
                                // The early-bird line is the returned sign_date followed by "打卡".
                                tv_early_time.setText(getUpEarly.getSign_date() + "打卡");
                                GlideUtil.load(getUpEarly.getUserLogo(), civ_early);
                            } else {
                                ll_early.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ll_people_num.setVisibility(View.GONE);
                            tv_wait_to_open.setVisibility(View.VISIBLE);
                            tv_yl_time.setVisibility(View.GONE);
                            tv_early_time.setVisibility(View.GONE);
                            // Before 08:00 both avatars are reset to the default drawable and both
                            // names to "待公布". This replaces any earlier results shown on the
                            // screen.
                            GlideUtil.load(Integer.valueOf(R.drawable.ic_punch_default), civ_yl);
                            GlideUtil.load(Integer.valueOf(R.drawable.ic_punch_default), civ_early);
                            tv_yl_name.setText("待公布");
                            tv_early_name.setText("待公布");
                        }
                    }
                }
            }
            // Runs whether or not the request succeeded. This is the only request that stops the
            // spinner, so the other two may still be in flight when it disappears.
            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                srl.post(new Runnable() {
                    @Override public void run() {
                        srl.setRefreshing(false);
                    }
                });
            }
        });
    }

    @OnClick(R.id.iv_rule_desc)
    public void ruleDesc() {
        //规则说明
        Intent intent = new Intent(context, RuleDescActivity.class);
        startActivity(intent);

    }

    /**
     * 支付一元完成报名
     */
    @OnClick(R.id.btn_join)
    public void join() {
        // getData runs again when the dialog reports dismissal, so the button state reflects a new
        // sign-up.
        PayDialog pd = PayDialog.getInstance(PayDialog.PUNCH);
        pd.setOnDismissListener(new PayDialog.OnPayDialogDismissListener() {
            @Override
            public void onDismiss() {
                getData();
            }
        });
        pd.show(getSupportFragmentManager());
    }

    /**
     * 打卡签到
     */
    @OnClick(R.id.btn_sign)
    public void sign() {
        // Two steps: the server first checks the time window, and the sign request is sent only
        // when that check succeeds. Otherwise the server's message is shown.
        CommonInterface.isTimeValid(new AppRequestCallback<BaseActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()){
                    CommonInterface.sign(LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            if (actModel.isOk()){
                            }
                            // The server's message is shown for both success and failure.
                            SDToast.showToast(actModel.getMsg());
                        }

                        @Override
                        protected void onFinish(SDResponse resp) {
                            // The data reloads after every sign attempt, whatever the outcome, so
                            // the buttons and today's stats refresh.
                            super.onFinish(resp);
                            getData();
                        }
                    });
                }else{
                    SDToast.showToast(actModel.getMsg());
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Opens the highlighted user's profile only when the latest today-info response supplied an id
     * for that avatar.
     */
    @OnClick({R.id.civ_early, R.id.civ_yl})
    public void peopleInfo(View view){
        switch (view.getId()) {
            case R.id.civ_early:
                if (!TextUtils.isEmpty(early_user_id)){
                    MineActivity.start(context, early_user_id);
                }
                break;
            case R.id.civ_yl:
                if (!TextUtils.isEmpty(yl_user_id)){
                    MineActivity.start(context, yl_user_id);
                }
        }
    }
}
