/*
 * The scan records screen as ScanRecordPresenter uses it. Each load gives exactly one showRecords
 * call.
 */
package com.cyvidex.coow.actscanrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.CodeRecordAdapter
import com.cyvidex.coow.model.CodeRecordModel
import com.cyvidex.mss.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar

/** The screen as its presenter sees it. */
interface ScanRecordView {
    /**
     * An empty list means either no scans that day or a failed request.
     */
    fun showRecords(info: List<CodeRecordModel.DataBean.BusinessScanCodeRecordDtosBean>)
}
