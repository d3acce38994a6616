/*
 * Builds a bill-payment form from the "type" extra sent by the bill menu: "1" is water, "2" is
 * electricity and "3" is cable TV. Each type sets the icon, the title and the account-number hint.
 * Tapping the select area forwards the same type to LifeCompanyActivity. Tapping next only shows a
 * success toast and closes the screen; the entered number is never read.
 */
package com.cyvidex.coow.actlistadd

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvidex.coow.actlifecompany.LifeCompanyActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

class LifeAddActivity : BaseActivity<LifeAddPresenter>(), LifeAddView {


    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        //隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // This is null if the screen was started without the extra, and then no when branch
        // matches, so the layout's own icon, title and hint stay as they are.
        val type = intent.getStringExtra("type")

        findViewById<TextView>(R.id.tvNext).setOnClickListener {
            showToast("缴费成功")
            finish()
        }
        when(type){
            "1"->{
                //水
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.water)
                findViewById<EditText>(R.id.tvNum).hint="请输入8位缴费户号"
                // LengthFilter(8) blocks input past 8 characters to match the hint, but it does
                // not enforce a minimum: a 3-digit entry is still accepted.
                findViewById<EditText>(R.id.tvNum).filters=arrayOf(InputFilter.LengthFilter(8))
                findViewById<TextView>(R.id.tvTitle).text="水费"

            }
            "2"->{
                //电
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.dian)
                findViewById<TextView>(R.id.tvTitle).text="电费"
                findViewById<EditText>(R.id.tvNum).hint="请输入13位缴费户号"
                // A 13-character cap applies to electricity numbers, the same way the 8-character
                // cap applies to water.
                findViewById<EditText>(R.id.tvNum).filters=arrayOf(InputFilter.LengthFilter(13))
            }

            "3"->{
                //有线电视
                findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.tv)
                findViewById<TextView>(R.id.tvTitle).text="有线电视"
                // No length filter is set for cable TV, so this field keeps whatever filters the
                // layout gives it.
                findViewById<EditText>(R.id.tvNum).hint="请输入缴费户号"
            }

        }
        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.viewSelect).setOnClickListener {
            //选择公司
            val intent=Intent(this,LifeCompanyActivity::class.java)
            // The type is passed on unchanged, so the company list sees the same "1"/"2"/"3" code
            // as this screen.
            intent.putExtra("type",type)
            startActivity(intent)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_life_add
    }

    override fun createPresenter(): LifeAddPresenter {
        return LifeAddPresenter(this)
    }


}
