/*
 * Provides a one-tap alarm screen. Tapping the alarm image opens a confirmation dialog, and only
 * its confirm button calls presenter.reportAlarm. The presenter drives showLoading and
 * dismissLoading, which show and close a progress dialog while the report is sent.
 */
package com.cyvidex.coow.actalarm

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R

class AlarmActivity : BaseTitleActivity<AlarmPresenter>(),
    AlarmView, View.OnClickListener {

    /**
     * Keeps the current dialog so that a second tap while it is showing does not stack another
     * one. Otherwise a new dialog is built on every tap.
     */
    private var confirmDialog: AlertDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_alarm
    }

    override fun initView() {



    }

    override fun initData(bundle: Bundle?) {

        findViewById<ImageView>(R.id.ivAlarm).setOnClickListener(this)

    }

    override fun createPresenter(): AlarmPresenter {
        return AlarmPresenter(this)
    }

    override fun showLoading() {
        showProgressDialog("正在上报...", false)
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun getTitleText(): String
        = "一键报警"

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivAlarm -> {
                showConfirmDialog()
            }
        }
    }

    fun showConfirmDialog() {
        if (confirmDialog != null && confirmDialog!!.isShowing) {
            return
        }
        val builder = AlertDialog.Builder(context, R.style.TransparentDialog)
        val view: View = View.inflate(context, R.layout.dialog_confirm_alarm, null)
        val viewRxCancel: View = view.findViewById<View>(R.id.viewCancel)
        val viewRxConfirm: View = view.findViewById<View>(R.id.viewConfirm)
        // Cancel only closes the dialog, and nothing is reported.
        viewRxCancel.setOnClickListener { v ->
            confirmDialog!!.dismiss()
        }
        // Confirm closes the dialog first and then starts the report.
        viewRxConfirm.setOnClickListener { v ->
            confirmDialog!!.dismiss()
            presenter.reportAlarm()
        }
        builder.setView(view)
        // Being cancelable, the dialog can be closed with the back key without reporting.
        builder.setCancelable(true)
        confirmDialog = builder.create()
        confirmDialog!!.show()
    }
}
