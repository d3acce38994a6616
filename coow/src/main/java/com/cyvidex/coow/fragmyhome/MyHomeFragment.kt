/*
 * Builds the community home screen and acts as the view half of MyHomePresenter. initData wires
 * the banner, pull-to-refresh, vote list, menu grid and every button, then routes taps either to
 * activities or to presenter calls. The presenter pushes data and navigation back through the
 * MyHomeView methods: announcements, votes, bound state, community name and the open* launchers.
 * Live preview follows the TextureView lifecycle: a ready surface, or onResume when one already
 * exists, calls presenter.startPlay. Player status callbacks are moved onto the UI thread and
 * forwarded to the presenter. Most taps first need a login and a non-empty current community name.
 */
package com.cyvidex.coow.fragmyhome

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hikvision.open.hikvideoplayer.HikVideoPlayer
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback
import com.scwang.smart.refresh.header.ClassicsHeader
import com.cyvidex.coow.actapplywhitelist.ApplyWhitelistActivity
import com.cyvidex.coow.actchosecmy.ChoseCommunityActivity
import com.cyvidex.coow.actdecorationregist.DecorationRegistActivity
import com.cyvidex.coow.actdecorationreview.DecorationReviewActivity
import com.cyvidex.coow.actmonitor.MonitorActivity
import com.cyvidex.coow.actmycmy.MyCommunityActivity
import com.cyvidex.coow.actmyhomemine.MyHomeMineActivity
import com.cyvidex.coow.actnoticelist.NoticeListActivity
import com.cyvidex.coow.actquestionnaire.QuestionNaireActivity
import com.cyvidex.coow.actscancode.ScanCodeActivity
import com.cyvidex.coow.actsjxx.SjxxActivity
import com.cyvidex.coow.actszyw.SzywActivity
import com.cyvidex.coow.actvehiclewhitelist.VehicleWhitelistActivity
import com.cyvidex.coow.actvotecenter.VoteCenterActivity
import com.cyvidex.coow.actvotedetail.VoteDetailActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.faceinput.FaceInputActivity
import com.cyvidex.coow.facesuccess.FaceSuccessActivity
import com.cyvidex.coow.madapters.AnnounceMarqueeAdapter
import com.cyvidex.coow.madapters.HomeBannerAdapter
import com.cyvidex.coow.madapters.MyHomeMenuAdapter
import com.cyvidex.coow.madapters.VoteAdapter
import com.cyvidex.coow.model.AnnounceActModel
import com.cyvidex.coow.model.BannerBean
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.model.VoteListActModel
import com.cyvidex.coow.player.PlayerStatus
import com.cyvidex.mss.R
import com.cyvidex.zxinglibrary.android.CaptureActivity
import com.cyvidex.zxinglibrary.bean.ZxingConfig
import kotlinx.android.synthetic.main.fragment_my_home.*
import java.text.MessageFormat

/**
 * One object serves as the presenter's view, as the shared click listener for all buttons
 * registered in initData, as the texture listener for textureView and as the player status
 * callback.
 */
