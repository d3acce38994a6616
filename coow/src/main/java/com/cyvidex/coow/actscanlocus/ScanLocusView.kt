/*
 * The scan history screen as ScanLocusPresenter uses it. It gets exactly one showRecords call per
 * loadRecords call.
 */
package com.cyvidex.coow.actscanlocus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.CodeLocusAdapter
import com.cyvidex.coow.model.CodeRecordBean
import com.cyvidex.mss.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Calendar

/** The screen as its presenter sees it. */
interface ScanLocusView {
    /**
     * Gets an empty list both when the day has no scans and when the request failed, so the two
     * cases look the same here.
     */
    fun showRecords(list: List<CodeRecordBean.DataBean.OwnScanCodeRecordDtosBean>)
}
