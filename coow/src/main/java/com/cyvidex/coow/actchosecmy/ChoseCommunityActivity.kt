/*
 * Shows a community list grouped by firstSpell and lets the user search it and pick one to bind.
 * The presenter loads the list and hands it back through showCommunityList. That method fills the
 * adapter and also keeps a full copy in communityList. On every edit, the search box rebuilds a
 * filtered list from that full copy. Tapping a community opens the binding screen only when its
 * isBind flag is "0".
 */
package com.cyvidex.coow.actchosecmy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvidex.coow.actbindrelation.BindRelationMainActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ChoseCommunityAdapter
import com.cyvidex.coow.model.QueryIcListActModel
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_chose_community.*

class ChoseCommunityActivity : BaseTitleActivity<ChoseCommunityPresenter>(), CommunityView {


    override fun getLayoutId(): Int = R.layout.activity_chose_community

    override fun getTitleText(): String = "选择社区"

    override fun initView() {

        presenter.loadCommunityList()

    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()

        tv_clear.setOnClickListener {
            et_name.setText("")
        }


        rv.layoutManager = LinearLayoutManager(this)
        mChoseCommunityAdapter = ChoseCommunityAdapter()

        // The empty view starts hidden so its text does not appear before any data arrives;
        // showCommunityList makes it visible once a result comes back.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_custom_empty_view, null)
        val emptyInfo = emptyView!!.findViewById<TextView>(R.id.tv_empty_info)
        emptyInfo.text = "暂无小区"
        emptyView!!.visibility = View.GONE
        mChoseCommunityAdapter.setEmptyView(emptyView!!)

        mChoseCommunityAdapter.setOnClickSonItems(object : ChoseCommunityAdapter.OnSonItemClickListener {
            override fun onSonItemClick(position: Int, sonPosition: Int) {
                // position picks the group and sonPosition the community inside it. A community
                // whose isBind is "0" opens the binding screen with its id; any other value only
                // shows a toast.
                var info = mChoseCommunityAdapter.getItem(position).icConfigList.get(sonPosition)
                if("0" == info.isBind){
                    BindRelationMainActivity.Launcher.start(activity, info.id.toString())
                }else{
                    showToast("该社区已绑定!")
                }
            }
        })

        rv.adapter = mChoseCommunityAdapter

        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                val value: String = s.toString()
                // Filtering always starts from communityList, not from what the adapter currently
                // shows, so deleting characters widens the result again. An empty search string
                // matches every name because indexOf("") returns 0, which restores the full list.
                val mDatas = ArrayList<QueryIcListActModel.DataBean.ResBean>()

                // Keep only the communities whose name contains the search text
                for (info in communityList) {

                    // A new group bean is built per group so communityList itself is never
                    // changed. It keeps the group's firstSpell and only the matching communities;
                    // for example, searching "Park" in a group holding "Park One" and "Lake" keeps
                    // only "Park One".
                    val filteredBean = QueryIcListActModel.DataBean.ResBean()
                    var items = ArrayList<QueryIcListActModel.DataBean.ResBean.IcConfigListBean>()
                    filteredBean.firstSpell = info.firstSpell
                    for (sonItem in info.icConfigList) {
                        var community_name = sonItem.communityName
                        if (community_name.indexOf(value) != -1) {
                            items.add(sonItem)
                        }
                    }


                    // Groups with no match are dropped entirely, so no empty group is shown.
                    if (items.size > 0) {
                        filteredBean.icConfigList = items
                        mDatas.add(filteredBean)
                    }
                }

                mChoseCommunityAdapter.setList(mDatas)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                // INVISIBLE keeps the search icon's space in the layout while the clear button is
                // shown.
                if (s.toString().length > 0) {

                    tv_clear.visibility = View.VISIBLE
                    iv_search.visibility = View.INVISIBLE

                } else {

                    tv_clear.visibility = View.GONE
                    iv_search.visibility = View.VISIBLE


                }

            }

        })
    }

    override fun createPresenter(): ChoseCommunityPresenter = ChoseCommunityPresenter(this)

    // This relies on initData having run, since it uses the lateinit adapter and the empty view.
    // Each call appends to communityList, which is the list the search filter reads from.
    override fun showCommunityList(icList: ArrayList<QueryIcListActModel.DataBean.ResBean>) {

        emptyView!!.visibility = View.VISIBLE
        mChoseCommunityAdapter.setList(icList)
        communityList.addAll(icList)
    }


    private var emptyView: View? = null
    private lateinit var mChoseCommunityAdapter: ChoseCommunityAdapter
    private val communityList = ArrayList<QueryIcListActModel.DataBean.ResBean>()


}
