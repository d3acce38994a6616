/*
 * The community picker receives its list through a single method.
 */
package com.cyvidex.coow.actchosecmy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvidex.coow.actbindrelation.BindRelationMainActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ChoseCommunityAdapter
import com.cyvidex.coow.model.QueryIcListActModel
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface CommunityView {
    /**
     * Gets a new ArrayList on each load; a failed request sends an empty one, so failure and no
     * communities arrive the same way.
     */
    fun showCommunityList(icList: ArrayList<QueryIcListActModel.DataBean.ResBean>)
}
