package com.cyvidex.coow.actloginbyac

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.orm.SugarRecord

/**
 * The account login screen's presenter: the clear buttons and the login button follow the input; login stores the
 * signed-in user (Sugar's UserDbModel) for the rest of the app.
 */
class LoginByAccountPresenter(view: LoginByAccountView) : BasePresenter<LoginByAccountView>(view) {
    private var passwordVisible = false

    /** A phone number has 11 digits; a password at least 6 characters. */
    fun checkInput() {
        val v = view ?: return
        val phone = v.getPhone()
        val password = v.getPassword()
        if (phone.isEmpty()) v.hideClearPhone() else v.showClearPhone()
        if (password.isEmpty()) v.hideClearPwd() else v.showClearPwd()
        if (phone.length == 11 && password.length >= 6) v.loginDisabledHidden() else v.showLoginDisabled()
    }

    fun isPasswordVisible(): Boolean = passwordVisible

    fun setPasswordVisible(visible: Boolean) {
        passwordVisible = visible
        if (visible) view?.showPassword() else view?.hidePassword()
    }

    fun login() {
        val v = view ?: return
        v.showLoginProgress()
        post("/co/user/login", mapOf("account" to v.getPhone(), "password" to v.getPassword()), LoginModel::class.java, { m ->
            val user = m.data
            view.hideLoading()
            if (user?.userId.isNullOrEmpty()) return@post
            SugarRecord.deleteAll(UserDbModel::class.java)
            SugarRecord.save(UserDbModel().apply {
                user_id = user!!.userId
                user_name = user.userName
                account = user.account
            })
            view.loginSuccess()
        }, { msg ->
            view.hideLoading()
            view.showToast(msg)
        })
    }

    /** {"userId", "userName", "account"} */
    class LoginModel : BaseActModel() {
        var data: Data? = null

        class Data {
            var userId: String? = null
            var userName: String? = null
            var account: String? = null
        }
    }
}
