// Stand-in for the Hikvision video SDK's player callback (not served).
package com.hikvision.open.hikvideoplayer;

/** The player's state changes; errorCode is set for FAILED and EXCEPTION. */
public interface HikVideoPlayerCallback {
    enum Status {
        SUCCESS, FAILED, EXCEPTION, FINISH
    }

    void onPlayerStatus(Status status, int errorCode);
}
