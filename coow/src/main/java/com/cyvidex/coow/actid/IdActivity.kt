/*
 * Shows the user's identity card: head image, name, sex icon, QR code, province, verification
 * state and face-collection state. Each value is pushed in through an IdView callback. initView
 * asks the presenter to load the user info and the QR code. initData installs a pull-to-refresh
 * header whose refresh repeats those same two loads, and finishRefresh stops the refresh indicator
 * once it is called.
 */
package com.cyvidex.coow.actid

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class IdActivity : BaseTitleActivity<IdPresenter>(),
    IdView {

    override fun getLayoutId(): Int {
        return R.layout.activity_id
    }

    override fun getTitleText(): String {
        return "身份证件"
    }

    override fun showHeadImage(img: String) {
        // GlideUtils loads the image source given in img into the head view, using this activity's
        // context.
        GlideUtils.load(context, findViewById<ImageView>(R.id.iv_user_head), img)
    }

    override fun showUserName(userName: String) {
        findViewById<TextView>(R.id.tv_user_name).text = userName
    }

    /**
     * Any value other than true, including a missing sex that was mapped to false, shows the girl
     * icon.
     */
    override fun showSex(boy: Boolean) {
        if (boy)
            findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.ic_id_boy)
        else
            findViewById<ImageView>(R.id.iv_sex).setImageResource(R.drawable.ic_id_girl)
    }

    /**
     * A null bitmap clears whatever image the view was showing.
     */
    override fun showQrCode(bit: Bitmap?) {
        findViewById<ImageView>(R.id.iv_code).setImageBitmap(bit)
    }

    override fun getContext(): Context {
        return context
    }

    override fun showProvince(address: String) {
        findViewById<TextView>(R.id.tv_province).text = address
    }

    override fun showVerifyState(verifyState: String) {
        findViewById<TextView>(R.id.tv_verified_state).text = verifyState
    }

    override fun showFaceDifferentHint() {
        findViewById<TextView>(R.id.tv_face_recog_state).text = "人脸识别不一样的体验"
    }

    override fun showFaceCollected() {
        findViewById<TextView>(R.id.tv_face_recog_state).text = "已采集"
    }

    override fun createPresenter(): IdPresenter {
        return IdPresenter(this)
    }

    override fun initView() {
        mPresenter.loadUserInfo()
        mPresenter.loadQrCode()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<SmartRefreshLayout>(R.id.srl).run {
            // The header is built with this activity's context and with the last-refresh-time line
            // turned off.
            val head = ClassicsHeader(this@IdActivity.context)
            head.setEnableLastTime(false)
            setRefreshHeader(head)
        }
        // Pulling down reruns both loads. The header keeps spinning until finishRefresh is called.
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            mPresenter.loadUserInfo()
            mPresenter.loadQrCode()
        }
    }


    override fun finishRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl).finishRefresh()
    }
}
