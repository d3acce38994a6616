package com.cyvidex.coow.actmedias

import com.cyvidex.coow.base.BasePresenter

/** Shows a picture, or plays a video when the address names a video file. */
class MediasPresenter(view: MediasView) : BasePresenter<MediasView>(view) {

    fun loadMedia(url: String) {
        val path = url.substringBefore('?').lowercase()
        if (VIDEO_EXTENSIONS.any { path.endsWith(it) }) view?.playVideo(url) else view?.showImage(url)
    }

    companion object {
        private val VIDEO_EXTENSIONS = listOf(".mp4", ".3gp", ".mkv", ".webm", ".m3u8", ".mov")
    }
}
