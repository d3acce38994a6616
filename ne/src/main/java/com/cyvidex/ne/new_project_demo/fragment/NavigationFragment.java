/*
 * Runs a navigation panel whose entries open the user's screens, and shows a badge with the number
 * of arrears fetched from the server. Views are bound through ButterKnife annotations, and one
 * click handler routes every entry by view id. Most entries need the fast-click check and the
 * login check to pass; exit and customer service skip the login check. The arrears count is
 * fetched again on every resume. One instance is kept in a static field through getInstance and
 * cleared in onDestroy.
 */
package com.cyvidex.ne.new_project_demo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.AddressActivity;
import com.cyvidex.ne.new_project_demo.activity.FaceCollectActivity;
import com.cyvidex.ne.new_project_demo.activity.MainActivity;
import com.cyvidex.ne.new_project_demo.activity.MyNewWalletActivity;
import com.cyvidex.ne.new_project_demo.activity.MyOrderActivity;
import com.cyvidex.ne.new_project_demo.activity.PunchActivity;
import com.cyvidex.ne.new_project_demo.activity.SettingActivity;
import com.cyvidex.ne.new_project_demo.base.BaseLazyFragment;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationFragment extends BaseLazyFragment {

    /**
     * Holds the instance handed out by getInstance; onDestroy clears it.
     */
    private static NavigationFragment fragment;
    @BindView(R.id.tv_arrears_num)
    TextView tvArrearsNum;
    @BindView(R.id.view_msg)
    View viewMsg;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @BindView(R.id.tv_customer_service)
    TextView tv_customer_service;

    /**
     * Calls return the same instance kept in the static field until that instance is destroyed.
     */
    public static NavigationFragment getInstance() {
        if (fragment == null) {
            fragment = new NavigationFragment();
        }
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation;
    }

    @Override
    protected void initData() {
        // With no stored local user no request is sent, and the badge keeps whatever visibility it
        // already had.
        LocalUserModel localUserModel = LocalUserModelDao.queryModel();
        if(localUserModel!=null){
            CommonInterface.getArrearNum(localUserModel.getUser_id(), new AppRequestCallback<BaseActModel>(){
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    try {
                        // Reads arrear_cnt from the raw JSON result. A count of zero or less, or a
                        // missing key, hides both the text and the dot view. For example, 3 shows
                        // "3" followed by the arrears suffix. A missing "data" object throws
                        // JSONException, which is caught and only printed, leaving the badge
                        // unchanged.
                        JSONObject json = new JSONObject(sdResponse.getResult());
                        JSONObject dataJson = json.getJSONObject("data");
                        if(dataJson.has("arrear_cnt")){
                            int time = dataJson.getInt("arrear_cnt");
                            if(time>0){
                                tvArrearsNum.setVisibility(View.VISIBLE);
                                viewMsg.setVisibility(View.VISIBLE);
                                tvArrearsNum.setText(time+"次欠费");
                            }else{
                                tvArrearsNum.setVisibility(View.GONE);
                                viewMsg.setVisibility(View.GONE);
                            }
                        }else{
                            tvArrearsNum.setVisibility(View.GONE);
                            viewMsg.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {e.printStackTrace();}
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on each resume, so the badge follows any arrears paid on other screens.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points at this fragment, so a newer instance
        // held there is not dropped.
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Gives the host access to the root navigation layout.
     */
    public View getLlNavigation() {
        return llNavigation;
    }

    /**
     * Bound to the ids listed in the annotation, while the switch matches R.id constants. A new
     * entry needs both an id in the annotation and a case below, and a listed id without a case
     * does nothing.
     */
    @OnClick({2131296802, 2131296738, 2131297290, 2131297377, 2131297267, 2131297317, 2131297376, 2131296779,
            2131297361})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clock://打卡
                // The fast-click check runs first, and because && short-circuits, the login check
                // only runs when the tap is not a repeat.
                if (!Utils.isFastClick() && LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), PunchActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_setting:
                if (!Utils.isFastClick() && LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
            // Exit has no fast-click or login check. It removes the push alias, then casts the
            // host to MainActivity and calls logout, so this fragment must sit inside
            // MainActivity.
            case R.id.ll_exit:
                JPushInterface.deleteAlias(getContext(), 0);//推送删除别名
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.logout();
                break;
            case R.id.tv_my_order:
                if (!Utils.isFastClick()&& LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_face_collect:
                if (!Utils.isFastClick()&& LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), FaceCollectActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_wallet:
                if (!Utils.isFastClick()&& LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), MyNewWalletActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_location:
                if (!Utils.isFastClick()&& LocalUserModel.isLoginWithJump()) {
                    Intent intent = new Intent(getContext(), AddressActivity.class);
                    startActivity(intent);
                }
                break;
            // Customer service skips the login check and opens the Unicorn service screen with a
            // fixed title and a ConsultSource.
            case R.id.tv_customer_service:
                if (!Utils.isFastClick()) {
                    String title = "客服中心";
                    ConsultSource source = new ConsultSource("", title, "custom information string");
                    Unicorn.openServiceActivity(getContext(), title, source);
                }
                break;

        }
    }
}
