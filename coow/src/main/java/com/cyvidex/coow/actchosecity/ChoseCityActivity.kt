/*
 * Lets the user pick a city, stores it and returns it to the caller. The choice can be the located
 * city, a hot city from a three-column grid, or one from the full district list. All three choices
 * go through saveCity, which writes the first stored CityModel record, returns the name and
 * finishes the screen. A header holding the located city, a refresh button and the hot grid is
 * added to lvAll, which shifts every district row down by one. Once the views are wired, the
 * presenter is asked to locate and load cities. It pushes results back through showHotCityList,
 * showDistricts and setCityName.
 */
package com.cyvidex.coow.actchosecity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.PermissionChecker
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orm.SugarRecord
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CityModel
import com.cyvidex.coow.madapters.DistrictAdapter
import com.cyvidex.coow.madapters.HotCityAdapter
import com.cyvidex.coow.widgets.SideBar
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_chose_city.*

class ChoseCityActivity : BaseTitleActivity<ChoseCityPresenter>(), ChoseCityView,
    SideBar.OnTouchingLetterChangedListener {

    private lateinit var hotCityAdapter: HotCityAdapter
    // Replaced on each showDistricts call and null until then, so row taps and letter jumps before
    // loading do nothing.
    private var districtAdapter: DistrictAdapter? = null
    // Label inside the header view; it is set by setCityName and read back when tapped.
    private var cityTextView: TextView?=null

    override fun showHotCityList(hotDistrictList: List<CityModel>) {
        hotCityAdapter.setList(hotDistrictList)
    }

    override fun showLoading() {
        showProgressDialog("正在加载城市列表...",true)
    }

    override fun getActivity(): Activity = getCityActivity()

    override fun setCityName(cityName: String) {
        cityTextView?.text = cityName
    }

    override fun showDistricts(districtList: List<CityModel>) {
        districtAdapter = DistrictAdapter(context,districtList)
        lvAll.adapter = districtAdapter
    }

    fun getCityActivity(): ChoseCityActivity {
        return this
    }

    override fun initData(intent: Bundle?) {
        val headerView = View.inflate(this, R.layout.header_city_sort, null)
        cityTextView = headerView.findViewById<View>(R.id.tv_choose_city) as TextView
        headerView.findViewById<ImageView>(R.id.iv_refresh).setOnClickListener {
            presenter.locate()
        }
        cityTextView?.setOnClickListener {
            // Saves only once the presenter reports a city id above zero; until then the tap is
            // ignored.
            if (presenter.getCityId()>0){
                saveCity(cityTextView?.text.toString(),presenter.getCityId())
            }
        }
        val recyclerView: RecyclerView = headerView.findViewById<View>(R.id.rv_hot) as RecyclerView
        // The header is added here, before showDistricts sets an adapter, so it occupies row 0.
        lvAll.addHeaderView(headerView)
        lvAll.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is the header, so a tap on row 3 reads district item 2.
                if (position < 1) return
                val item = districtAdapter?.getItem(position - 1) ?: return
                // A missing city id is saved as id 0.
                saveCity(item.name,item.city_id?.toInt()?:0)
            }
        }
        side_bar.setTextView(tv_city_dialog)
        side_bar.setOnTouchingLetterChangedListener(this)
        hotCityAdapter = HotCityAdapter()
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        hotCityAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val cityModel = hotCityAdapter.getItem(position)!!
                saveCity(cityModel.name,cityModel.city_id.toInt())
            }
        })
        recyclerView.adapter = hotCityAdapter
        // Location and city loading start only after both adapters and all listeners are in place.
        presenter.locate()
        presenter.loadCities()
    }

    override fun createPresenter(): ChoseCityPresenter {
        return ChoseCityPresenter(this)
    }


    // Updates the record returned by SugarRecord.first, or a new one if there is none, and stores the id as
    // text. It then saves the record, returns the name as the result and closes the
    // screen.
    fun saveCity(name:String?,cityId:Int){
        var cityModel = SugarRecord.first(CityModel::class.java)
        if (cityModel==null){
            cityModel = CityModel()
        }
        cityModel.name = name
        cityModel.city_id = cityId.toString()
        SugarRecord.save(cityModel)
        val intent = Intent()
        intent.putExtra("name", name)
        setResult(RESULT_OK, intent)
        finish()

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 200 with at least one result is handled. The first grant result
        // decides whether to locate again or to warn and close the screen.
        if (requestCode==200 && grantResults.isNotEmpty()){
            if (grantResults[0]==PermissionChecker.PERMISSION_GRANTED) {
                presenter.locate()
            } else{
                Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chose_city
    }

    override fun getTitleText(): String {
        return "切换城市"
    }

    override fun onTouchingLetterChanged(s: String) {
        // The touched letter is lowercased before lookup, and -1 means there is no adapter or no
        // district starting with it. If positionOf returns 4 for "b", the list jumps to row 5
        // because of the header.
        val position: Int = districtAdapter?.positionOf(s.lowercase())?:-1
        //有该字母开头的地区
        if (position != -1) {
            lvAll.setSelection(position+1)
        }
    }

    override fun initView() {
    }

    // Retry only dismisses the progress dialog opened by showLoading.
    override fun onRetry() {
        dismissProgressDialog()
    }

}
