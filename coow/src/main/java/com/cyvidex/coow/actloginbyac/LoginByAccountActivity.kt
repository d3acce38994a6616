/*
 * Drives an account-and-password login screen as the view side of LoginByAccountPresenter. Both
 * text fields share this activity as their TextWatcher, so every edit calls
 * presenter.checkInput(). The overridden show/hide methods are the LoginByAccountView callbacks:
 * they toggle the clear-button groups, switch password masking, and swap the login button for a
 * disabled label. Login runs only when the agreement checkbox is ticked. showLoginProgress,
 * hideLoading and loginSuccess cover the progress dialog and the move to MainActivity. A two-link
 * agreement line opens YsxyActivity with type "2" or "1".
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
import com.google.android.material.textfield.TextInputEditText
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.actregist.RegistActivity
import com.cyvidex.coow.actsetting.YsxyActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

class LoginByAccountActivity :
    BaseActivity<LoginByAccountPresenter>(),
    LoginByAccountView, TextWatcher, View.OnClickListener {

    //显示清除手机号按钮
    override fun showClearPhone() {
        // A constraint Group applies its visibility to every view it references, so the clear icon
        // and its tap area change together.
        findViewById<Group>(R.id.group_clear_phone).visibility = View.VISIBLE
    }

    //隐藏清除手机号按钮
    override fun hideClearPhone() {
        // INVISIBLE rather than GONE keeps the clear button's space, so the field layout does not
        // shift when text appears or is cleared.
        findViewById<Group>(R.id.group_clear_phone).visibility = View.INVISIBLE
    }

    //显示清除密码按钮
    override fun showClearPwd() {
        findViewById<Group>(R.id.group_clear_pwd).visibility = View.VISIBLE
    }

    //隐藏清除密码按钮
    override fun hideClearPwd() {
        findViewById<Group>(R.id.group_clear_pwd).visibility = View.INVISIBLE
    }

    override fun getPhone(): String {
        // The field is read on every call, so the presenter always gets the current contents, and
        // an empty field gives an empty string.
        return findViewById<TextInputEditText>(R.id.tiet_phone).text.toString()
    }

    override fun getPassword(): String {
        return findViewById<TextInputEditText>(R.id.tiet_pwd).text.toString()
    }

    override fun showPassword() {
        findViewById<TextInputEditText>(R.id.tiet_pwd).transformationMethod =
            HideReturnsTransformationMethod.getInstance()
        // ic_pwd_enable marks the visible state and ic_pwd_unenable marks the masked state, so the
        // icon always matches the current transformation.
        findViewById<ImageView>(R.id.iv_pwd_state).setImageResource(R.drawable.ic_pwd_enable)
        findViewById<TextInputEditText>(R.id.tiet_pwd).postInvalidate()
        //切换后将EditText光标置于末尾
        val charSequence = findViewById<TextInputEditText>(R.id.tiet_pwd).text
        // Selection.setSelection needs a Spannable, which an EditText's Editable is. For a
        // 6-character password, the cursor lands at index 6, after the last character.
        if (charSequence is Spannable) {
            val spanText = charSequence as Spannable
            Selection.setSelection(spanText, charSequence.length)
        }
    }

    override fun hidePassword() {
        //隐藏密码
        findViewById<TextInputEditText>(R.id.tiet_pwd).transformationMethod =
            PasswordTransformationMethod.getInstance()
        findViewById<ImageView>(R.id.iv_pwd_state).setImageResource(R.drawable.ic_pwd_unenable)
        findViewById<TextInputEditText>(R.id.tiet_pwd).postInvalidate()
        //切换后将EditText光标置于末尾
        val charSequence = findViewById<TextInputEditText>(R.id.tiet_pwd).text
        if (charSequence is Spannable) {
            val spanText = charSequence as Spannable
            Selection.setSelection(spanText, charSequence.length)
        }
    }

    //显示登录禁用
    override fun showLoginDisabled() {
        // Login is disabled by swapping two views, not by calling setEnabled: btn_login is hidden
        // and tv_cant_next takes its place. loginDisabledHidden reverses both.
        findViewById<Button>(R.id.btn_login).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_cant_next).visibility = View.VISIBLE
    }

    //隐藏登录禁用
    override fun loginDisabledHidden() {
        findViewById<Button>(R.id.btn_login).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_cant_next).visibility = View.INVISIBLE
    }

    override fun showLoginProgress() {
        showProgressDialog("正在登录...", false)
    }

    override fun hideLoading() {
        dismissProgressDialog()
    }

    override fun loginSuccess() {
        // The dialog is dismissed before MainActivity starts. This activity is not finished, so it
        // stays on the back stack.
        dismissProgressDialog()
        startActivity(Intent(context, MainActivity::class.java))
    }

    override fun initView() {

    }

    //构建  协议简述  隐私政策混合spannnable
    private fun buildAgreementText(): SpannableStringBuilder {
        val clickListener = View.OnClickListener {

        }
        val builder = SpannableStringBuilder("请您阅读并同意生活小二用户协议和隐私政策")
        // Offsets count chars of the literal above. Chars 11 to 15 cover the four-character
        // user-agreement phrase and 16 to 20 cover the four-character privacy-policy phrase,
        // skipping the single connector char at 15. Any change to the sentence means recomputing
        // these.
        val clickIndex = 11
        val foregroundColorSpan = ForegroundColorSpan(Color.BLUE)
        val underlineSpan = UnderlineSpan()

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, YsxyActivity::class.java)
                // The user-agreement span opens YsxyActivity with type "2", and the privacy-policy
                // span below uses type "1".
                intent.putExtra("type", "2")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Colour and underline come from each span's own updateDrawState, which overrides
                // the default link look after super has run.
                ds.color = resources.getColor(R.color.agreement)
                ds.isUnderlineText = true
            }
        }, clickIndex, clickIndex + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, YsxyActivity::class.java)
                intent.putExtra("type", "1")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.agreement)
                ds.isUnderlineText = true
            }
        }, clickIndex + 5, clickIndex + 5 + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    //初始化view
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextInputEditText>(R.id.tiet_phone).addTextChangedListener(this)
        findViewById<TextInputEditText>(R.id.tiet_pwd).addTextChangedListener(this)
        findViewById<View>(R.id.view_finish).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_register).setOnClickListener(this)
        findViewById<Button>(R.id.btn_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cant_next).setOnClickListener(this)
        findViewById<View>(R.id.view_pwd_state_change).setOnClickListener(this)
        findViewById<View>(R.id.view_clear_phone).setOnClickListener(this)
        findViewById<View>(R.id.view_clear_pwd).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_agreeMent).text = buildAgreementText()
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans. Without it, the
        // spans would draw but onClick would never fire.
        findViewById<TextView>(R.id.tv_agreeMent).movementMethod = LinkMovementMethod.getInstance()
    }


    override fun afterTextChanged(s: Editable?) {
        // Both fields share this watcher, so validation reruns after any edit to either one,
        // including the empty text set by the clear buttons.
        presenter.checkInput()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_finish -> finish()
            R.id.view_pwd_state_change -> {
                // Visibility state is held by the presenter; the view only asks it for the
                // opposite of the current value.
                presenter.setPasswordVisible(!presenter.isPasswordVisible())
            }
            R.id.tv_register -> {
                //跳转注册
                startActivity(Intent(context, RegistActivity::class.java))
            }
            R.id.btn_login -> {
                //执行登录
                //判断是否选中
                if (!findViewById<CheckBox>(R.id.cb_checkagree).isChecked) {
                    showToast("需勾选阅读并同意相关协议")
                    //摇一摇动画
                    val animation = AnimationUtils.loadAnimation(this, R.anim.shakeanim)
                    findViewById<LinearLayout>(R.id.layout_agree).startAnimation(animation)
                    return
                }
                presenter.login()
            }
            R.id.view_clear_phone -> {
                // Setting empty text fires afterTextChanged, so checkInput reruns and can hide the
                // clear button and switch the login button back to its disabled label.
                findViewById<TextInputEditText>(R.id.tiet_phone).setText(
                    Editable.Factory.getInstance().newEditable("")
                )
            }
            R.id.view_clear_pwd -> findViewById<TextInputEditText>(R.id.tiet_pwd).setText(
                Editable.Factory.getInstance().newEditable("")
            )

        }
    }

    /**
     * This and onTextChanged are required by TextWatcher but left empty; only afterTextChanged
     * drives validation.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_by_account
    }

    override fun createPresenter(): LoginByAccountPresenter {
        return LoginByAccountPresenter(this)
    }
}
