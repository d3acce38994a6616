package com.cyvidex.coow.actzzdt

import com.cyvidex.coow.model.ZzSwListActModel

/** The screen as its presenter sees it. */
interface ZzdtView {
    fun showVillageList(villageDynamicList: List<ZzSwListActModel.DataBean.VillageDynamicListBean>, refresh: Boolean)
    fun showLoadFailed(msg: String, refresh: Boolean)
}
