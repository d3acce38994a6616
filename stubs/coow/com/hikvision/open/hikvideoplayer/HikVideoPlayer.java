// Stand-in for the Hikvision video SDK's player (not served): keeps the surface and the stream address, reports states, plays nothing.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

/** A live-view player: startRealPlay reports SUCCESS or FAILED to the callback; no video is decoded or drawn. */
public interface HikVideoPlayer {
    void setHardDecodePlay(boolean hardDecode);

    void setSmartDetect(boolean smartDetect);

    void setSurfaceTexture(SurfaceTexture texture);

    /** false (and getLastError() set) when there is no surface or no address; else the callback hears SUCCESS. */
    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    boolean stopPlay();

    int getLastError();
}
