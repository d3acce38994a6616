/*
 * Orders car stickers. On open it asks the server for the price of one sticker and for the default
 * mailing address, and each quantity change in the picker asks for the price again. The address
 * can be replaced through AddressActivity, whose result comes back under request code 0. Paying
 * opens PayDialog with the quantity and address id, while the claim button submits a free
 * reservation instead; both stop with a toast until location_id is set. initView sets which of the
 * two sections shows, and getFreeCnt can flip it.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.CarCodeAmountActModel;
import com.cyvidex.ne.new_project_demo.model.DefaultAddressActModel;
import com.cyvidex.ne.new_project_demo.model.GetFreeCntActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.NumberPickerView;

public class GetCarStickerActivity extends BaseTitleActivity
{

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.npv)
    NumberPickerView npv;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_select_location)
    LinearLayout ll_select_location;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.rl_buy_num)
    RelativeLayout rl_buy_num;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    /**
     * Empty means no mailing address has been chosen yet; commit and buy refuse to proceed while
     * it is empty, and getDefaultAddress or onActivityResult fill it.
     */
    private String location_id = "";

    public static void start(Activity oldActivity)
    {
        Intent intent = new Intent(oldActivity, GetCarStickerActivity.class);
        oldActivity.startActivity(intent);
    }

    @Override
    public String setTitleText()
    {
        return "领取挪车贴";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_get_car_sticker;
    }

    @Override
    public void initView()
    {

        //获取币种及单位价格
        CommonInterface.getCarCodeAmount(LocalUserModel.getUser_Id(), 1, new AppRequestCallback<CarCodeAmountActModel>()
        {

            // Shows the server price for a quantity of one; a response that is not ok or has no
            // data leaves the price label unchanged.
            @Override
            protected void onSuccess(SDResponse sdResponse)
            {
                if (actModel.isOk())
                {
                    CarCodeAmountActModel.CarCodeAmountData data = actModel.getData();
                    if (data != null)
                    {
                        String amount = data.getAmount();
                        tv_price.setText(amount + "元");
                    }
                }
            }
        });

        //当购买数量改变,更新总价
        npv.setOnNumChangedListener(new NumberPickerView.OnNumChangedListener()
        {
            // Each change sends a new request for the picked num and lets the server compute the
            // total; each response overwrites the label as it arrives.
            @Override
            public void onChanged(int num)
            {
                CommonInterface.getCarCodeAmount(LocalUserModel.getUser_Id(), num, new AppRequestCallback<CarCodeAmountActModel>()
                {

                    @Override
                    protected void onSuccess(SDResponse sdResponse)
                    {
                        if (actModel.isOk())
                        {
                            CarCodeAmountActModel.CarCodeAmountData data = actModel.getData();
                            if (data != null)
                            {
                                String amount = data.getAmount();
                                tv_price.setText(amount + "元");
                            }
                        }
                    }
                });
            }
        });


        // The address request is asynchronous, so location_id stays empty until it returns, and an
        // early tap on buy shows the address toast.
        getDefaultAddress();


        // Starts in paid mode, with the quantity and pay rows shown and the free-claim button
        // hidden; getFreeCnt holds the logic that can switch to the claim button.
        rl_buy_num.setVisibility(View.VISIBLE);
        rl_pay.setVisibility(View.VISIBLE);
        btn_commit.setVisibility(View.GONE);


    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * 获取剩余的可领取数量
     */
    private void getFreeCnt()
    {
        // Two requests in sequence: only the reservation response code 10011 leads on to the
        // free-count request, and any other code shows paid mode at once.
        CommonInterface.getCodeReservations(LocalUserModel.getUser_Id(), new AppRequestCallback<BaseActModel>()
        {


            @Override
            protected void onSuccess(SDResponse sdResponse)
            {
                if ("10011".equals(actModel.getCode()))
                {

                    CommonInterface.getFreeCnt(new AppRequestCallback<GetFreeCntActModel>()
                    {

                        @Override
                        protected void onSuccess(SDResponse sdResponse)
                        {
                            if (actModel.isOk())
                            {
                                GetFreeCntActModel.GetFreeCntModel model = actModel.getData();
                                if (model != null)
                                {
                                    int count = model.getCount();
                                    // A positive count hides the paid rows and shows the claim
                                    // button, while zero or less keeps paid mode; a null model or
                                    // a not-ok response changes nothing.
                                    if (count > 0)
                                    {
                                        rl_buy_num.setVisibility(View.GONE);
                                        rl_pay.setVisibility(View.GONE);
                                        btn_commit.setVisibility(View.VISIBLE);
                                    } else
                                    {
                                        rl_buy_num.setVisibility(View.VISIBLE);
                                        rl_pay.setVisibility(View.VISIBLE);
                                        btn_commit.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                } else
                {
                    rl_buy_num.setVisibility(View.VISIBLE);
                    rl_pay.setVisibility(View.VISIBLE);
                    btn_commit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress()
    {
        CommonInterface.getDefaultAddress(LocalUserModel.getUser_Id(), new AppRequestCallback<DefaultAddressActModel>()
        {
            @Override
            protected void onSuccess(SDResponse sdResponse)
            {
                // Only when the response is ok and both data and info are present does it switch
                // from the select row to the filled address row; otherwise the views and
                // location_id stay as they were.
                if (actModel.isOk())
                {
                    DefaultAddressActModel.DefaultAddressData data = actModel.getData();
                    if (data != null)
                    {
                        DefaultAddressActModel.DefaultAddressData.DefaultAddressInfo info = data.getInfo();
                        if (info != null)
                        {
                            ll_select_location.setVisibility(View.GONE);
                            rl_location.setVisibility(View.VISIBLE);

                            tv_user_name.setText(info.getName());
                            tv_phone.setText(info.getMobile());
                            // The two address parts are joined with no separator.
                            tv_location.setText(info.getDelivery_address() + info.getDetail_address());
                            location_id = info.getId();
                        }
                    }
                }
            }
        });
    }

    /**
     * 切换地址
     */

    @OnClick(R.id.ll_resit)
    public void changeLocation()
    {
        // Both address taps open the same chooser; onActivityResult handles the chosen address.
        AddressActivity.start(activity, AddressActivity.CHOSE, 0);
    }

    /**
     * 选择地址
     */
    @OnClick(R.id.ll_select_location)
    public void selectLocation()
    {
        AddressActivity.start(activity, AddressActivity.CHOSE, 0);
    }

    /**
     * 获取挪车贴
     */
    @OnClick(R.id.btn_commit)
    public void commit()
    {
        if (TextUtils.isEmpty(location_id))
        {
            SDToast.showToast("请选择邮寄地址");
        } else
        {
            //领取
            DialogUtil.showProgressDialog(context, "正在提交...", false);
            // The non-cancellable progress dialog shown just before this call is hidden again in
            // onFinish.
            CommonInterface.reservateCarCode(LocalUserModel.getUser_Id(), location_id, new AppRequestCallback<BaseActModel>()
            {

                @Override
                protected void onSuccess(SDResponse sdResponse)
                {
                    if (actModel.isOk())
                    {
                        // The confirm button only dismisses the dialog, and the user stays on this
                        // screen.
                        DialogUtil.showMentionDialog(context, "", "挪车贴已申请成功，我们将于一周内制作发出。请查收后绑定挪车码使用。", "确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i)
                            {
                                dialogInterface.dismiss();
                            }
                        }, "",null,null);
                    }
                    // Runs for every response that reaches onSuccess, ok or not, so a failure
                    // still shows the server's message.
                    SDToast.showToast(actModel.getMsg());
                }

                @Override
                protected void onFinish(SDResponse resp)
                {
                    super.onFinish(resp);
                    DialogUtil.hideProgressDialog();
                }
            });
        }
    }

    /**
     * 购买
     */
    @OnClick(R.id.rl_pay)
    public void buy()
    {
        if (TextUtils.isEmpty(location_id))
        {
            SDToast.showToast("请选择邮寄地址");
        } else
        {
            // The dialog receives the picker's current quantity and the chosen address id; the
            // price shown on screen is not passed.
            PayDialog.getInstance(PayDialog.CAR_STICKER, npv.getNum(), location_id).show(getSupportFragmentManager());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 marks the address chooser result; a cancelled or other result keeps the
        // current address and location_id.
        if (requestCode == 0)     //选择地址
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data != null && data.hasExtra("data")) //不为空且有data的值
                {
                    // The chosen address comes back as a Parcelable under the key data and fills
                    // the same views as getDefaultAddress, replacing location_id.
                    UserAddressActModel.UserAddressData.UserAddress address = data.getParcelableExtra("data");
                    if (address != null)
                    {
                        ll_select_location.setVisibility(View.GONE);
                        rl_location.setVisibility(View.VISIBLE);
                        tv_user_name.setText(address.getName());
                        tv_phone.setText(address.getMobile());
                        tv_location.setText(address.getDelivery_address() + address.getDetail_address());
                        location_id = address.getId();
                    }
                }

            }
        }
    }
}
