/*
 * Sets up a BMI input screen entirely in initData, since initView is empty. It turns on the window
 * flags, fills the intro text from an HTML string and bolds the labels and input fields. It also
 * wires the back row to close the activity and makes the sex icon switch between two drawables on
 * each tap.
 */
package com.cyvidex.coow.acthealth

import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

class HealthActivity : BaseActivity<HealthPresenter>(),
    HealthView {

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // The string fragments are joined and parsed into styled text, so only the parts wrapped
        // in b tags appear bold.
        findViewById<TextView>(R.id.tvInfo).text = Html.fromHtml(
            "<font><b>身体健康指数 </b></font>" + "<font  >( 简称 </font>" +
                    "<font   ><b>BMI </b></font>" + "<font>)，目前国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。</font>"
        )
        //设置字体加粗
        findViewById<TextView>(R.id.tvHeight).paint.isFakeBoldText = true
        findViewById<EditText>(R.id.etAge).paint.isFakeBoldText = true
        findViewById<EditText>(R.id.etHeight).paint.isFakeBoldText = true
        findViewById<EditText>(R.id.etWeight).paint.isFakeBoldText = true
        findViewById<TextView>(R.id.tvBmiTitle).paint.isFakeBoldText = true
        findViewById<TextView>(R.id.tvBmi).paint.isFakeBoldText = true
        findViewById<TextView>(R.id.tvDetail).paint.isFakeBoldText = true
        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener {
            finish()
        }
        // This is a local captured by the click lambda below, so the state lives only inside that
        // listener and starts again at true whenever initData runs.
        var isMan = true
        findViewById<ImageView>(R.id.ivSex).setOnClickListener {
            // The icon and the flag flip together. Starting from true, the first tap shows
            // btn_woman and the second shows btn_man again.
            if (isMan) {
                findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.btn_woman)
                isMan = false
            } else {
                findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.btn_man)
                isMan = true
            }
        }
    }


    override fun createPresenter(): HealthPresenter {
        return HealthPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_health
    }

}
