package app.res.ids

import com.cyvidex.mss.R

/** View ids of the screens that import this holder: each is com.cyvidex.mss.R.id of the same name. */
object ViewIds {
    @JvmField val btnMqmyRecord = R.id.btnMqmyRecord
    @JvmField val btnSendIdea = R.id.btnSendIdea
    @JvmField val btnVoteFinishedIdeals = R.id.btnVoteFinishedIdeals
    @JvmField val btn_agree = R.id.btn_agree
    @JvmField val btn_bind_community = R.id.btn_bind_community
    @JvmField val btn_disagree = R.id.btn_disagree
    @JvmField val clAnswerBtns = R.id.clAnswerBtns
    @JvmField val clHandleResult = R.id.clHandleResult
    @JvmField val clInputIdea = R.id.clInputIdea
    @JvmField val clOwnerIdea = R.id.clOwnerIdea
    @JvmField val clRestTime = R.id.clRestTime
    @JvmField val clVoteFinishedIdeals = R.id.clVoteFinishedIdeals
    @JvmField val clVoted = R.id.clVoted
    @JvmField val etIdea = R.id.etIdea
    @JvmField val ivVoteFinished = R.id.ivVoteFinished
    @JvmField val iv_scancode = R.id.iv_scancode
    @JvmField val layoutDate = R.id.layoutDate
    @JvmField val layoutDetail = R.id.layoutDetail
    @JvmField val layoutSave = R.id.layoutSave
    @JvmField val layoutScanAdd = R.id.layoutScanAdd
    @JvmField val mRecycleView = R.id.mRecycleView
    @JvmField val rv = R.id.rv
    @JvmField val rvVoteDescImg = R.id.rvVoteDescImg
    @JvmField val rvVoteHandleImage = R.id.rvVoteHandleImage
    @JvmField val srl = R.id.srl
    @JvmField val tvAddress = R.id.tvAddress
    @JvmField val tvAgreePercent = R.id.tvAgreePercent
    @JvmField val tvCity = R.id.tvCity
    @JvmField val tvCount = R.id.tvCount
    @JvmField val tvDate = R.id.tvDate
    @JvmField val tvDetailAddress = R.id.tvDetailAddress
    @JvmField val tvDisagreePercent = R.id.tvDisagreePercent
    @JvmField val tvHandleResult = R.id.tvHandleResult
    @JvmField val tvHandleResultDoc = R.id.tvHandleResultDoc
    @JvmField val tvJoinNum = R.id.tvJoinNum
    @JvmField val tvMyChose = R.id.tvMyChose
    @JvmField val tvPersonCount = R.id.tvPersonCount
    @JvmField val tvRecord = R.id.tvRecord
    @JvmField val tvRestDay = R.id.tvRestDay
    @JvmField val tvRestHour = R.id.tvRestHour
    @JvmField val tvRestMinute = R.id.tvRestMinute
    @JvmField val tvSarea = R.id.tvSarea
    @JvmField val tvSwitchAgree = R.id.tvSwitchAgree
    @JvmField val tvSwitchDisagree = R.id.tvSwitchDisagree
    @JvmField val tvVoteDesc = R.id.tvVoteDesc
    @JvmField val tvVoteTime = R.id.tvVoteTime
    @JvmField val tvVoteTitle = R.id.tvVoteTitle
    @JvmField val viewAgreePercent = R.id.viewAgreePercent
    @JvmField val viewDisagreePercent = R.id.viewDisagreePercent
    @JvmField val viewSwitchOption1Checked = R.id.viewSwitchOption1Checked
    @JvmField val viewSwitchOption2Checked = R.id.viewSwitchOption2Checked
    @JvmField val vp = R.id.vp
}
