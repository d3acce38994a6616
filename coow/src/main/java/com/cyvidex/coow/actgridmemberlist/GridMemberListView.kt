package com.cyvidex.coow.actgridmemberlist

import com.cyvidex.coow.model.GridMemberModel

/** The screen as its presenter sees it. */
interface GridMemberListView {
    fun showMembers(list: List<GridMemberModel.DataBean.GridListBean>)
    fun showEmptyState()
}
