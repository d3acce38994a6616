/*
 * Full-screen viewer for a single media URL passed in the "url" extra. initData hands the URL to
 * the presenter's loadMedia. The two view callbacks, showImage and playVideo, each decide which of
 * ivImg and videoView is visible. The image path loads through GlideUtils. The video path drives a
 * VideoView with a MediaController and toggles the groupQuit overlay as the player's state
 * changes. The lifecycle overrides pause, resume and stop the VideoView.
 */
package com.cyvidex.coow.actmedias

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView

import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R


class MediasActivity : BaseActivity<MediasPresenter>(), MediasView {
    /**
     * Both starters put the URL under the same "url" key read in initData. start3 also accepts a
     * null URL.
     */
    companion object {
        /**
         * @param activity activity
         * @param url url
         */
        fun start3(activity: Activity, url: String?) {
            val intent = Intent(activity, MediasActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }

        /**
         * @param context context
         * @param url url
         */
        fun start2(context: Context, url: String) {
            val intent = Intent(context, MediasActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): MediasPresenter {
        return MediasPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_medias
    }

    override fun initView() {}
    override fun initData(
        bundle: Bundle?
    ) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        findViewById<View>(R.id.viewQuit).setOnClickListener { finish() }
        // A missing extra gives null here. It is passed on as "", so loadMedia always receives a
        // non-null string.
        val url = intent.getStringExtra("url")

        presenter!!.loadMedia(url ?: "")
    }

    override fun showImage(url: String) {
        findViewById<View>(R.id.ivImg).visibility = View.VISIBLE
        findViewById<View>(R.id.videoView).visibility = View.GONE
        GlideUtils.load(context, findViewById<View>(R.id.ivImg) as ImageView?, url)
    }

    override fun playVideo(url: String) {
        findViewById<View>(R.id.ivImg).visibility = View.GONE
        findViewById<View>(R.id.videoView).visibility = View.VISIBLE
        // The controller is bound in both directions: the VideoView displays it, and it sends play
        // and seek commands back to the same VideoView.
        val mediaController = MediaController(context)
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setMediaController(mediaController)
        mediaController.setMediaPlayer((findViewById<View>(R.id.videoView) as VideoView?)!!)
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setVideoURI(Uri.parse(url))
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setOnPreparedListener { mp ->
            findViewById<View>(R.id.groupQuit).visibility = View.GONE
            (findViewById<View>(R.id.videoView) as VideoView?)!!.start()
        }
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setOnCompletionListener { mp ->
            findViewById<View>(R.id.groupQuit).visibility = View.VISIBLE
            // After playback ends, the quit overlay and the controls reappear so the user can
            // replay or leave.
            mediaController.show()
        }
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setOnErrorListener { _, _, _ ->
            findViewById<View>(R.id.groupQuit).visibility = View.VISIBLE
            // Returning false means the error is not marked as handled, so VideoView still informs
            // the user itself and then calls its completion listener.
            false
        }
        (findViewById<View>(R.id.videoView) as VideoView?)!!.setOnTouchListener { _, _ ->
            if (findViewById<View>(R.id.groupQuit).visibility == View.VISIBLE) {
                findViewById<View>(R.id.groupQuit).visibility = View.GONE
            } else {
                findViewById<View>(R.id.groupQuit).visibility = View.VISIBLE
            }
            // Returning false leaves the touch unconsumed, so VideoView's own touch handling still
            // runs.
            false
        }
    }

    /**
     * This pauses the VideoView even when showImage was used, because the view exists in the
     * layout in both modes.
     */
    override fun onPause() {
        super.onPause()
        (findViewById<View>(R.id.videoView) as VideoView?)!!.pause()
    }

    override fun onResume() {
        super.onResume()
        (findViewById<View>(R.id.videoView) as VideoView?)!!.resume()

    }

    /**
     * Releases the player in order: pause, then stopPlayback, then suspend.
     */
    override fun onDestroyHook() {
        super.onDestroyHook()
        (findViewById<View>(R.id.videoView) as VideoView?)!!.pause()
        (findViewById<View>(R.id.videoView) as VideoView?)!!.stopPlayback()
        (findViewById<View>(R.id.videoView) as VideoView?)!!.suspend()
    }
}
