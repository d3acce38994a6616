package com.cyvidex.coow.actzzdt

import com.cyvidex.coow.model.ZzSwListActModel

/** The screen as its presenter sees it. */
interface PageView {
    fun showVillageList(villageDynamicList: List<ZzSwListActModel.DataBean.VillageDynamicListBean>, refresh: Boolean)
}
