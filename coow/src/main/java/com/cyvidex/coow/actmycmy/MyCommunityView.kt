/*
 * Lists the two calls MyCommunityPresenter makes on the screen that lists the user's communities.
 */
package com.cyvidex.coow.actmycmy

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MyCommunityAdapter
import com.cyvidex.coow.model.IcBindIcActModel.DataBean.MyCommunityListBean
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface MyCommunityView {
    /**
     * Called after the chosen community and its houses have been stored as the current ones.
     */
    fun D()
    /**
     * Receives an empty list when the request fails or the response has no data.
     */
    fun w2(commodityList: List<MyCommunityListBean?>)
}
