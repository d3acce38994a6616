/*
 * Presents a full-screen menu of bill types that leads either to the bill-entry screen or to the
 * payment record screen. All three bill buttons share one Intent to LifeAddActivity and differ
 * only in the "type" extra they write before launching: "1", "2" or "3". LifeAddActivity reads
 * that extra to choose its form. The back row just closes this screen.
 */
package com.cyvidex.coow.actlifepayment

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.cyvidex.coow.actliferecord.LifeRecordActivity
import com.cyvidex.coow.actlistadd.LifeAddActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.mss.R

class LifePaymentActivity : BaseActivity<LifePaymentPresenter>(), LifePaymentView {


    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        //隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // One Intent is shared by all three bill listeners, and each putExtra overwrites the
        // previous "type", so only the value from the latest tap is sent.
        val intent = Intent(this, LifeAddActivity::class.java)
        findViewById<TextView>(R.id.tvWater).setOnClickListener {
            //水
            intent.putExtra("type", "1")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tvDian).setOnClickListener {
            //电
            intent.putExtra("type", "2")
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tvTv).setOnClickListener {
            //有线电视
            intent.putExtra("type", "3")
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.layoutBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tvRecord).setOnClickListener {
            //记录
            startActivity(Intent(this,LifeRecordActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_life_payment
    }


    override fun createPresenter(): LifePaymentPresenter {
        return LifePaymentPresenter(this)
    }




}
