package com.cyvidex.coow.actmqmy

/** The screen as its presenter sees it. */
interface MqmyView {
    fun showSubmitting()
    fun getType(): String
    fun resetTypeHint()
    fun getContent(): String
    fun getImgList(): ArrayList<String>
    fun onSubmitSuccess()
    fun onSubmitError()
    fun onUploadError()
    fun showToast(msg: String)
}
