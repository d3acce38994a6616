package app.ui.ids

import com.cyvidex.mss.R

/** View ids of the screens that import this holder: each is com.cyvidex.mss.R.id of the same name. */
object ViewIds {
    @JvmField val btnConfirm = R.id.btnConfirm
    @JvmField val etName = R.id.etName
    @JvmField val ivState = R.id.ivState
    @JvmField val ivStatus = R.id.ivStatus
    @JvmField val layoutDate = R.id.layoutDate
    @JvmField val layoutHealth = R.id.layoutHealth
    @JvmField val layoutInfo = R.id.layoutInfo
    @JvmField val layoutMiddle = R.id.layoutMiddle
    @JvmField val layoutResult = R.id.layoutResult
    @JvmField val mRecycleView = R.id.mRecycleView
    @JvmField val rb_health = R.id.rb_health
    @JvmField val rv = R.id.rv
    @JvmField val rvTrack = R.id.rvTrack
    @JvmField val srl = R.id.srl
    @JvmField val tvAddress = R.id.tvAddress
    @JvmField val tvCity = R.id.tvCity
    @JvmField val tvContent1 = R.id.tvContent1
    @JvmField val tvContent2 = R.id.tvContent2
    @JvmField val tvContent3 = R.id.tvContent3
    @JvmField val tvContent4 = R.id.tvContent4
    @JvmField val tvContent5 = R.id.tvContent5
    @JvmField val tvContent6 = R.id.tvContent6
    @JvmField val tvDate = R.id.tvDate
    @JvmField val tvDetailAddress = R.id.tvDetailAddress
    @JvmField val tvHouseName = R.id.tvHouseName
    @JvmField val tvInfo = R.id.tvInfo
    @JvmField val tvPhone = R.id.tvPhone
    @JvmField val tvSarea = R.id.tvSarea
    @JvmField val tvStatus = R.id.tvStatus
    @JvmField val viewCheckAppointmentCode = R.id.viewCheckAppointmentCode
}
