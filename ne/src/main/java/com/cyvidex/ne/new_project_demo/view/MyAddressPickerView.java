/*
 * Implements a three-step province, city and area picker: tab rows along the top pick the level,
 * and a RecyclerView below lists the entries for that level. Each level's list comes from an
 * asynchronous CommonInterface request, and a successful reply replaces the shared datas list.
 * currentPosition is the shared state: it chooses which id the adapter highlights, what a row tap
 * does, and whether a late reply may still replace the rows. Tapping a row saves it and moves to
 * the next tab by calling performClick, and tapping an area reports all six values to the
 * registered listener. A recommend row fills the province and city in one tap from values looked
 * up when the view is built.
 */
package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AddressActModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增地址内容View
 */
public class MyAddressPickerView extends RelativeLayout implements View.OnClickListener {
    /**
     * All three constructors call init after the superclass constructor, so the view gets the same
     * layout and list whether it is built in code or from XML.
     */
    public MyAddressPickerView(Context context) {
        super(context);
        init(context);

    }

    public MyAddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyAddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each level has a tappable row, a label that shows the chosen name or a placeholder, and an
     * indicator view that is visible only under the active tab.
     */
    private RelativeLayout rl_chose_province, rl_chose_city, rl_chose_area;
    private TextView tv_province_name, tv_city_name, tv_area_name;
    private View view_province, view_city, view_area;

    /**
     * The recommend row is shown only on the province tab, and tapping its label jumps straight to
     * the area list.
     */
    private LinearLayout ll_recommend_city;
    private TextView tv_recommend_name;

    private RecyclerView rv;

    /**
     * These flags gate the tabs: the city tab opens only once isSelectProvince is true, and the
     * area tab only once isSelectCity is true.
     */
    private boolean isSelectProvince = false;
    private boolean isSelectCity = false;
    private boolean isSelectArea = false;

    private Context mContext;
    private AddressAdapter mAdapter;

    /**
     * Ids stay empty until a row is tapped, so the adapter highlights no row on a level that has
     * not been chosen yet. The names start as the placeholder labels the tabs show.
     */
    private String currentProvinceId = "", currentCityId = "", currentAreaId = "";
    private String currentProvinceName = "选择省份", currentCityName = "选择城市", currentAreaName = "选择地区";

    /**
     * Valid values are 0, 1 and 2; each switch on this field has no default branch, so any other
     * value leaves rows unhighlighted and taps ignored.
     */
    private int currentPosition = 0; // 0 province  1 city  2 area
    /**
     * Text colours for the three tab labels: the active tab gets the selected colour and the other
     * two the unselected one.
     */
    private int defaultTagUnSelectedColor = Color.parseColor("#333333");
    private int defaultTagSelectedColor = Color.parseColor("#ffaa00");

    /**
     * Row background colours in the list: the row whose id matches the current level's id gets the
     * selected shade.
     */
    private int defaultUnSelectedColor = Color.parseColor("#FFFFFF");
    private int defaultSelectedColor = Color.parseColor("#f7f7f7");

    private OnAddressPickerSureListener onAddressPickerSureListener;

    /**
     * Holds the rows for the active level; each successful load assigns the returned list to this
     * field and refreshes the adapter. It starts empty and is only ever replaced with a non-null
     * list.
     */
    private List<AddressActModel.AddressData.AddressModel> datas = new ArrayList<>();

    /**
     * Filled asynchronously by getRecommendCityInfo and stay empty strings until both of its
     * requests succeed.
     */
    private String recommendProvinceId = "", recommendProvinceName = "";
    private String recommendCityId = "", recommendCityName = "";

