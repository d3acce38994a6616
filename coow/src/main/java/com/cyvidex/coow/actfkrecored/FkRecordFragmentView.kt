/*
 * A records tab receives one page at a time, in the shape of whichever list the presenter's state
 * selects. A failed or missing page comes as an empty list.
 */
package com.cyvidex.coow.actfkrecored

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cyvidex.coow.actfkcode.FkCodeActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.FkRecordAdapter
import com.cyvidex.coow.madapters.ScFkRecordAdapter
import com.cyvidex.coow.model.FkRecordBean
import com.cyvidex.coow.model.FkSqRecordBean
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface FkRecordFragmentView {
    /**
     * Appointment records, sent for state 0.
     */
    fun showScRecords(mList: List<FkRecordBean.DataBean.VisitorAppointmentsBean>)
    /**
     * Booking records, sent for any other state.
     */
    fun showIcRecords(mList: List<FkSqRecordBean.DataBean.VisitBookingsBean>)
}
