/*
 * Validates the registration form in a fixed order and, if every check passes, sends the account,
 * name and password to the server.
 */
package com.cyvidex.coow.actregist

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.model.BaseActModel

/** The registration screen's presenter: checks the form, then registers the account with the server. */
class RegistPresenter(view: RegistView) : BasePresenter<RegistView>(view) {

    fun register() {
        val v = view ?: return
        // The first failing check wins, so a 10-character phone shows the phone message even if
        // the passwords also differ. The phone check counts characters, not digits.
        val error = when {
            v.getPhone().length != 11 -> "请输入11位手机号"
            v.getName().isBlank() -> "请输入姓名"
            v.getPassword().length < 6 -> "密码至少6位"
            v.getPassword() != v.getConfirmPassword() -> "两次输入的密码不一致"
            else -> null
        }
        if (error != null) {
            v.showToast(error)
            return
        }
        v.showRegisterLoading()
        post("/co/user/register", mapOf("account" to v.getPhone(), "name" to v.getName(), "password" to v.getPassword()),
            BaseActModel::class.java, { view.onRegisterSuccess() }, { msg ->
                view.hideLoading()
                view.showToast(msg)
            })
    }
}