class MyHomeFragment : BaseFragment<MyHomePresenter>(), View.OnClickListener, MyHomeView,
        TextureView.SurfaceTextureListener, HikVideoPlayerCallback {
    lateinit var homeBannerAdapter: HomeBannerAdapter
    private lateinit var mMenuAdapter: MyHomeMenuAdapter
    /**
     * Stays null until the first showAnnouncements call creates it; later calls reuse it through
     * updateData instead of setting a new adapter on the marquee.
     */
    private var noticeAdapter: AnnounceMarqueeAdapter? = null
    private lateinit var mVoteAdapter: VoteAdapter

    private var hikPlayer: HikVideoPlayer? = null    // 回放对象

    /**
     * Links the scanner launch in onClick to the matching branch in onActivityResult, so both
     * places must use this same value.
     */
    private val scanRequestCode = 2

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_home
    }

    override fun createPresenter(): MyHomePresenter {
        return MyHomePresenter(this)
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // activity!! throws if the fragment is not attached, so initData must run while attached;
        // createFromAsset throws if yahei.ttf is missing from assets.
        val mTypeface = Typeface.createFromAsset(activity!!.assets, "yahei.ttf")
        tvSzyw.typeface = mTypeface
        tvSjxx.typeface = mTypeface
        // The banner holds exactly one local drawable entry, and tapping it opens ScanCodeActivity
        // only when isLoginWithJump returns true.
        val bannerList = ArrayList<BannerBean>()
        val banner1 = BannerBean()
        banner1.imgUrl = R.drawable.codebanner
        bannerList.add(banner1)
        homeBannerAdapter = HomeBannerAdapter(bannerList)
        banner.setAdapter(homeBannerAdapter)
        homeBannerAdapter.setOnBannerListener { data, position ->
            if (UserDbModel.isLoginWithJump(context)) {
                startActivity(Intent(getActivity(), ScanCodeActivity::class.java))
            }
        }

        srl.setRefreshHeader(ClassicsHeader(context).setEnableLastTime(false))
        // The spinner started by a pull keeps running until the presenter calls finishRefresh.
        srl.setOnRefreshListener {
            presenter.refresh()
        }
        //投票问卷列表
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        rv_vote.layoutManager = mLayoutManager
        rv_vote.setHasFixedSize(true)
        // With nested scrolling off, the vote rows scroll with the outer page rather than inside
        // their own list.
        rv_vote.isNestedScrollingEnabled = false
        rv_vote.isFocusable = false
        mVoteAdapter = VoteAdapter()
        mVoteAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A type of exactly "1" opens the vote detail; any other value, null included,
                // opens the questionnaire. Both screens receive the row's icId.
                val bean: VoteListActModel.DataBean.VoteListBean = mVoteAdapter.getItem(position) as VoteListActModel.DataBean.VoteListBean
                if ("1" == bean.type) {
                    VoteDetailActivity.Launcher.start(this@MyHomeFragment.requireContext(), bean.icId)
                } else {
                    QuestionNaireActivity.Launcher.start(this@MyHomeFragment.requireContext(), bean.icId)
                }
            }

        })
        rv_vote.adapter = mVoteAdapter

        // A TextView only runs marquee scrolling while it is selected, so this lets a long
        // community name scroll if the layout sets marquee ellipsizing.
        tv_community_name.isSelected = true
        // All fifteen views below share onClick, where the login and community checks happen
        // before the per-id branch.
        btn_go_bind_community.setOnClickListener(this)
        tv_community_name.setOnClickListener(this)
        btn_reload_bound_state.setOnClickListener(this)
        viewVoteMore.setOnClickListener(this)
        iv_my_home_id.setOnClickListener(this)
        iv_my_home_msg.setOnClickListener(this)
        iv_my_home_car_pass.setOnClickListener(this)
        iv_my_home_face_pass.setOnClickListener(this)
        ivPlaySwitch.setOnClickListener(this)
        viewMonitorMore.setOnClickListener(this)
        layout_notice_list.setOnClickListener(this)
        layoutVote.setOnClickListener(this)
        layoutMonitor.setOnClickListener(this)
        layout_szyw.setOnClickListener(this)
        layoutsjxx.setOnClickListener(this)

        playWindowContainer.setAllowOpenDigitalZoom(false)
        textureView.surfaceTextureListener = this
        // Four columns, so the eight labels set below fill two rows of four.
        rvMenus.layoutManager = GridLayoutManager(context, 4)
        mMenuAdapter = MyHomeMenuAdapter()
        mMenuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The "全部" entry reaches selectMenu with no checks. Every other entry needs a
                // login and a non-empty community name, and otherwise opens the community chooser
                // instead. The label text itself is what selectMenu receives.
                when (mMenuAdapter.getItem(position) as String) {
                    "全部" -> {
                        presenter.selectMenu(mMenuAdapter.getItem(position) as String)
                    }
                    else -> {
                        if (UserDbModel.isLoginWithJump(context)) {
                            if (CurrentCommunityModel.getCommunityName().equals("")) {
                                startActivity(Intent(context, ChoseCommunityActivity::class.java))
                            } else {
                                presenter.selectMenu(mMenuAdapter.getItem(position) as String)
                            }
                        }
                    }
                }


            }
        })
        rvMenus.adapter = mMenuAdapter
        //选择菜单
        val menuList = listOf(
                "报事报修",
                "物业缴费",
                "民情民意",
                "访客管理",
                "防范宣传",
                "党员足迹",
                "网格工作站",
                "全部"
        )
        mMenuAdapter.setList(menuList)
    }

    override fun onClick(v: View) {
        // The community check comes before the switch, so with an empty community name every
        // button, btn_go_bind_community included, opens ChoseCommunityActivity without reaching
        // its branch.
        if (UserDbModel.isLoginWithJump(context)) {
            if (CurrentCommunityModel.getCommunityName().equals("")) {
                startActivity(Intent(context, ChoseCommunityActivity::class.java))
            } else {
                when (v.id) {
                    R.id.btn_go_bind_community -> {           // 跳转绑定小区
                        if (UserDbModel.isLoginWithJump(context)) {
                            startActivity(Intent(context, ChoseCommunityActivity::class.java))
                        }
                    }
                    R.id.tv_community_name -> {             // 我的社区列表
                        startActivity(Intent(context, MyCommunityActivity::class.java))
                    }
                    R.id.btn_reload_bound_state -> {        // 重新获取绑定状态
                        presenter.refresh()
                    }
                    R.id.iv_my_home_msg -> {
                        //扫码

                        val intent = Intent(getContext(), CaptureActivity::class.java)
                        // Scanner settings: beep and vibration on, barcode decoding off, a framed
                        // rather than full-screen scan area, and colors taken from resources. The
                        // config travels under the "zxingConfig" key, and the result comes back to
                        // onActivityResult under scanRequestCode.
                        val config = ZxingConfig()
                        config.isPlayBeep = true
                        config.isShake = true
                        config.isDecodeBarCode = false
                        config.reactColor = R.color.main_yellow
                        config.frameLineColor = R.color.transparent
                        config.isFullScreenScan = false
                        intent.putExtra("zxingConfig", config)
                        startActivityForResult(intent, scanRequestCode)
                    }
                    R.id.layoutVote -> {
                        startActivity(Intent(context, VoteCenterActivity::class.java))
                    }
                    R.id.viewVoteMore -> {
                        startActivity(Intent(context, VoteCenterActivity::class.java))
                    }
                    R.id.layoutMonitor -> {
                        startActivity(Intent(context, MonitorActivity::class.java))
                    }
                    R.id.viewMonitorMore -> {
                        startActivity(Intent(context, MonitorActivity::class.java))
                    }
                    R.id.ivPlaySwitch -> {

                    }
                    R.id.layout_szyw -> {
                        startActivity(Intent(context, SzywActivity::class.java))
                    }
                    R.id.layoutsjxx -> {
                        startActivity(Intent(context, SjxxActivity::class.java))
                    }
                    R.id.iv_my_home_id -> {
                        startActivity(Intent(context, MyHomeMineActivity::class.java))
                    }
                    // These two actions go through the presenter instead of starting an activity
                    // directly here.
                    R.id.iv_my_home_car_pass -> {           // 车辆白名单申请
                        presenter.openCarPass()
                    }
                    R.id.iv_my_home_face_pass -> {          // 人脸通行申请
                        presenter.openFacePass()
                    }
                    R.id.layout_notice_list -> {
                        startActivity(Intent(context, NoticeListActivity::class.java))
                    }
                    else -> {
                        showToast("暂未开放")
                    }
                }
            }
        }
    }

    /**
     * retryLoad and retryBinding both close this dialog through dismissProgressDialog.
     */
    override fun showApplyStatusLoading() {
        showProgressDialog("正在获取申请状态...", false)
    }

    override fun showUnboundCommunity() {
        // INVISIBLE rather than GONE keeps the triangle's space, so the community name does not
        // shift.
        tv_community_name.text = "请绑定社区"
        ivTriangle.visibility = View.INVISIBLE
    }

    /**
     * First call creates the adapter and attaches it to xmv; later calls swap the data in place.
     * An empty list becomes one placeholder item titled "暂无公告", so the marquee always has at least
     * one row.
     */
    override fun showAnnouncements(infoList: List<AnnounceActModel.DataBean.InfoListBean>) {
        // 显示公告列表
        if (noticeAdapter == null) {
            if (infoList.isNotEmpty()) {
                noticeAdapter = AnnounceMarqueeAdapter(infoList, context)
                xmv.setAdapter(noticeAdapter)
            } else {
                val bean: AnnounceActModel.DataBean.InfoListBean = AnnounceActModel.DataBean.InfoListBean()
                bean.title = "暂无公告"
                val listBean: MutableList<AnnounceActModel.DataBean.InfoListBean> = ArrayList()
                listBean.add(bean)
                noticeAdapter = AnnounceMarqueeAdapter(listBean, context)
                xmv.setAdapter(noticeAdapter)
            }
        } else {
            if (infoList.isNotEmpty()) {
                noticeAdapter!!.updateData(infoList)
            } else {
                val bean: AnnounceActModel.DataBean.InfoListBean = AnnounceActModel.DataBean.InfoListBean()
                bean.title = "暂无公告"
                val listBean: MutableList<AnnounceActModel.DataBean.InfoListBean> = ArrayList()
                listBean.add(bean)
                noticeAdapter!!.updateData(listBean)
            }
        }

    }

    override fun showVotes(voteList: List<VoteListActModel.DataBean.VoteListBean>) {
        // Replaces the whole vote list each time; an empty list clears the rows.
        mVoteAdapter.setList(voteList)
    }

    override fun retryLoad() {
        dismissProgressDialog()
    }

    override fun onMonitorPictures(list: List<MonitorPictureActModel.DataBean.ListBean>) {

    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, not only the first. When the surface survived the pause, the
        // texture listener will not fire again, so onSurfaceTextureAvailable is called by hand to
        // restart play. Otherwise the listener calls it once the surface is ready.
        presenter.refresh()
        if (textureView.isAvailable) {
            onSurfaceTextureAvailable(textureView.surfaceTexture, textureView.width, textureView.height)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: the switch goes back to the play icon, and the teardown callback runs
        // for a surface that still exists.
        if (textureView.isAvailable) {
            ivPlaySwitch.setImageResource(R.drawable.ic_monitor_play)
            onSurfaceTextureDestroyed(textureView.surfaceTexture)
        }
    }

    /**
     * Surface and size are ignored; starting the stream is left entirely to presenter.startPlay.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        presenter.startPlay()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        // Under the TextureView contract, returning false tells the view not to release the
        // SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }

    override fun finishRefresh() {
        // Ends the spinner started by the pull-to-refresh listener in initData.
        srl.finishRefresh()
    }

    override fun setTriangleVisible(visible: Boolean) {
        if (visible) {
            ivTriangle.visibility = View.VISIBLE
        } else {
            ivTriangle.visibility = View.INVISIBLE
        }
    }

    override fun showGettingBoundState() {
        // The loading panel replaces the others only while the bound panel is hidden, so a refresh
        // made while bound content is showing keeps that content on screen.
        if (cl_bounded.visibility == View.GONE) {
            cl_getting_bound_state.visibility = View.VISIBLE
            cl_bounded.visibility = View.GONE
            cl_not_bound.visibility = View.GONE
            cl_getting_error.visibility = View.GONE
        }
    }

    override fun showJumpingLoading() {
        showProgressDialog("正在跳转...", false)
    }

    override fun retryBinding() {
        dismissProgressDialog()
    }

    override fun updateCommunityName(commodityName: String) {
        // The name is shown first and only then is the presenter told to refresh it.
        tv_community_name.text = commodityName
        presenter.refreshCommunityName()
    }

    override fun openDecorationRegist() {
        startActivity(Intent(context, DecorationRegistActivity::class.java))
    }

    override fun openVehicleWhitelist() {
        startActivity(Intent(context, VehicleWhitelistActivity::class.java))
    }

    override fun openApplyWhitelist() {
        startActivity(Intent(context, ApplyWhitelistActivity::class.java))
    }

    override fun openFaceInput() {
        startActivity(Intent(context, FaceInputActivity::class.java))
    }

    override fun openDecorationReview(icId: String) {
        // activity!! throws if the presenter calls this after the fragment has been detached.
        DecorationReviewActivity.Navigator.start(activity!!, icId)
    }

    override fun openFaceSuccess(path: String) {
        val intent = Intent(context, FaceSuccessActivity::class.java)
        // FaceSuccessActivity has to read the path under the same "img" key.
        intent.putExtra("img", path)
        startActivity(intent)
    }

    override fun openActivity(clazz: Class<*>?) {
        // A null class is ignored rather than starting an intent with no target.
        if (clazz != null) {
            startActivity(Intent(context, clazz))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the scanner started in onClick reaches the inner branch;
        // the scanned text arrives under the "codedContent" extra.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                scanRequestCode -> {
                    if (data != null) {
                        data.getStringExtra("codedContent")
                    }
                }
            }
        }
    }

    override fun onPlayerStatus(status: HikVideoPlayerCallback.Status, errorCode: Int) {
        // If the fragment has no activity when the callback arrives, nothing runs: the presenter
        // gets no status and the icon stays as it was.
        activity?.runOnUiThread {
            when (status) {
                HikVideoPlayerCallback.Status.SUCCESS -> {
                    presenter.setPlayerStatus(PlayerStatus.SUCCESS)
                    showToast("播放成功!")
                    ivPlaySwitch.setImageResource(R.drawable.ic_monitor_pause)
                    textureView.keepScreenOn = true
                }
                HikVideoPlayerCallback.Status.FAILED -> {
                    presenter.setPlayerStatus(PlayerStatus.FAILED)
                    // The error code is shown in hex, so 255 appears as "ff" and -1 appears as
                    // "ffffffff".
                    showToast(MessageFormat.format("预览失败，错误码：{0}", Integer.toHexString(errorCode)))
                    ivPlaySwitch.setImageResource(R.drawable.ic_monitor_play)
                }
                HikVideoPlayerCallback.Status.EXCEPTION -> {
                    presenter.setPlayerStatus(PlayerStatus.EXCEPTION)
                    // Stops hikPlayer only when it is set. A null player is skipped, and the toast
                    // and icon reset still run.
                    hikPlayer?.stopPlay()
                    showToast(MessageFormat.format("取流发生异常，错误码：{0}", Integer.toHexString(errorCode)))
                    ivPlaySwitch.setImageResource(R.drawable.ic_monitor_play)
                }
                else -> {
                    ivPlaySwitch.setImageResource(R.drawable.ic_monitor_play)
                }
            }
        }
    }


}
