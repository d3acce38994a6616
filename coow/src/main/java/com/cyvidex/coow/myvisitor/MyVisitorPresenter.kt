package com.cyvidex.coow.myvisitor

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.MyVisitorBean

/**
 * The visits that visitors asked the user for, by state ("0" to confirm, "1" agreed, "2" refused), with
 * the count of each; agreeing ("1") or refusing ("2") one reloads the tab.
 */
class MyVisitorPresenter(view: MyVisitorView) : BasePresenter<MyVisitorView>(view) {
    private var state = "0"

    /** The tab's state. */
    fun f(state: String) {
        this.state = state
    }

    /** One page of the requests in state. */
    fun d(page: Int, pageSize: Int, state: String) {
        post("/co/visitor/approvals", mapOf("userId" to UserDbModel.getUserId(), "state" to state, "page" to page,
            "pageSize" to pageSize), MyVisitorBean::class.java,
            { m -> m.data?.let { view.showVisitors(it) } ?: view.showEmptyView() }, { view.onRequestError() })
    }

    /** Agrees to ("1") or refuses ("2") the request. */
    fun e(recordId: String, state: String) {
        post("/co/visitor/approve", mapOf("userId" to UserDbModel.getUserId(), "icId" to recordId,
            "verifyStatus" to state), BaseActModel::class.java, { view.onRetry() }, { msg -> view.showToast(msg) })
    }
}
