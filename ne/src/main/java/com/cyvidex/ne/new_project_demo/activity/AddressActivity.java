/*
 * Lists the user's delivery addresses and, in CHOSE mode, returns the tapped address to the
 * caller. initView sets up the list with pull-to-refresh disabled and reads the mode from the
 * Intent. onResume reloads the list every time the screen becomes visible, so an address added
 * through AddAddressActivity shows up on return. In EDIT mode, taps on rows do nothing here.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.AddressAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserAddressActModel;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseTitleActivity {
    @BindView(R.id.rrv)
    RefreshRecyclerView<UserAddressActModel.UserAddressData.UserAddress> rrv;
    private AddressAdapter adapter;
    public static final int CHOSE = 0;
    public static final int EDIT = 1;
    private int type = EDIT;

    /**
     * Only CHOSE asks for a result, and only then is requestCode used; any other type falls back
     * to a plain startActivity.
     */
    public static void start(Activity oldActivity, int type, int requestCode) {
        Intent intent = new Intent(oldActivity, AddressActivity.class);
        intent.putExtra("type", type);
        if (type == CHOSE) {
            oldActivity.startActivityForResult(intent, requestCode);
        } else {
            oldActivity.startActivity(intent);
        }
    }


    /**
     * Starts the screen without requesting a result, whatever type is passed.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String setTitleText() {
        return "选择收货地址";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initView() {

        rrv.setRefreshDisabled();

        initRv();
        // Reading type after the listener is registered is fine, because the listener reads the
        // field only when a tap happens.
        type = getIntent().getIntExtra("type", EDIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one, which is why initView starts no load
        // of its own.
        loadAddress();
    }

    private void loadAddress() {
        CommonInterface.getUserDeliveryAddresses(LocalUserModel.getUser_Id(), new AppRequestCallback<UserAddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // A reply that is not ok only flags the list as empty and keeps whatever rows it
                // already shows. A null data block changes nothing at all.
                if (actModel.isOk()) {
                    UserAddressActModel.UserAddressData data = actModel.getData();
                    if (data != null) {
                        List<UserAddressActModel.UserAddressData.UserAddress> list = data.getList();
                        // An empty or null list clears the current contents and marks the list empty.
                        if (list != null && list.size() > 0) {
                            rrv.setIsEmptyData(false);
                            rrv.setNewData(list);
                            // All addresses arrive in one reply, so paging is closed at once and
                            // the end text is shown.
                            rrv.setNoMoreData();
                        } else {
                            rrv.setIsEmptyData(true);
                            rrv.clearDatas();
                        }
                    }
                } else {
                    rrv.setIsEmptyData(true);
                }
            }
        });
    }


    private void initRv() {
        // Starts with an empty list that loadAddress fills later.
        adapter = new AddressAdapter(context, new ArrayList<UserAddressActModel.UserAddressData.UserAddress>(), true);
        rrv.setOnItemClickListener(new OnItemClickListeners<UserAddressActModel.UserAddressData.UserAddress>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, UserAddressActModel.UserAddressData.UserAddress data, int pos) {
                if (type == CHOSE) {
                    Intent intent = new Intent();
                    // Putting the address as an extra compiles only because its class is
                    // Serializable or Parcelable.
                    intent.putExtra("data", data);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rrv.setAdapter(adapter, false, null);
        rrv.setLoadEndViewText("无更多地址");
        rrv.setNoDataHint("暂无地址");
    }

    @OnClick(R.id.btn_add)
    public void add() {
        // The new address appears when this screen resumes and reloads.
        AddAddressActivity.start(activity, AddAddressActivity.ADD);
    }
}
