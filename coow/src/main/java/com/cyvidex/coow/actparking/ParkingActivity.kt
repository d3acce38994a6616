/*
 * Screen for buying or renting a parking spot, made of a bold price label and two option layouts
 * that act as a two-way toggle. Each tap swaps the two background drawables, so the selection
 * lives only in those backgrounds and no field records it.
 */
package com.cyvidex.coow.actparking

import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_parking.*

class ParkingActivity : BaseTitleActivity<ParkingPresenter>(), ParkingView{

    override fun getLayoutId(): Int {
        return R.layout.activity_parking
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
        //价格粗体
        tvPrice.paint.isFakeBoldText = true
        layoutNeed.setOnClickListener {
            // The tapped layout gets water_need and the other key_input, so exactly one looks
            // chosen after any tap.
            layoutNeed.setBackgroundResource(R.drawable.water_need)
            layoutUnNeed.setBackgroundResource(R.drawable.key_input)
        }
        layoutUnNeed.setOnClickListener {
            layoutNeed.setBackgroundResource(R.drawable.key_input)
            layoutUnNeed.setBackgroundResource(R.drawable.water_need)
        }
    }

    override fun createPresenter(): ParkingPresenter {
        return ParkingPresenter(this)
    }

    override fun getTitleText(): String = "买租车位"

}
