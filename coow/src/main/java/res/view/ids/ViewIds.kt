package res.view.ids

import com.cyvidex.mss.R

/** View ids of the screens that import this holder: each is com.cyvidex.mss.R.id of the same name. */
object ViewIds {
    @JvmField val auto_hide_view = R.id.auto_hide_view
    @JvmField val groupQuit = R.id.groupQuit
    @JvmField val ivBack = R.id.ivBack
    @JvmField val ivImg = R.id.ivImg
    @JvmField val ivPlayState = R.id.ivPlayState
    @JvmField val iv_tab_home = R.id.iv_tab_home
    @JvmField val iv_tab_mine = R.id.iv_tab_mine
    @JvmField val iv_tab_my_home = R.id.iv_tab_my_home
    @JvmField val playWindowContainer = R.id.playWindowContainer
    @JvmField val rv = R.id.rv
    @JvmField val textureView = R.id.textureView
    @JvmField val videoView = R.id.videoView
    @JvmField val viewQuit = R.id.viewQuit
    @JvmField val view_home = R.id.view_home
    @JvmField val view_mine = R.id.view_mine
    @JvmField val view_my_home = R.id.view_my_home
}
