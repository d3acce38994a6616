/*
 * Shows the detail of one record whose id arrives as the "icId" extra, with pull-to-refresh, a
 * text appeal, a type icon and two image grids. initData sets up the refresh spinner, hands the id
 * to RecordDetailPresenter and builds both grids. initView and each pull-down ask the presenter to
 * load, and it answers through the show, hide and refresh-stop callbacks here. Tapping any
 * thumbnail in either grid opens MediasActivity for that image.
 */
package com.cyvidex.coow.actmqmyrecorddetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.ImagePreviewAdapter
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_mqmy_record_detail.*

/**
 * 记录详情
 */
class MqmyRecordDetailActivity : BaseTitleActivity<RecordDetailPresenter>(), RecordDetailView {

    companion object Launcher {
        /**
         * Writes the id under "icId", the key initData reads back.
         */
        fun start(activity: Activity, icId: String) {
            val starter = Intent(activity, MqmyRecordDetailActivity::class.java)
            starter.putExtra("icId", icId)
            activity.startActivity(starter)
        }
    }

    override fun showMyAppeal(appeal: String?) {
        // A null appeal clears the text instead of showing "null".
        tvMyAppeal.text = appeal ?: ""
    }

    private fun refresh() {
        presenter.loadData()
    }

    override fun initView() {
        presenter.loadData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        srl.setColorSchemeColors(ContextCompat.getColor(context, R.color.filter_text_checked))
        srl.setOnRefreshListener {
            refresh()
        }

        // A missing extra becomes an empty string, so the presenter always gets a non-null id.
        presenter.setIcId(intent.getStringExtra("icId") ?: "")

        rvVoteDescImg.layoutManager = GridLayoutManager(context, 3)
        mVoteDescImageAdapter = ImagePreviewAdapter()
        // Items come from setList with string lists, so the cast to String holds for every tapped
        // cell.
        mVoteDescImageAdapter.setOnItemClickListener { adapter, view, position ->
            MediasActivity.start3(activity, mVoteDescImageAdapter.getItem(position) as String)
        }
        rvVoteDescImg.adapter = mVoteDescImageAdapter

        rvVoteHandleImage.layoutManager = GridLayoutManager(context, 3)
        mVoteHandleImageAdapter = ImagePreviewAdapter()
        mVoteHandleImageAdapter.setOnItemClickListener { adapter, view, position ->
            MediasActivity.start3(activity, mVoteHandleImageAdapter.getItem(position) as String)
        }
        rvVoteHandleImage.adapter = mVoteHandleImageAdapter
    }

    override fun stopRefreshing() {
        srl.isRefreshing = false
    }

    // Does the same as stopRefreshing; both only stop the spinner.
    override fun finishRefresh() {
        srl.isRefreshing = false
    }

    // Assigned in initData; a show call that reaches these before then throws
    // UninitializedPropertyAccessException.
    private lateinit var mVoteDescImageAdapter: ImagePreviewAdapter
    private lateinit var mVoteHandleImageAdapter: ImagePreviewAdapter

    override fun createPresenter() = RecordDetailPresenter(this)

    override fun getTitleText() = "民情民意详情"

    override fun hideHandleResult() {
        clHandleResult.visibility = View.GONE
    }

    override fun showHandleResultPanel() {
        clHandleResult.visibility = View.VISIBLE
    }

    override fun showHandleResult(handleResult: String, imgList: ArrayList<String>, url: String, realName: String) {
        // Semicolon-separated entries show one per line, so "checked;closed" becomes two lines.
        tvHandleResult.text = handleResult.replace(";", "\n")
        // Builds one link whose visible text is realName and whose target is url; the movement
        // method on the next line makes it tappable.
        tvHandleResultDoc.text = Html.fromHtml("<a href='${url}'>${realName}</a>")
        tvHandleResultDoc.movementMethod = LinkMovementMethod.getInstance()
        // Replaces the whole handle grid rather than appending.
        mVoteHandleImageAdapter.setList(imgList)
    }

    override fun showDescImages(imgList: ArrayList<String>) {
        mVoteDescImageAdapter.setList(imgList)
    }

    override fun showVoteType(drawableRes: Int, typeName: String) {
        ivVoteType.setImageResource(drawableRes)
        tvVoteType.text = typeName
    }

    override fun getLayoutId() = R.layout.activity_mqmy_record_detail
}
