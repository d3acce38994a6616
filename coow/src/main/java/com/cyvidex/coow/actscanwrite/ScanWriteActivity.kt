/*
 * Shows a place's registration details for a record id taken from the intent, takes a name and a
 * health choice, and submits them. initView asks the presenter for the place detail. The presenter
 * answers through showLocationInfo, which fills the address fields and keeps the bean that Confirm
 * later submits together with recordId. showResult locks the name field, replaces the health
 * choice with a result panel and colours it by expStatus. getName and isHealthChecked give the
 * form's values to ScanWriteView's callers.
 */
package com.cyvidex.coow.actscanwrite

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.CodeResultModel
import com.cyvidex.coow.model.ScanCodeDetailModel.DataBean.LocationCodeApplyBean
import com.cyvidex.mss.R

class ScanWriteActivity : BaseTitleActivity<ScanWritePresenter>(), ScanWriteView {
    private var recordId = ""
    /**
     * Holds an empty bean until showLocationInfo replaces it; tapping Confirm before the detail
     * arrives submits this empty bean.
     */
    private var locationInfo: LocationCodeApplyBean = LocationCodeApplyBean()

    override fun initView() {
        // The !! throws if the intent carries no "id" extra.
        recordId = intent.getStringExtra("id")!!
        presenter.loadPlaceDetail(recordId)
        findViewById<TextView>(R.id.tvPhone).setText(UserDbModel.getmSecAccount())
        // The health option starts checked, so isHealthChecked reports true unless the user
        // changes it.
        findViewById<RadioButton>(R.id.rb_health).setChecked(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<Button>(R.id.btnConfirm).setOnClickListener { presenter.submitRecord(recordId, locationInfo) }
    }

    override val isHealthChecked: Boolean
        get() = findViewById<RadioButton>(R.id.rb_health).isChecked()

    override fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog("查询中。。。", false)
        } else {
            dismissProgressDialog()
        }
    }

    override fun finishPage() {
        finish()
    }

    override fun createPresenter(): ScanWritePresenter {
        return ScanWritePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_write
    }

    override fun getTitleText(): String {
        return "场所登记信息"
    }

    override fun getName(): String {
        return findViewById<EditText>(R.id.etName).text.toString().trim()
    }

    override fun showResult(resultBean: CodeResultModel.DataBean) {
        findViewById<EditText>(R.id.etName).setEnabled(false)
        findViewById<LinearLayout>(R.id.layoutResult).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.layoutHealth).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.layoutMiddle).setVisibility(View.VISIBLE)
        findViewById<LinearLayout>(R.id.layoutInfo).setBackground(resources.getDrawable(R.drawable.bg_scan_bottomfa))
        // Only "0" counts as normal; any other value, including an empty one, takes the abnormal
        // branch.
        if (resultBean.getExpStatus().equals("0")) {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.health)
            findViewById<TextView>(R.id.tvStatus).setText("未见异常")
            // Each part of expDes gets ";" and a line break, so "a;b" becomes "a;\nb;\n" shown on
            // two lines.
            val infos = resultBean.getExpDes().split(";")
            var info = ""
            for (s in infos) {
                Log.d("infos", s)
                info += "$s;\n"
            }
            // Turns any literal backslash-n sequences in the text into real line breaks.
            findViewById<TextView>(R.id.tvInfo).setText(info.replace("\\n", "\n"))
            findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.color_4ab760))
            findViewById<TextView>(R.id.tvInfo).setTextColor(resources.getColor(R.color.color_4ab760))
        } else {
            findViewById<ImageView>(R.id.ivStatus).setImageResource(R.drawable.unhealth)
            findViewById<TextView>(R.id.tvStatus).setText("异常")
            // Formats the text the same way as the normal branch; only the image, the label and
            // the colour differ.
            val infos = resultBean.getExpDes().split(";")
            var info = ""
            for (s in infos) {
                Log.d("infos", s)
                info += "$s;\n"
            }
            findViewById<TextView>(R.id.tvInfo).setText(info.replace("\\n", "\n"))
            findViewById<TextView>(R.id.tvStatus).setTextColor(resources.getColor(R.color.ff5150))
            findViewById<TextView>(R.id.tvInfo).setTextColor(resources.getColor(R.color.ff5150))
        }
    }

    override fun showLocationInfo(bean: LocationCodeApplyBean) {
        // Stored so that the Confirm handler submits the place the screen shows.
        locationInfo = bean
        findViewById<TextView>(R.id.tvAddress).setText(bean.getPlaceName())
        findViewById<TextView>(R.id.tvSarea).setText(bean.getSuffixPlaceType())
        findViewById<TextView>(R.id.tvCity).setText(bean.getRegionName())
        findViewById<TextView>(R.id.tvDetailAddress).setText(bean.getDetailAddress())
    }
}
