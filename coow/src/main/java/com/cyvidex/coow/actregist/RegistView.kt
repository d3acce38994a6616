/*
 * Lists the form fields and feedback calls RegistPresenter uses during registration.
 */
package com.cyvidex.coow.actregist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

/** The screen as its presenter sees it. */
interface RegistView {
    fun getPhone(): String
    fun getName(): String
    fun getPassword(): String
    fun getConfirmPassword(): String
    fun showRegisterLoading()
    fun hideLoading()
    /**
     * Called only when the server accepts the registration. Failures go to hideLoading and
     * showToast instead.
     */
    fun onRegisterSuccess()
    fun showToast(msg: String)
}
