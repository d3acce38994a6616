/*
 * Binds each user address into an item_address row with name, mobile, the combined address text
 * and a checked or unchecked icon. The icon is checked only when is_default is "1". The edit row
 * opens AddAddressActivity. The set-default row calls CommonInterface.setDefaultAddress and, when
 * the reply is OK, rewrites the is_default flags held in the adapter's own list before redrawing.
 * Default status is read only from the model objects, so the icons always follow whatever those
 * objects hold at bind time.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.AddAddressActivity;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.List;

public class AddressAdapter extends BaseAdapter<UserAddressActModel.UserAddressData.UserAddress> {


    public AddressAdapter(Context context, List<UserAddressActModel.UserAddressData.UserAddress> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, UserAddressActModel.UserAddressData.UserAddress data) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        ImageView iv_default = (ImageView) holder.getView(R.id.iv_default);
        LinearLayout ll_set_default = (LinearLayout) holder.getView(R.id.ll_set_default);
        LinearLayout ll_edit = (LinearLayout) holder.getView(R.id.ll_edit);
        tv_name.setText(data.getName());
        tv_phone.setText(data.getMobile());
        // The two parts are joined with no separator, and if either getter returns null, Java
        // string concatenation puts the text "null" in its place.
        tv_address.setText(data.getDelivery_address() + data.getDetail_address());
        if ("1".equals(data.getIs_default()))
            iv_default.setImageResource(R.drawable.ic_address_check);
        else
            iv_default.setImageResource(R.drawable.ic_address_uncheck);
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes EDIT together with the bound address object to the edit screen.
                AddAddressActivity.start(mContext, AddAddressActivity.EDIT, data);
            }
        });
        ll_set_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the address that is already the default does nothing, so no request is
                // sent for it.
                if (!"1".equals(data.getIs_default())) {
                    CommonInterface.setDefaultAddress(LocalUserModel.getUser_Id(), data.getId(), new AppRequestCallback<BaseActModel>() {
                        @Override
                        protected void onSuccess(SDResponse sdResponse) {
                            // Local flags change only after the server reports success, so a
                            // failed request leaves the list as it was.
                            if (actModel.isOk()) {
                                // Every item is first set to "0" and then the tapped one to "1",
                                // so only the tapped address ends up marked as default.
                                for(UserAddressActModel.UserAddressData.UserAddress address:getAllDatas())
                                    address.setIs_default("0");
                                data.setIs_default("1");
                                // The whole list is redrawn rather than one row, because the row
                                // that was the previous default must also switch its icon.
                                notifyDataSetChanged();
                            }
                            // The toast is shown whether or not the request succeeded, so the
                            // server's failure message also reaches the user.
                            SDToast.showToast(actModel.getMsg());
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_address;
    }
}