    /**
     * Inflates the layout into this view, binds the tab rows and recommend label to this class's
     * onClick, sets up the list, then starts the province load and the recommend lookup.
     */
    private void init(Context context) {
        mContext = context;

        View view = inflate(mContext, R.layout.view_address_picker, this);

        rl_chose_province = view.findViewById(R.id.rl_chose_province);
        rl_chose_province.setOnClickListener(this);
        tv_province_name = view.findViewById(R.id.tv_province_name);
        view_province = view.findViewById(R.id.view_province);

        rl_chose_city = view.findViewById(R.id.rl_chose_city);
        rl_chose_city.setOnClickListener(this);
        tv_city_name = view.findViewById(R.id.tv_city_name);
        view_city = view.findViewById(R.id.view_city);

        rl_chose_area = view.findViewById(R.id.rl_chose_area);
        rl_chose_area.setOnClickListener(this);
        tv_area_name = view.findViewById(R.id.tv_area_name);
        view_area = view.findViewById(R.id.view_area);

        ll_recommend_city = view.findViewById(R.id.ll_recommend_city);
        tv_recommend_name = view.findViewById(R.id.tv_recommend_name);
        tv_recommend_name.setOnClickListener(this);

        // Uses a vertical list with a fixed size and nested scrolling turned off, and the adapter
        // reads datas directly.
        rv = view.findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressAdapter();
        rv.setAdapter(mAdapter);

        // Posting defers the first province load to a later turn of the UI thread's queue, so it
        // runs after the constructor has returned.
        rv.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // This starts right away, so two province requests run at once: one fills the list and one
        // looks for the recommended entries.
        getRecommendCityInfo();
    }

