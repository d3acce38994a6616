/*
 * Drives the home screen: it asks MainPresenter for the menu and the system messages, and the
 * presenter answers through the MainView callbacks showMainMenu, showMarqueeMessages, showCityName
 * and the loading hooks. initData wires the pull-to-refresh header, the menu grid and the click
 * listeners. initView starts the first load, and every pull repeats the same two presenter calls.
 * City choice and QR scanning run in other screens and come back through onActivityResult, matched
 * by request code; the scanned text is handed to the presenter. The scan, ID card and ad entries
 * check login first.
 */
package com.cyvidex.coow.fragmain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.cyvidex.coow.actchosecity.ChoseCityActivity
import com.cyvidex.coow.actguide.GuideActivity
import com.cyvidex.coow.actid.IdActivity
import com.cyvidex.coow.actparkdiscount.ParkDiscountActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.madapters.MainMenuAdapter
import com.cyvidex.coow.madapters.MarqueeAdapter
import com.cyvidex.coow.model.GuideMenuActModel
import com.cyvidex.coow.model.SystemMsgActModel
import com.cyvidex.mss.R
import com.cyvidex.zxinglibrary.android.CaptureActivity
import com.cyvidex.zxinglibrary.bean.ZxingConfig

import kotlinx.android.synthetic.main.fragment_main.*

class MainFragment: BaseFragment<MainPresenter>(), MainView,
    View.OnClickListener {

    // These request codes tell the two results in onActivityResult apart, so they must differ from
    // each other.
    private val CHOOSE_CITY_REQUEST_CODE = 1
    private val SCAN_REQUEST_CODE = 2

    // showMainMenu relies on initData having assigned this adapter; reading a lateinit property
    // before it is assigned throws.
    private lateinit var mMainMenuAdapter: MainMenuAdapter

    override fun initView() {
        presenter.loadMainMenu()
        presenter.loadSystemMessages()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun showLoading() {
       // The text says recognition is in progress, which matches the scan flow.
       showProgressDialog("正在识别...",false)
    }

    override fun initData(bundle: Bundle?) {
        val header = ClassicsHeader(mContext)
        header.setEnableLastTime(false)
        srl.setRefreshHeader(header)
        // A pull re-runs the same loads as initView. showMarqueeMessages is what stops the refresh
        // animation.
        srl.setOnRefreshListener { refreshLayout -> reloadData(refreshLayout) }

        // With four columns, the menu items lay out in rows of four.
        rv_menu.setLayoutManager(GridLayoutManager(mContext, 4))
        mMainMenuAdapter = MainMenuAdapter()
        mMainMenuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val mark =
                    mMainMenuAdapter.getItem(position).mark
            }
        })
        rv_menu.adapter = mMainMenuAdapter


        tv_city.setOnClickListener(this)
        tv_scan.setOnClickListener(this)
        tv_id_card.setOnClickListener(this)
        tv_guide.setOnClickListener(this)
        iv_ad1.setOnClickListener(this)
        iv_ad2.setOnClickListener(this)
        iv_ad3.setOnClickListener(this)


    }

    private fun reloadData(refreshLayout: RefreshLayout) {
        presenter.loadMainMenu()
        presenter.loadSystemMessages()
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }


    override fun showMainMenu(res: List<GuideMenuActModel.MainMenuModel>) {
        mMainMenuAdapter.setList(res)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. A missing intent or extra becomes an empty
        // string, so the city label is cleared and the presenter receives "" rather than null.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHOOSE_CITY_REQUEST_CODE) {
                tv_city.setText(data?.getStringExtra("name") ?: "")
            } else if (requestCode == SCAN_REQUEST_CODE) {
                presenter.handleScanResult(data?.getStringExtra("codedContent") ?: "")
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_city -> {
                startActivityForResult(
                    Intent(mContext, ChoseCityActivity::class.java),
                    CHOOSE_CITY_REQUEST_CODE
                )
            }
            R.id.tv_guide -> startActivity(
                Intent(
                    mContext,
                    GuideActivity::class.java
                )
            )
            R.id.tv_scan -> {
                // When isLoginWithJump returns false, the click ends here and the scanner is not
                // opened.
                if (!UserDbModel.isLoginWithJump(mContext)) {
                    return
                }
                val intent: Intent = Intent(context, CaptureActivity::class.java)
                // The scanner is set up with bar-code decoding off, beep and shake on, and a scan
                // area that is not full screen. Colors are passed as resource ids. The config
                // travels in the intent under "zxingConfig", and the result comes back in
                // onActivityResult under "codedContent".
                val config: ZxingConfig = ZxingConfig()
                config.setPlayBeep(true)
                config.setShake(true)
                config.setDecodeBarCode(false)
                config.setReactColor(R.color.main_yellow)
                config.setFrameLineColor(R.color.transparent)
                config.setFullScreenScan(false)
                intent.putExtra("zxingConfig", config)
                startActivityForResult(intent, SCAN_REQUEST_CODE)
            }
            R.id.tv_id_card -> {
                if (!UserDbModel.isLoginWithJump(mContext)) {
                    return
                } else {
                    startActivity(Intent(mContext, IdActivity::class.java))
                }
            }
            // All three ad images lead to the same screen once the login check passes.
            R.id.iv_ad1, R.id.iv_ad2, R.id.iv_ad3 -> {
                if (!UserDbModel.isLoginWithJump(mContext)) {
                    return
                } else {
                    startActivity(Intent(mContext, ParkDiscountActivity::class.java))
                }
            }
        }
    }

    // The adapter is created on the first non-empty message list and reused afterwards, so later
    // lists replace its data through setData and the view keeps the same adapter.
    private var adapter: MarqueeAdapter? = null

    override fun showMarqueeMessages(list: List<SystemMsgActModel.SystemMsgData.SystemMessage>) {
        // The refresh is finished before the empty check, so a pull that returns no messages still
        // stops the spinner. An empty list leaves the previous messages on screen.
        srl.finishRefresh()
        if (list?.size == 0) {
            return
        }
        if (adapter == null) {
            adapter = MarqueeAdapter(list, mContext)
            xmv.setAdapter(adapter)
        } else {
            adapter?.setData(list)
        }
    }

    override fun showCityName(name: String) {
        tv_city.setText(name)
    }

    override fun onMovecarAdded(movecarId: String) {
    }

    override fun onMovecarUpdated(movecarId: String) {
    }

    override fun onMovecarStatusChanged(movecarId: String, status: String?) {
    }


}
