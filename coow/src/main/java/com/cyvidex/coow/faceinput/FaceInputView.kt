package com.cyvidex.coow.faceinput

/** The face capture screen as its presenter sees it. */
interface FaceInputView {
    fun navigateToSuccess(filePath: String)
    fun setLoading(loading: Boolean)
    fun onPhotoSaved(absolutePath: String)
    fun showToast(msg: String)
}