    /**
     * Binds rows from datas and turns row taps into selections for whichever level currentPosition
     * names.
     */
    class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The click listener below captures this model as final, so each row reacts with the
            // entry it was last bound to.
            final AddressActModel.AddressData.AddressModel model = datas.get(position);
            if (model != null) {
                holder.mName.setText(model.getName());

                // Highlights the row whose id equals the stored id for the active level. For
                // example, with currentPosition 1 and currentCityId "5", only the row with id "5"
                // gets the selected background and the check icon.
                switch (currentPosition) {
                    case 0:
                        if (currentProvinceId.equals(model.getId())) {
                            holder.mName.setBackgroundColor(defaultSelectedColor);
                            holder.iv_selected.setVisibility(View.VISIBLE);
                        } else {
                            holder.mName.setBackgroundColor(defaultUnSelectedColor);
                            holder.iv_selected.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (currentCityId.equals(model.getId())) {
                            holder.mName.setBackgroundColor(defaultSelectedColor);
                            holder.iv_selected.setVisibility(View.VISIBLE);
                        } else {
                            holder.mName.setBackgroundColor(defaultUnSelectedColor);
                            holder.iv_selected.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (currentAreaId.equals(model.getId())) {
                            holder.mName.setBackgroundColor(defaultSelectedColor);
                            holder.iv_selected.setVisibility(View.VISIBLE);
                        } else {
                            holder.mName.setBackgroundColor(defaultUnSelectedColor);
                            holder.iv_selected.setVisibility(View.GONE);
                        }
                        break;
                }


                // A new listener is set on every bind, because recycled holders get new models.
                holder.mName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (currentPosition) {
                            case 0:
                                // A province tap stores the province and resets the city to its
                                // placeholder, so a city from an earlier province is not kept with
                                // the new one.
                                isSelectProvince = true;
                                currentProvinceId = model.getId();
                                currentProvinceName = model.getName();
                                tv_province_name.setText(currentProvinceName);
                                isSelectCity = false;
                                currentCityId = "";
                                currentCityName = "选择城市";
                                tv_city_name.setText(currentCityName);

                                // This runs onClick for the city tab. currentPosition is still 0
                                // and isSelectProvince is now true, so onClick sets the position
                                // to 1, recolours the tabs and loads the cities for the new
                                // province id.
                                rl_chose_city.performClick();

                                break;
                            case 1:
                                isSelectCity = true;
                                currentCityId = model.getId();
                                currentCityName = model.getName();
                                tv_city_name.setText(currentCityName);
                                // In the same way, this moves to tab 2 and loads the areas for the
                                // city just chosen.
                                rl_chose_area.performClick();

                                break;
                            case 2:
                                // An area tap does not move to another tab; it records the area
                                // and reports the full selection.
                                isSelectArea = true;
                                currentAreaId = model.getId();
                                currentAreaName = model.getName();
                                tv_area_name.setText(currentAreaName);

                                // The listener gets names and ids in the order of the interface
                                // method, name before id for each level. With no listener set, the
                                // choice only updates the label.
                                if (onAddressPickerSureListener != null) {
                                    onAddressPickerSureListener.onSureClick(currentProvinceName, currentProvinceId, currentCityName, currentCityId, currentAreaName, currentAreaId);
                                }

                                break;
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // datas is never null, so this is 0 while nothing has loaded yet.
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView mName;
            ImageView iv_selected;

            ViewHolder(View itemView) {
                super(itemView);
                mName = itemView.findViewById(R.id.tv_name);
                iv_selected = itemView.findViewById(R.id.iv_selected);
            }
        }
    }

    /**
     * Loads the province list into the rows. It runs once after construction and again each time
     * the user goes back to the province tab.
     */
    private void initData() {
        CommonInterface.getProvinceList(new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // Drops the reply if the user has already moved to the city or area tab, so an old
                // province list cannot replace newer rows.
                if (currentPosition != 0) {
                    return;
                }
                if (actModel.isOk()) {
                    AddressActModel.AddressData data = actModel.getData();
                    if (data != null) {
                        List<AddressActModel.AddressData.AddressModel> models = data.getList();
                        if (models != null) {
                            datas = models;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    /**
     * 获取推荐的城市信息
     */
    private void getRecommendCityInfo() {
        // Finds the recommended province by a fixed name fragment, then asks for that province's
        // cities and keeps the first city whose name contains a second fixed fragment. Both
        // lookups run only on successful replies, and any failure leaves the recommend fields
        // empty.
        CommonInterface.getProvinceList(new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    AddressActModel.AddressData data = actModel.getData();
                    if (data != null) {
                        List<AddressActModel.AddressData.AddressModel> models = data.getList();
                        if (models != null) {
                            // The loop does not stop at a match, so each province whose name holds
                            // the fragment starts its own city request, and the last one to reply
                            // sets the recommend fields.
                            for (AddressActModel.AddressData.AddressModel model : models) {
                                if (model.getName().contains("江苏")) {
                                    recommendProvinceId = model.getId();
                                    recommendProvinceName = model.getName();

                                    // This nested request depends on recommendProvinceId from the
                                    // outer reply, so it can start only after the province list
                                    // has arrived.
                                    CommonInterface.getCityList(recommendProvinceId, new AppRequestCallback<AddressActModel>() {
                                        @Override
                                        protected void onSuccess(SDResponse sdResponse) {
                                            if (actModel.isOk()) {
                                                AddressActModel.AddressData data = actModel.getData();
                                                if (data != null) {
                                                    List<AddressActModel.AddressData.AddressModel> models = data.getList();
                                                    if (models != null) {
                                                        for (AddressActModel.AddressData.AddressModel model : models) {
                                                            // break keeps the first matching city in list order.
                                                            if (model.getName().contains("泰州")) {
                                                                recommendCityId = model.getId();
                                                                recommendCityName = model.getName();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Handles taps on the three tabs and the recommend label. A row's performClick also lands
        // here, so tab changes from taps and from code go through the same checks.
        switch (v.getId()) {
            case R.id.rl_chose_province:
                // Tapping the tab that is already active does nothing, which also avoids a reload
                // on the first tap, since currentPosition starts at 0.
                if (currentPosition != 0) {
                    currentPosition = 0;
                    changeTagColor(currentPosition);
                    initData();
                }
                break;
            case R.id.rl_chose_city:
                // Without a stored province there are no cities to ask for, so a toast asks for a
                // province first and the tab stays as it is.
                if (isSelectProvince) {
                    if (currentPosition != 1) {
                        currentPosition = 1;
                        changeTagColor(currentPosition);
                        showCityList(currentProvinceId);
                    }
                } else {
                    SDToast.showToast("请先选择省份");
                }

                break;
            case R.id.rl_chose_area:
                if (isSelectCity) {
                    if (currentPosition != 2) {
                        currentPosition = 2;
                        changeTagColor(currentPosition);
                        showAreaList(currentCityId);
                    }
                } else {
                    // The toast names the first missing level: a province if none is set,
                    // otherwise a city.
                    if (!isSelectProvince) {
                        SDToast.showToast("请先选择省份");
                    } else {
                        SDToast.showToast("请先选择城市");
                    }
                }
                break;
            // This shortcut fills the province and city from the values found by
            // getRecommendCityInfo and jumps straight to the area list. Until those requests
            // succeed, the ids and names are empty strings, so the tap does nothing.
            case R.id.tv_recommend_name:
                if (recommendCityId.isEmpty()) {
                    break;
                }
                isSelectProvince = true;
                currentProvinceId = recommendProvinceId;
                currentProvinceName = recommendProvinceName;
                tv_province_name.setText(currentProvinceName);

                isSelectCity = true;
                currentCityId = recommendCityId;
                currentCityName = recommendCityName;
                tv_city_name.setText(currentCityName);

                // This skips the currentPosition check the area tab uses, so it always reloads
                // areas, even if the area tab was already active.
                changeTagColor(2);
                currentPosition = 2;
                showAreaList(currentCityId);

                break;
        }
    }

    /**
     * Applies the tab look for one level: the active label gets the highlight colour, only its
     * indicator is visible, and the recommend row is visible only at level 0.
     */
    private void changeTagColor(int position) {
        switch (position) {
            case 0:
                // Each level sets all three labels and indicators, so no earlier highlight stays
                // behind whatever the previous tab was.
                ll_recommend_city.setVisibility(View.VISIBLE);
                tv_province_name.setTextColor(defaultTagSelectedColor);
                tv_area_name.setTextColor(defaultTagUnSelectedColor);
                tv_city_name.setTextColor(defaultTagUnSelectedColor);

                view_province.setVisibility(View.VISIBLE);
                view_city.setVisibility(View.INVISIBLE);
                view_area.setVisibility(View.INVISIBLE);

                break;
            case 1:
                ll_recommend_city.setVisibility(View.GONE);
                tv_province_name.setTextColor(defaultTagUnSelectedColor);
                tv_area_name.setTextColor(defaultTagUnSelectedColor);
                tv_city_name.setTextColor(defaultTagSelectedColor);

                view_province.setVisibility(View.INVISIBLE);
                view_city.setVisibility(View.VISIBLE);
                view_area.setVisibility(View.INVISIBLE);

                break;
            case 2:
                ll_recommend_city.setVisibility(View.GONE);
                tv_province_name.setTextColor(defaultTagUnSelectedColor);
                tv_area_name.setTextColor(defaultTagSelectedColor);
                tv_city_name.setTextColor(defaultTagUnSelectedColor);

                view_province.setVisibility(View.INVISIBLE);
                view_city.setVisibility(View.INVISIBLE);
                view_area.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取城市列表
     */
    private void showCityList(String province_id) {
        // The result replaces the rows only if the city tab is still active when it arrives.
        CommonInterface.getCityList(province_id, new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (currentPosition != 1) {
                    return;
                }
                if (actModel.isOk()) {
                    AddressActModel.AddressData data = actModel.getData();
                    if (data != null) {
                        List<AddressActModel.AddressData.AddressModel> models = data.getList();
                        if (models != null) {
                            datas = models;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    /**
     * 获取地区列表
     */
    private void showAreaList(String city_id) {
        // The result replaces the rows only if the area tab is still active when it arrives.
        CommonInterface.getAreaList(city_id, new AppRequestCallback<AddressActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (currentPosition != 2) {
                    return;
                }
                if (actModel.isOk()) {
                    AddressActModel.AddressData data = actModel.getData();
                    if (data != null) {
                        List<AddressActModel.AddressData.AddressModel> models = data.getList();
                        if (models != null) {
                            datas = models;
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
    }

    /**
     * Gets the final choice when an area row is tapped; every argument comes from the current*
     * fields at that moment.
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String province_name, String province_id, String city_name, String city_id, String area_name, String area_id);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null stops the
     * reports.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSureListener) {
        this.onAddressPickerSureListener = onAddressPickerSureListener;
    }
}
