package com.cyvidex.ne.new_project_demo.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.CarCodePriceActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;

/**
 * 挪车码: what the move-car sticker does and what one costs. From here the user gets or buys
 * stickers, or opens the list of stickers already owned.
 */
public class CarStickerWelcomeActivity extends BaseTitleActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public String setTitleText() {
        return "挪车码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_sticker_welcome;
    }

    @Override
    public void initView() {
        CommonInterface.getCarCodePrice(LocalUserModel.getUser_Id(), new AppRequestCallback<CarCodePriceActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // The price line keeps the layout's text until a good answer arrives.
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getPrice() != null) {
                    tvPrice.setText("挪车贴 " + actModel.getData().getPrice() + "元/张");
                }
            }
        });
    }

    @OnClick(R.id.btn_get_sticker)
    public void getSticker() {
        if (LocalUserModel.isLoginWithJump()) {
            GetCarStickerActivity.start(activity);
        }
    }

    @OnClick(R.id.tv_my_code)
    public void myCode() {
        if (LocalUserModel.isLoginWithJump()) {
            MyCarCodeActivity.start(activity);
        }
    }
}
