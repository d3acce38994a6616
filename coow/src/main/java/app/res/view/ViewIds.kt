package app.res.view

import com.cyvidex.mss.R

/** View ids of the screens that import this holder: each is com.cyvidex.mss.R.id of the same name. */
object ViewIds {
    @JvmField val btnAddStarVisitor = R.id.btnAddStarVisitor
    @JvmField val etAge = R.id.etAge
    @JvmField val etHeight = R.id.etHeight
    @JvmField val etWeight = R.id.etWeight
    @JvmField val ivSex = R.id.ivSex
    @JvmField val iv_code = R.id.iv_code
    @JvmField val iv_sex = R.id.iv_sex
    @JvmField val iv_user_head = R.id.iv_user_head
    @JvmField val layoutBack = R.id.layoutBack
    @JvmField val layoutSelect = R.id.layoutSelect
    @JvmField val layoutWrite = R.id.layoutWrite
    @JvmField val mRecycleView = R.id.mRecycleView
    @JvmField val rv = R.id.rv
    @JvmField val srl = R.id.srl
    @JvmField val tvBmi = R.id.tvBmi
    @JvmField val tvBmiTitle = R.id.tvBmiTitle
    @JvmField val tvDetail = R.id.tvDetail
    @JvmField val tvHeight = R.id.tvHeight
    @JvmField val tvInfo = R.id.tvInfo
    @JvmField val tv_face_recog_state = R.id.tv_face_recog_state
    @JvmField val tv_province = R.id.tv_province
    @JvmField val tv_user_name = R.id.tv_user_name
    @JvmField val tv_verified_state = R.id.tv_verified_state
}
