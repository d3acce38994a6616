/*
 * Lets the user type a licence plate on a pop-up plate keyboard and confirm it once its length
 * fits the plate type. initView attaches the keyboard to the InputView and seeds it with a
 * province prefix, then with any plate passed in. A proxy on the energy button watches the plate
 * type and enables the confirm button only for a full plate. On confirm, the plate is either
 * returned to the caller as an activity result or sent to the server for the stored user.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.parkingwang.keyboard.KeyboardInputController;
import com.parkingwang.keyboard.PopupKeyboard;
import com.parkingwang.keyboard.view.InputView;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

public class AddCarActivity extends BaseActivity {


    @BindView(R.id.input_view)
    InputView inputView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    PopupKeyboard mPopupKeyboard;
    @BindView(R.id.rl_energy)
    RelativeLayout rlEnergy;
    @BindView(R.id.btn_energy)
    Button btnEnergy;
    private int type;
    private String carNum;

    /**
     * Sets type 1, which makes confirm return the plate through setResult instead of saving it on
     * the server.
     */
    public static void startActivityForResult(Activity oldActivity,String carNum, int requestCode) {
        Intent intent = new Intent(oldActivity, AddCarActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("carNum",carNum);
        oldActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        btnConfirm.setEnabled(false);
        mPopupKeyboard = new PopupKeyboard(this);
        // 附加到InputView
        mPopupKeyboard.attach(inputView, this);

        // 可选的初始化操作
        mPopupKeyboard.getKeyboardEngine().setHideOKKey(true);
        // Sets the keyboard's local province; the next line pre-fills the matching prefix before
        // any passed carNum is applied.
        mPopupKeyboard.getKeyboardEngine().setLocalProvinceName("江苏省");

        mPopupKeyboard.getController().updateNumber("苏"); // 初始化输入内容
        mPopupKeyboard.getController()
                .setDebugEnabled(true)  // 开启输出调试
                // 绑定控制车牌新能源按钮
                .bindLockTypeProxy(new KeyboardInputController.ButtonProxyImpl(btnEnergy) {
                    @Override
                    public void onNumberTypeChanged(boolean isNewEnergyType) {
                        // Once the new-energy type is chosen the energy row is hidden, and nothing
                        // here shows it again.
                        if (isNewEnergyType) {
                            rlEnergy.setVisibility(View.GONE);
                        }
                        // A full plate is 8 characters for the new-energy type and 7 otherwise, so
                        // a 7-character plate enables confirm only while the normal type is
                        // active. carNum is refreshed only in this branch, so it holds the last
                        // plate that passed the check.
                        if (isNewEnergyType && inputView.getNumber().length() == 8 || !isNewEnergyType && inputView.getNumber().length() == 7) {
                            btnConfirm.setBackgroundResource(R.drawable.shape_btn_confirm_bg);
                            btnConfirm.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
                            carNum = inputView.getNumber();
                            btnConfirm.setEnabled(true);
                        } else {
                            btnConfirm.setBackgroundColor(getResources().getColor(R.color.gray_very_light));
                            btnConfirm.setTextColor(getResources().getColor(R.color.edit_hint));
                            btnConfirm.setEnabled(false);
                        }
                    }
                });
        // A launch without these extras leaves type 0, which takes the server-save path on
        // confirm.
        type=getIntent().getIntExtra("type",0);
        carNum=getIntent().getStringExtra("carNum");
        mPopupKeyboard.getController().updateNumber(carNum);
    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // 点击顶部back键，关闭界面
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if(type==1){
            Intent intent = new Intent();
            intent.putExtra("carNum",carNum);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            // The user id comes from the locally stored user model; the toast and finish run on
            // success without checking actModel.isOk.
            CommonInterface.addCarNum(LocalUserModelDao.queryModel().getUser_id() +  "", carNum, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse sdResponse) {
                    SDToast.showToast(actModel.getMsg());
                    finish();
                }
            });
        }



    }
}
