/*
 * Live preview screen for camera streams played through HikVideoPlayer onto a TextureView. A
 * RecyclerView lists the pictures. Tapping an entry stores its indexCode in the presenter,
 * refreshes the checked highlight and asks the presenter to start a preview. The presenter calls
 * back through startPlay, stopPlay, setPictureList and updateCheckedState, and it keeps the
 * PlayerStatus that this class writes. Playback needs the TextureView's SurfaceTexture, so surface
 * availability is reported to the presenter. onPause and onResume replay the surface-destroyed and
 * surface-available callbacks.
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

import com.hikvision.open.hikvideoplayer.HikVideoPlayer
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback.Status
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.madapters.MonitorPicAdapter
import com.cyvidex.coow.model.MonitorPictureActModel
import com.cyvidex.coow.player.AutoHideView
import com.cyvidex.coow.player.PlayWindowContainer
import com.cyvidex.coow.player.PlayerStatus
import com.cyvidex.mss.R

import java.text.MessageFormat


class MonitorActivity : BaseActivity<MonitorPresenter>(),
    MonitorView, TextureView.SurfaceTextureListener,
    HikVideoPlayerCallback, View.OnClickListener {
    /**
     * Created in initData. Calls made before initData find it null.
     */
    private var player: HikVideoPlayer? = null

    /**
     * Assigned in initData. setPictureList or updateCheckedState called before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPicAdapter: MonitorPicAdapter

    override fun createPresenter(): MonitorPresenter {
        return MonitorPresenter(this)
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_monitor
    }

    /**
     * requestWindowFeature has effect only before the content view is set, so this hook has to run
     * before the layout is inflated.
     */
    override fun onCreateHook() {
        super.onCreateHook()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ); //隐藏状态栏
    }

    override fun initData(bundle: Bundle?) {
        // On API 19 and above, SYSTEM_UI_FLAG_VISIBLE clears any system UI flags that were set
        // earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        }
        findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context)
        // The adapter starts with whatever getPictureList holds right after loadPictureList
        // returns. Later lists arrive through setPictureList.
        presenter!!.loadPictureList()
        mPicAdapter = MonitorPicAdapter(presenter!!.getPictureList())

        mPicAdapter.setOnItemClickListener { _, _, position ->
            val data = mPicAdapter.getItem(position)
            if (data != null) {
                // Entries without an indexCode cannot be previewed, so the click is ignored.
                if (data.indexCode == null || data.indexCode.isEmpty()) {
                    return@setOnItemClickListener
                }
                // While the presenter is busy, the stored selection and the highlight stay
                // unchanged, but startPreview is still called with the clicked code.
                if (!presenter!!.isBusy()) {
                    presenter!!.setIndexCode(data.indexCode)
                    updateCheckedState()
                }
                presenter!!.startPreview(
                    data.indexCode
                )
            }
        }
        findViewById<RecyclerView>(R.id.rv).adapter = mPicAdapter
        findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)

        // Software decoding is used, and smart detection is turned on.
        player = HikVideoPlayerFactory.provideHikVideoPlayer()
        player?.setHardDecodePlay(false)
        player?.setSmartDetect(true)

        findViewById<PlayWindowContainer>(R.id.playWindowContainer).setAllowOpenDigitalZoom(true)
        findViewById<TextureView>(R.id.textureView).surfaceTextureListener = this
        findViewById<ImageView>(R.id.ivPlayState).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<PlayWindowContainer>(R.id.playWindowContainer).setOnClickListener(this)
        // The callback does not read a state argument. It simply flips the list's visibility each
        // time full-screen changes.
        findViewById<AutoHideView>(R.id.auto_hide_view).setOnFullScreenStateChangeListener(
            AutoHideView.OnFullScreenStateChangeListener {
                findViewById<RecyclerView>(R.id.rv).visibility =
                    if (findViewById<RecyclerView>(R.id.rv).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        )
    }


    /**
     * An empty result does not clear the list. The adapter falls back to the presenter's own list.
     */
    override fun setPictureList(list: List<MonitorPictureActModel.DataBean.ListBean>) {
        if (list.isEmpty()) {
            mPicAdapter.setList(presenter!!.getPictureList())
        } else {
            mPicAdapter.setList(list)
        }
    }

    /**
     * Every entry whose indexCode equals the presenter's current code is marked checked, including
     * duplicates. All other entries are unchecked.
     */
    override fun updateCheckedState() {
        mPicAdapter.data.forEach {
            it.isChecked = it.indexCode == presenter!!.getIndexCode()
        }
        mPicAdapter.notifyDataSetChanged()
    }

    override fun onCleared() {
    }

    override fun startPlay() {
        // surfaceTexture is null until the TextureView is available, so startPlay relies on being
        // called after onSurfaceTextureAvailable.
        val surfaceTexture = findViewById<TextureView>(R.id.textureView).surfaceTexture!!;
        playOnSurface(surfaceTexture)
    }

    private fun playOnSurface(texture: SurfaceTexture) {
        if (presenter!!.getPlayUrl() == null || presenter!!.getPlayUrl().isEmpty())
            return
        if (!presenter!!.getPlayUrl().startsWith("rtsp")) {
            showToast("非法Uri")
            return
        }
        // LOADING is set before the thread starts, so onSurfaceTextureDestroyed will also stop a
        // stream that is still connecting.
        presenter!!.setPlayerStatus(PlayerStatus.LOADING)
        player!!.setSurfaceTexture(texture)

        // startRealPlay runs off the main thread. A false result is sent through onPlayerStatus as
        // FAILED with the player's lastError, the same path that player callbacks use.
        Thread {
            if (!player!!.startRealPlay(
                    presenter!!.getPlayUrl(), this
                )
            ) {
                onPlayerStatus(
                    HikVideoPlayerCallback.Status.FAILED, player!!.lastError
                )
            }
        }.start()
    }

    /**
     * Resets the button icon and the status first, then stops the player.
     */
    override fun stopPlay() {
        findViewById<ImageView>(R.id.ivPlayState).setImageResource(R.drawable.ic_monitor_play)
        presenter!!.setPlayerStatus(PlayerStatus.IDLE)
        player!!.stopPlay()
    }

    /**
     * Only notifies the presenter. startPlay reads the texture back from the TextureView later.
     */
    override fun onSurfaceTextureAvailable(
        texture: SurfaceTexture, width: Int, height: Int
    ) {
        presenter!!.onSurfaceAvailable()
    }

    override fun onSurfaceTextureSizeChanged(
        texture: SurfaceTexture, width: Int, height: Int
    ) {

    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // A stream in SUCCESS or still LOADING is stopped here.
        if (presenter!!.getPlayerStatus() == PlayerStatus.SUCCESS ||
            presenter!!.getPlayerStatus() == PlayerStatus.LOADING
        ) {
            presenter!!.setPlayerStatus(PlayerStatus.STOPPING)
            player?.stopPlay()
        }
        // With true, TextureView releases the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}

    /**
     * Calls reach this method from the playback thread in playOnSurface, so every UI and status
     * update is posted to the main thread. Error codes are shown in hex; for example, 255 appears
     * as "ff".
     */
    override fun onPlayerStatus(status: HikVideoPlayerCallback.Status, errorCode: Int) {
        runOnUiThread {
            when (status) {
                Status.SUCCESS -> {
                    presenter!!.setPlayerStatus(PlayerStatus.SUCCESS)
                    showToast("播放成功!")
                    findViewById<TextureView>(R.id.textureView).keepScreenOn = true
                    findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.ic_monitor_pause)
                }
                Status.FAILED -> run {
                    presenter!!.setPlayerStatus(PlayerStatus.FAILED)
                    showToast(
                        MessageFormat.format(
                            "预览失败，错误码：{0}", Integer.toHexString(errorCode)
                        )
                    )
                    findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.ic_monitor_play)
                }
                // Unlike FAILED, an exception also stops the player before the toast is shown.
                Status.EXCEPTION -> {
                    presenter!!.setPlayerStatus(PlayerStatus.EXCEPTION)
                    player!!.stopPlay()
                    showToast(
                        MessageFormat.format(
                            "取流发生异常，错误码：{0}", Integer.toHexString(errorCode)
                        )
                    )
                    findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.ic_monitor_play)
                }
                else -> {
                    // Any other status only resets the button icon and leaves the presenter's
                    // status unchanged.
                    findViewById<ImageView>(R.id.ivPlayState)
                        .setImageResource(R.drawable.ic_monitor_play)
                }
            }
        }
    }

    /**
     * Pausing is handled like losing the surface, so an active or loading stream is stopped.
     * Because the method is called directly, its true result is ignored and the texture is not
     * released here.
     */
    override fun onPause() {
        super.onPause()
        if (findViewById<TextureView>(R.id.textureView).isAvailable) {
            onSurfaceTextureDestroyed(findViewById<TextureView>(R.id.textureView).surfaceTexture!!)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Any status other than SUCCESS, including LOADING, starts a preview again with the
            // currently stored indexCode.
            R.id.ivPlayState -> if (presenter!!.getPlayerStatus() != PlayerStatus.SUCCESS) {
                presenter!!.startPreview(presenter!!.getIndexCode())
            } else {
                stopPlay()
            }
            R.id.ivBack -> finish()
            // Tapping the video area toggles the AutoHideView controls.
            R.id.playWindowContainer -> if (findViewById<AutoHideView>(R.id.auto_hide_view).isVisible) {
                findViewById<AutoHideView>(R.id.auto_hide_view).hide()
            } else {
                findViewById<AutoHideView>(R.id.auto_hide_view).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A surface that survived the pause produces no new availability callback, so this replays
        // it and lets the presenter decide whether to resume playback.
        if (findViewById<TextureView>(R.id.textureView).isAvailable) {
            onSurfaceTextureAvailable(
                findViewById<TextureView>(R.id.textureView).surfaceTexture!!,
                findViewById<TextureView>(R.id.textureView).width,
                findViewById<TextureView>(R.id.textureView).height
            )
        }
    }
}
