package com.cyvidex.coow.actgridmemberlist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.GridMemberModel

/** The grids (网格) of the current community with their workers; the server marks the user's own grid. */
class GridMemberListPresenter(view: GridMemberListView) : BasePresenter<GridMemberListView>(view) {

    fun loadGridMembers() {
        post("/co/grid/members", mapOf("userId" to UserDbModel.getUserId(), "icPartnerId" to CurrentCommunityModel.getIcPartnerId()),
            GridMemberModel::class.java, { m ->
                val list = m.data?.gridList ?: emptyList()
                if (list.isEmpty()) view.showEmptyState() else view.showMembers(list)
            }, { view.showEmptyState() })
    }
}
