/*
 * Shows a city picker. Above an alphabetical city list sits a header with the located current city
 * and a grid of hot cities, and a SideBar jumps through the list by letter. initView builds the
 * header, starts location lookup and requests all cities. On success the full list gets sort
 * initials from filledData and its adapter, and the hot list is filled. Every pick goes through
 * setCityResult. cityId is filled in later by relocation, and the located-city label reacts only
 * once it is positive.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.CitySortAdapter;
import com.cyvidex.ne.new_project_demo.adapter.HotCityAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.DialogUtil;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.CityActModel;
import com.cyvidex.ne.new_project_demo.model.CityBean;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.utils.CharacterParserUtil;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCityActivity extends BaseTitleActivity implements SideBar.OnTouchingLetterChangedListener {
    @BindView(R.id.rv_all)
    ListView rvAll;
    /**
     * Not bound from the layout: this and rvHot are found in the header inflated in initView.
     */
    TextView tvChooseCity;
    RecyclerView rvHot;
    @BindView(R.id.tv_city_dialog)
    TextView tvCityDialog;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    private CitySortAdapter citySortAdapter;
    private CharacterParserUtil characterParser;
    /**
     * Positions in the list click handler index into this list, offset by the header count.
     */
    List<CityBean> cityBeanList = new ArrayList<>();

    List<CityBean> hotCityList = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;
    /**
     * Zero until relocation's id lookup succeeds; until then tapping the located city does
     * nothing.
     */
    private int cityId;

    @Override
    public String setTitleText() {
        return "切换城市";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {
        showCloseLayout();
        // The header is inflated with no parent and added to the ListView; the list's adapter is
        // only set later, in the request callback.
        View header = LayoutInflater.from(this).inflate(R.layout.header_city_sort,null);
        tvChooseCity = header.findViewById(R.id.tv_choose_city);
        ImageView iv_refresh = header.findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relocation();
            }
        });
        tvChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cityId>0)
                    setCityResult(tvChooseCity.getText().toString(),cityId);
            }
        });
        rvHot = header.findViewById(R.id.rv_hot);
        rvAll.addHeaderView(header);
        sideBar.setTextView(tvCityDialog);
        sideBar.setOnTouchingLetterChangedListener(this);
        hotCityAdapter = new HotCityAdapter(this,hotCityList);
        // Hot cities are laid out three per row.
        rvHot.setLayoutManager(new GridLayoutManager(this, 3));
        rvHot.setAdapter(hotCityAdapter);
        // Location lookup and the city request both run asynchronously, so either may finish
        // first.
        relocation();
        cityBeanList.clear();
        characterParser = CharacterParserUtil.getInstance();
        DialogUtil.showProgressDialog(this, "加载中", false);
        // Both lists are filled only when the reply is ok; otherwise citySortAdapter stays null
        // and the hot grid stays empty.
        CommonInterface.getAllCity(new AppRequestCallback<CityActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (actModel.isOk()) {
                    // filledData sets each city's initial in place and returns the same list.
                    cityBeanList.addAll(filledData(actModel.getData().getDistrictList()));
                    citySortAdapter = new CitySortAdapter(ChooseCityActivity.this, cityBeanList);
                    rvAll.setAdapter(citySortAdapter);

                    hotCityList.addAll(actModel.getData().getHotDistrictList());
                    hotCityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                DialogUtil.hideProgressDialog();
            }
        });
        rvAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list positions include the header view
                int index = position - rvAll.getHeaderViewsCount();
                if (index < 0) {
                    return;
                }
                // With one header, position 1 gives index 0, the first city; a tap on the header
                // gives a negative index and is ignored above.
                setCityResult(cityBeanList.get(index).getName(),cityBeanList.get(index).getId());
            }
        });
        hotCityAdapter.setOnItemClickListener(new OnItemClickListeners<CityBean>() {
            @Override
            public void onItemClick(ViewHolder holder, final CityBean obj, int position) {
                // The hot grid has no header, so its position indexes hotCityList directly.
                setCityResult(hotCityList.get(position).getName(),hotCityList.get(position).getId());
            }
        });
    }

    /**
     * Gives each city an initial for sorting and section lookup: the uppercased first character of
     * getSelling's result for the name, or "#" when that is not A to Z. For example a result of
     * "shanghai" gives "S".
     */
    private List<CityBean> filledData(List<CityBean> cityBeans) {
        for (int i = 0; i < cityBeans.size(); i++) {
            String pinyin = characterParser.getSelling(cityBeans.get(i).getName());
            // substring(0, 1) needs getSelling to return at least one character for every name.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                cityBeans.get(i).setInitial(sortString.toUpperCase());
            } else {
                cityBeans.get(i).setInitial("#");
            }
        }
        return cityBeans;
    }

    public void switchCityShowState(CityBean cityBean) {

    }

    public void relocation() {
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // Drops the last character of the located city name before showing it; a
                // four-character name keeps its first three. The shortened text is what is sent
                // for the id lookup.
                tvChooseCity.setText(location.getCity().substring(0, location.getCity().length() - 1));
                CommonInterface.getIdByCityName (tvChooseCity.getText().toString(), new AppRequestCallback<BaseActModel>() {
                    @Override
                    protected void onSuccess(SDResponse sdResponse) {
                        if(actModel.isOk()){
                            try {
                                // Reads data.district_id from the raw reply; a JSON error only
                                // prints the trace and leaves cityId as it was.
                                JSONObject jsonObject = new JSONObject(sdResponse.getResult()).getJSONObject("data");
                                cityId = jsonObject.getInt("district_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            SDToast.showToast(actModel.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter comes with the city list, so there is none before it arrives or after its
        // request failed.
        if (citySortAdapter == null) {
            return;
        }
        //该字母首次出现的位置
        int position = citySortAdapter.getPositionForSection(s.toLowerCase());
        if (position != -1) {
            // Adds one for the single header view, so the list lands on the first city with that
            // letter and not one above it.
            rvAll.setSelection(position + 1);
        }
    }

    public void setCityResult(String cityName, int cityId) {
        LocalUserModel localUserModel = LocalUserModelDao.queryModel();
        // logged out (the city label needs no login) there is no stored user to update
        if (localUserModel != null) {
            localUserModel.setCity(cityName);
            localUserModel.setCityId(cityId);
            LocalUserModelDao.insertModel(localUserModel);
        }
        // The caller receives the chosen name under "name" with RESULT_OK, and this screen closes.
        Intent intent = new Intent();
        intent.putExtra("name",cityName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
