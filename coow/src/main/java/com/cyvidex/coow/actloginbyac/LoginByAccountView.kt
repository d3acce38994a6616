/*
 * Lets the login presenter mirror the input onto the screen. It handles each field's clear button,
 * password masking, the disabled login look, progress and toasts, and it reads the typed phone and
 * password.
 */
package com.cyvidex.coow.actloginbyac

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.actregist.RegistActivity
import com.cyvidex.coow.actsetting.YsxyActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R
import com.google.android.material.textfield.TextInputEditText

/** The screen as its presenter sees it. */
interface LoginByAccountView {
    fun showClearPhone()
    fun hideClearPhone()
    fun showClearPwd()
    fun hideClearPwd()
    /**
     * Checked by length only: exactly 11 characters of any kind enable login, together with the
     * password.
     */
    fun getPhone(): String
    fun getPassword(): String
    fun showPassword()
    fun hidePassword()
    /**
     * Called unless the phone has 11 characters and the password at least 6; otherwise
     * loginDisabledHidden is called.
     */
    fun showLoginDisabled()
    fun loginDisabledHidden()
    fun showLoginProgress()
    /**
     * Called on both success and failure of the login request that showLoginProgress started.
     */
    fun hideLoading()
    /**
     * Called only after a reply with a non-empty userId has replaced every stored user with it.
     */
    fun loginSuccess()
    fun showToast(msg: String)
}
