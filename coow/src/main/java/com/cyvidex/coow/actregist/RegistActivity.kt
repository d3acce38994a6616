/*
 * Runs a registration form with four fields: phone, name, password and confirm password. Each
 * field's watcher shows that field's clear control when it holds text. Each watcher also
 * re-evaluates whether the register button or tv_cant_next is shown. The button appears only when
 * all four fields are non-empty; this class does not compare the two passwords. Tapping it hands
 * off to the presenter, which reads the fields through the getters and reports back through the
 * loading and success callbacks.
 */
package com.cyvidex.coow.actregist

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_regist.*

class RegistActivity : BaseActivity<RegistPresenter>(), RegistView, View.OnClickListener{
    override fun initData(bundle: Bundle?) {


        // All four watchers follow one pattern: afterTextChanged toggles the field's clear group,
        // then recomputes the register button. So every keystroke, paste or clear updates both.
        tiet_phone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which hides the clear group.
                val currentInput = s?.toString() ?: ""
                if(currentInput.isEmpty()){
                    group_clear_phone.visibility = View.GONE
                } else {
                    group_clear_phone.visibility = View.VISIBLE
                }
                // This runs on every change, so the button tracks all four fields, not only the
                // one edited.
                updateSubmitButton()
            }
        })
        tiet_name.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(s: Editable?) {
                val currentInput = s?.toString() ?: ""
                if(currentInput.isEmpty()){
                    group_clear_name.visibility = View.GONE
                } else {
                    group_clear_name.visibility = View.VISIBLE
                }
                updateSubmitButton()
            }
        })
        tiet_pwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(s: Editable?) {
                val currentInput = s?.toString() ?: ""
                if(currentInput.isEmpty()){
                    group_clear_pwd.visibility = View.GONE
                } else {
                    group_clear_pwd.visibility = View.VISIBLE
                }
                updateSubmitButton()
            }
        })
        tiet_confirm_pwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 不需要实现
            }

            override fun afterTextChanged(s: Editable?) {
                val currentInput = s?.toString() ?: ""
                if(currentInput.isEmpty()){
                    group_clear_confirm_pwd.visibility = View.GONE
                } else {
                    group_clear_confirm_pwd.visibility = View.VISIBLE
                }
                updateSubmitButton()
            }
        })

        // Every click goes to onClick, which dispatches on the view id.
        view_finish.setOnClickListener(this)
        view_clear_phone.setOnClickListener(this)
        view_clear_name.setOnClickListener(this)
        view_clear_pwd.setOnClickListener(this)
        view_clear_confirm_pwd.setOnClickListener(this)

        btn_regist.setOnClickListener(this)
    }

    override fun initView() {

    }
    // Reads all four fields fresh each time instead of caching them, so the result is right
    // whichever field changed. Example: phone "138", name "abc", password "a" and an empty confirm
    // field give isValid false. The button is then hidden and tv_cant_next is shown.
    private fun updateSubmitButton(){
        val phone = tiet_phone.text.toString()
        val name = tiet_name.text.toString()
        val pwd = tiet_pwd.text.toString()
        val confirmPwd= tiet_confirm_pwd.text.toString()

        // Only emptiness is checked, so a field holding just a space counts as filled.
        val isValid = phone.isNotEmpty() && name.isNotEmpty() && pwd.isNotEmpty() && confirmPwd.isNotEmpty()
        // The two branches swap btn_regist and tv_cant_next, so exactly one of them is visible
        // after each call.
        if(isValid){
            btn_regist.visibility = View.VISIBLE
            tv_cant_next.visibility = View.GONE
        } else {
            btn_regist.visibility = View.GONE
            tv_cant_next.visibility = View.VISIBLE
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_regist
    }
    override fun createPresenter(): RegistPresenter {
        // The presenter gets this activity as its RegistView.
        return RegistPresenter(this) //通过创建ReportRecordFragmentView的实例来提供presenter。
    }
    // These getters return the raw field text, untrimmed.
    override fun getPhone(): String {
        return tiet_phone.text.toString()
    }
    override fun getName(): String {
        return tiet_name.text.toString()
    }
    override fun getPassword(): String {
        return tiet_pwd.text.toString()
    }
    override fun getConfirmPassword(): String {
        return tiet_confirm_pwd.text.toString()
    }
    override fun showRegisterLoading() {
        showProgressDialog("正在注册...",false)
    }
    override fun hideLoading() {
        dismissProgressDialog()
    }
    // Closes the progress dialog before the activity finishes.
    override fun onRegisterSuccess() {
        dismissProgressDialog()
        finish()
    }

    override fun onClick(v:View){
        when(v.id){
            R.id.view_clear_phone -> {
                // Setting empty text fires that field's watcher, which hides its clear group and
                // swaps the register button back to tv_cant_next.
                tiet_phone.setText(Editable.Factory.getInstance().newEditable(""))
            }
            R.id.view_clear_name -> {
                tiet_name.setText(Editable.Factory.getInstance().newEditable(""))
            }
            R.id.view_clear_pwd -> {
                tiet_pwd.setText(Editable.Factory.getInstance().newEditable(""))
            }
            R.id.view_clear_confirm_pwd -> {
                tiet_confirm_pwd.setText(Editable.Factory.getInstance().newEditable(""))
            }
            R.id.btn_regist -> {
                // Hands registration to the presenter.
                presenter.register()
            }
            R.id.view_finish -> {
                // Closes the screen without registering.
                finish()
            }
        }
    }
}
