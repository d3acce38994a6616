// Stand-in for the Hikvision video SDK's player factory (not served): hands out players that report states and play nothing.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public final class HikVideoPlayerFactory {
    /** No surface to draw on. */
    public static final int ERROR_NO_SURFACE = 0x01;
    /** No stream address. */
    public static final int ERROR_NO_URL = 0x02;

    private HikVideoPlayerFactory() {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer() {
            private SurfaceTexture surface;
            private String url;
            private int lastError;

            // Ignored in this stub; in the SDK this setting chooses hardware decoding.
            @Override
            public void setHardDecodePlay(boolean hardDecode) {
            }

            @Override
            public void setSmartDetect(boolean smartDetect) {
            }

            @Override
            public void setSurfaceTexture(SurfaceTexture texture) {
                surface = texture;
            }

            // This stub reports SUCCESS at once, on the caller's thread, without opening the
            // stream; the SDK connects to the address and decodes the video onto the surface.
            @Override
            public boolean startRealPlay(String address, HikVideoPlayerCallback callback) {
                if (surface == null) {
                    lastError = ERROR_NO_SURFACE;
                } else if (address == null || address.isEmpty()) {
                    lastError = ERROR_NO_URL;
                } else {
                    url = address;
                    lastError = 0;
                    callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, 0);
                    return true;
                }
                return false;
            }

            @Override
            public boolean stopPlay() {
                boolean playing = url != null;
                url = null;
                return playing;
            }

            @Override
            public int getLastError() {
                return lastError;
            }
        };
    }
}
