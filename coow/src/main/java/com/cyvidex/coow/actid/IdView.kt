/*
 * Lets the e-ID presenter push profile fields, the verification and face states and the QR bitmap,
 * end the refresh, and get a Context for screen density.
 */
package com.cyvidex.coow.actid

import android.content.Context
import android.graphics.Bitmap

/** The screen as its presenter sees it. */
interface IdView {
    fun showHeadImage(img: String)
    fun showUserName(userName: String)
    fun showSex(boy: Boolean)
    fun showQrCode(bit: Bitmap?)
    fun getContext(): Context
    fun showProvince(address: String)
    fun showVerifyState(verifyState: String)
    fun showFaceDifferentHint()
    fun showFaceCollected()
    fun finishRefresh()
}
