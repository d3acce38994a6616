/*
 * Shows one household member's track for today, with the records in a vertical RecyclerView.
 * initView fills the header from intent extras and asks the presenter to load by icId and
 * addressId. The results come back through showResident or showEmpty, which both close the
 * progress dialog opened by showLoading. The adapter and its empty view are built in initData and
 * shared by those callbacks.
 */
package com.cyvidex.coow.actfamilyslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.FamilySlotAdapter
import com.cyvidex.coow.model.FamilySlotModel
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_family_slot.*

/**
描述：家人轨迹页面
 */
class FamilySlotActivity : BaseTitleActivity<FamilySlotPresenter>(), FamilySlotView {
    private lateinit var familySlotAdapter: FamilySlotAdapter
    // The callbacks dereference this with !!, so initData must run before showResident or
    // showEmpty.
    private var emptyView: View? = null

    override fun createPresenter(): FamilySlotPresenter {
        return FamilySlotPresenter(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_slot

    }

    override fun getTitleText(): String {
        return "今日轨迹"
    }

    override fun initView() {
        // Both ids are forced non-null when loading, so a launch missing either extra throws at
        // that call.
        var icId= intent.getStringExtra("icId")
        var addressId=intent.getStringExtra("addressId")
        tv_name.text = intent.getStringExtra("name")
        tvRelation.text = intent.getStringExtra("gxname")
        // The sex extra "0" picks the woman icon; any other value, or none, picks the man icon.
        if (intent.getStringExtra("sex") == "0") {
            ivSex.setImageResource(R.drawable.woman)

        } else {
            ivSex.setImageResource(R.drawable.man)

        }
        // "租客" and "房主" each get their own background and colour. Any other relation, including
        // null, gets the third style. The same choice is repeated in showResident for the loaded
        // value.
        if (intent.getStringExtra("gxname").equals("租客")) {
            tvRelation.setBackgroundResource(R.drawable.bg_family_zk)
            tvRelation.setTextColor(context.resources.getColor(R.color.ff9d6a))
        } else if (intent.getStringExtra("gxname").equals("房主")) {
            tvRelation.setBackgroundResource(R.drawable.bg_family_br)
            tvRelation.setTextColor(context.resources.getColor(R.color.filter_text_checked))
        } else {
            tvRelation.setBackgroundResource(R.drawable.bg_family_qq)
            tvRelation.setTextColor(context.resources.getColor(R.color.color_666ed8))

        }
        presenter.loadFamilySlot(icId!!,addressId!!)

    }

    override fun initData(savedInstanceState: Bundle?) {

        familySlotAdapter = FamilySlotAdapter()
        recycle_today.layoutManager = LinearLayoutManager(this)
        recycle_today.adapter = familySlotAdapter
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        emptyView!!.findViewById<TextView>(R.id.tv_empty_info).text = "今日暂无轨迹"
        // Hidden at first so nothing reads as empty during the first load; both result callbacks
        // make it visible.
        emptyView!!.visibility = View.GONE

        familySlotAdapter.setEmptyView(emptyView!!)



    }

    override fun showResident(info: FamilySlotModel.DataBean.IcResidentBean) {
        dismissProgressDialog()
        emptyView!!.visibility = View.VISIBLE
        // Flags only the last record as the end of the track, e.g. with three records index 2 gets
        // isEnd = true. An empty list is skipped, so no index -1 is read.
        if (info.residentRecordVoList.size>0){
            (info.residentRecordVoList[info.residentRecordVoList.size-1] as FamilySlotModel.DataBean.IcResidentBean.ResidentRecordVoListBean).isEnd=true
        }
        familySlotAdapter.setList(info.residentRecordVoList)
        tv_name.text = info.residentName
        tvRelation.text = info.relationWithHomeowner
        // Here sex is numeric: 0 gives the woman icon, anything else the man icon.
        if(info.sex==0){
            ivSex.setImageResource(R.drawable.woman)

        }else{
            ivSex.setImageResource(R.drawable.man)

        }
        
        if(info.relationWithHomeowner.equals("租客"))
        {
            tvRelation.setBackgroundResource(R.drawable.bg_family_zk)
            tvRelation.setTextColor(context.resources.getColor(R.color.ff9d6a))
        }
        else if(info.relationWithHomeowner.equals("房主"))
        {
            tvRelation.setBackgroundResource(R.drawable.bg_family_br)
            tvRelation.setTextColor(context.resources.getColor(R.color.filter_text_checked))
        }
        else
        {
            tvRelation.setBackgroundResource(R.drawable.bg_family_qq)
            tvRelation.setTextColor(context.resources.getColor(R.color.color_666ed8))

        }

    }

    override fun showLoading(load: Boolean) {
        showProgressDialog("查询中...", false)

    }

    override fun showEmpty() {
        dismissProgressDialog()
        emptyView!!.visibility = View.VISIBLE
        // An empty list lets the adapter show the now visible empty view with its custom text.
        familySlotAdapter.setList(mutableListOf())

    }
}
