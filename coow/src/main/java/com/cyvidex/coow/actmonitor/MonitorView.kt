/*
 * Lets the camera presenter refill the camera list, refresh its checked mark, and start or stop
 * playback of a fetched preview.
 */
package com.cyvidex.coow.actmonitor

import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.madapters.MonitorPicAdapter
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.player.AutoHideView
import com.cyvidex.coow.player.PlayWindowContainer
import com.cyvidex.coow.player.PlayerStatus
import com.cyvidex.mss.R
import com.hikvision.open.hikvideoplayer.HikVideoPlayer
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback.Status
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory
import java.text.MessageFormat

/** The screen as its presenter sees it. */
interface MonitorView {
    fun setPictureList(list: List<MonitorPictureActModel.DataBean.ListBean>)
    fun updateCheckedState()
    /**
     * Called when fetching a preview address fails; the presenter is no longer busy by then.
     */
    fun onCleared()
    /**
     * Called only after the surface is ready and a fetch has finished; the address comes from
     * getPlayUrl and may be empty.
     */
    fun startPlay()
    /**
     * Called before a new fetch, only while the player status is SUCCESS.
     */
    fun stopPlay()
}
