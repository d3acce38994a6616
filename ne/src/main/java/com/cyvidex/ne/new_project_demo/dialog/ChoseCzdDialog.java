/*
 * Lets the user pick a province and a city on two wheels. convertView styles both wheels and
 * requests the province list; once it arrives, it selects the first province and loads its cities.
 * Turning the province wheel loads the cities of the new province. Confirm reads both wheel
 * positions, checks them against the loaded lists, dismisses the dialog and reports the two names.
 * The request callbacks replace the list fields, and cityRequest numbers the city requests so that
 * only the latest reply is shown.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AddressActModel;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择常住地: a province wheel and a city wheel filled from the server's province and city lists.
 * Turning the province wheel reloads the cities of that province. Confirm passes the two names.
 */
public class ChoseCzdDialog extends BaseNiceDialog {

    /**
     * Static, so getInstance hands every caller the same dialog object, with its listener and
     * lists.
     */
    private static ChoseCzdDialog dialog;

    private OnConfirmListener onConfirmListener;

    private List<AddressActModel.AddressData.AddressModel> provinces = new ArrayList<>();
    private List<AddressActModel.AddressData.AddressModel> cities = new ArrayList<>();
    /**
     * Counts city requests. Each loadCities call takes the next number, and a reply is used only
     * if its number is still the latest.
     */
    private int cityRequest;

    /**
     * A single shared instance, so the listener carries over from one showing to the next.
     */
    public static ChoseCzdDialog getInstance() {
        if (dialog == null) {
            dialog = new ChoseCzdDialog();
        }
        return dialog;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chose_czd;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        setShowBottom(true);
        setDimAmount(0.6f);

        final WheelView wv_province = (WheelView) holder.getView(R.id.wv_province);
        final WheelView wv_city = (WheelView) holder.getView(R.id.wv_city);

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.textColor = getResources().getColor(R.color.gray);
        style.selectedTextColor = getResources().getColor(R.color.bottom_navigation_check);
        style.textSize = 13;
        style.selectedTextSize = 17;
        wv_province.setStyle(style);
        wv_city.setStyle(style);
        wv_province.setSkin(WheelView.Skin.None);
        wv_city.setSkin(WheelView.Skin.None);
        wv_province.setWheelAdapter(new ArrayWheelAdapter(holder.getConvertView().getContext()));
        wv_city.setWheelAdapter(new ArrayWheelAdapter(holder.getConvertView().getContext()));

        CommonInterface.getProvinceList(new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // On a failed or empty reply the province wheel stays blank and no city request is
                // made.
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getList() != null) {
                    provinces = actModel.getData().getList();
                    wv_province.setWheelData(names(provinces));
                    wv_province.setSelection(0);
                    if (!provinces.isEmpty()) {
                        loadCities(provinces.get(0).getId(), wv_city);
                    }
                }
            }
        });

        // A position beyond the loaded list, e.g. before the provinces arrive, starts no request.
        wv_province.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                if (position < provinces.size()) {
                    loadCities(provinces.get(position).getId(), wv_city);
                }
            }
        });

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = wv_province.getCurrentPosition();
                int c = wv_city.getCurrentPosition();
                // Nothing is reported until both lists have loaded.
                if (p >= provinces.size() || c >= cities.size()) {
                    return;
                }
                dialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(provinces.get(p).getName(), cities.get(c).getName());
                }
            }
        });
    }

    private void loadCities(String provinceId, final WheelView wv_city) {
        // E.g. picking province A and then B quickly makes requests 1 and 2. When A's reply
        // arrives, cityRequest is 2, so that reply is dropped and B's cities stay.
        final int request = ++cityRequest;
        // Cleared at once, so confirm cannot pair the new province with the old province's cities
        // while the request is pending.
        cities = new ArrayList<>();
        CommonInterface.getCityList(provinceId, new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (request != cityRequest) {
                    return;
                }
                if (actModel.isOk() && actModel.getData() != null && actModel.getData().getList() != null) {
                    cities = actModel.getData().getList();
                } else {
                    cities = new ArrayList<>();
                }
                wv_city.setWheelData(names(cities));
                wv_city.setSelection(0);
            }
        });
    }

    /**
     * Turns the models into the display strings the wheel adapter takes, in the same order, so one
     * wheel position indexes both lists.
     */
    private static List<String> names(List<AddressActModel.AddressData.AddressModel> list) {
        List<String> names = new ArrayList<>();
        for (AddressActModel.AddressData.AddressModel model : list) {
            names.add(model.getName());
        }
        return names;
    }

    public interface OnConfirmListener {
        void onConfirm(String province, String city);
    }
}
