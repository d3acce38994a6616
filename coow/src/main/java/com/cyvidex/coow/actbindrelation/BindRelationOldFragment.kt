/*
 * Runs the form where a resident binds by name, ID type, ID number and mobile, and reports the
 * outcome with dialogs. The presenter is given the partner id from the "id" argument; it reads the
 * form through the get* view methods and reports back through showLoading, showError, showSuccess
 * and fillInfo. A tap on the bind button starts presenter.bind(). On success, a non-cancelable
 * dialog is shown and, one second later through the handler, dismissed before the app restarts
 * MainActivity as a fresh task.
 */
package com.cyvidex.coow.actbindrelation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.base.BaseFragment
import com.cyvidex.coow.constant.Constants
import com.cyvidex.coow.model.BindInfoModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_bind_relation_new.*

/**
 * 绑定关系
 */
class BindRelationOldFragment : BaseFragment<BindRelationOldPresenter>(), BindRelationOldView, View.OnClickListener {
    private var resultDialog: AlertDialog? = null
    private var errorDialog: AlertDialog? = null
    private var idTypePicker: OptionsPickerView<String>? = null
    // The handler is created on the thread that builds the fragment, so resultRunnable later runs
    // on that thread's looper.
    private val handler = Handler()

    /**
     * 关闭绑定成功提示并跳转首页
     */
    private val resultRunnable = Runnable {
        // The dialog is checked first so that navigation only happens if the success dialog is
        // still on screen when the delay runs out.
        if (resultDialog != null && resultDialog!!.isShowing) {
            resultDialog?.dismiss()
            goToMain()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_relation_new
    }

    override fun createPresenter(): BindRelationOldPresenter {
        return BindRelationOldPresenter(this)
    }

    override fun initView() {
        // Asks the presenter for existing binding info; fillInfo is the view method that fills the
        // name, ID number and mobile fields.
        presenter.getBindInfo()
    }

    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            if (it.containsKey("id")){
                // The string template turns the argument into a non-null String before it is
                // passed to the presenter.
                presenter.setPartnerId("${it.getString("id")}")
            }
        }
        showHint()
        bindClickListeners()
    }


    private fun bindClickListeners() {
        btn_bind.setOnClickListener(this)
        tvIdType.setOnClickListener(this)
    }

    /**
     * 显示提示信息
     */
    private fun showHint() {
        tv_bind_relation_hint.text = Html.fromHtml("<font color='#e43939'>温馨提示：</font><font color='#df9e73'>绑定关系需要填写您在小区服务<br>中心登记过的资料信息，匹配成功后即可绑<br>定成功。</font>")
        GlideUtils.load(activity, ivBindRelationBg, R.drawable.ic_bind_relation_bg)
    }

    override fun onClick(v: View) {
        when (v.id) {
           R.id.btn_bind -> presenter.bind()
           R.id.tvIdType -> showIdTypePicker()
        }
    }

    /**
     * 证件类型选择器
     */
    private fun showIdTypePicker() {
        // A new picker is built on each tap, and the field is replaced with it. Confirm calls
        // returnData, which runs the selection callback so that tvIdType gets
        // LIST_ID_TYPE[options1] before the picker closes.
        idTypePicker = OptionsPickerBuilder(mContext) { options1, _, _, _ -> tvIdType.text = Constants.LIST_ID_TYPE[options1] }
            .setLayoutRes(R.layout.dialog_chose_house) { v ->
                v.findViewById<TextView>(R.id.tvTagTitle).text = "选择证件类型"
                v.findViewById<TextView>(R.id.tvCancel).setOnClickListener { idTypePicker!!.dismiss() }
                v.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                    idTypePicker!!.returnData()
                    idTypePicker!!.dismiss()
                }
            }
            .build()
        idTypePicker!!.setPicker(Constants.LIST_ID_TYPE)
        idTypePicker!!.show()
    }

    /**
     * 绑定成功提示
     */
    fun showResultDialog() {
        // Returning early while the dialog is showing stops a second success dialog, and a second
        // delayed navigation, from being queued.
        if (resultDialog != null && resultDialog!!.isShowing) {
            return
        }

        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)
        val view = View.inflate(mContext, R.layout.dialog_bind_relation_result, null)
        builder.setView(view)
        builder.setCancelable(false)
        resultDialog = builder.create()
        resultDialog?.show()
        // After 1000 ms, resultRunnable closes the dialog and goes to the home screen, because the
        // dialog cannot be cancelled by the user.
        handler.postDelayed(resultRunnable, 1000L)
    }

    /**
     * 错误弹窗
     * @param errorMsg
     */
    fun showErrorDialog(errorMsg: String) {
        // A second error arriving while one is shown is dropped, and its message is not displayed.
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }
        val builder = AlertDialog.Builder(mContext, R.style.TransparentDialog)
        val view = View.inflate(activity, R.layout.dialog_bind_relation_error, null)
        val tv_error_hint = view.findViewById<View>(R.id.tv_error_hint) as TextView
        view.findViewById<View>(R.id.btn_bind_error_confirm).setOnClickListener { errorDialog!!.dismiss() }
        tv_error_hint.text = errorMsg
        builder.setView(view)
        builder.setCancelable(true)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    fun goToMain(){
        val intent = Intent(mContext, MainActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK, so the two flags together leave
        // MainActivity as the only screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun fillInfo(data: BindInfoModel.DataBean.UserIcResidentBean) {
        etName.setText(data.name)
        etIdNum.setText(data.credentialsNum)
        etMobile.setText(data.tel)
    }

    override fun showLoading() {
        // The false argument is passed to showProgressDialog with the message; showError and
        // showSuccess dismiss this dialog before showing their own.
        showProgressDialog("正在绑定...", false)
    }

    override fun showError(msg: String) {
        dismissProgressDialog()
        showErrorDialog(msg)
    }

    override fun showSuccess() {
        dismissProgressDialog()
        showResultDialog()
    }

    // These getters read the current field text on each call; an empty field yields an empty
    // string, and the presenter receives that as it is.
    override fun getIdNum() = etIdNum.text.toString()
    override fun getName() = etName.text.toString()
    override fun getMobile() = etMobile.text.toString()
    override fun getIdType() = tvIdType.text.toString()

    // Works as a factory even though it is an instance method: it builds a new fragment and stores
    // id under "id", which initData reads back.
    fun newInstance(id:String):BindRelationOldFragment{
        val fragment = BindRelationOldFragment()
        val bundle = Bundle()
        bundle.putString("id",id)
        fragment.arguments = bundle
        return fragment
    }


}
