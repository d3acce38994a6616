package com.cyvidex.coow.actswgklist

import com.cyvidex.coow.model.ZzSwListActModel

/** The screen as its presenter sees it. */
interface SwgkListView {
    fun showList(villageDynamicList: List<ZzSwListActModel.DataBean.VillageDynamicListBean>, refresh: Boolean)
    fun showLoadFailed(msg: String, refresh: Boolean)
}
