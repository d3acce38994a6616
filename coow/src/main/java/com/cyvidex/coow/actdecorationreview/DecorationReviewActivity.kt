/*
 * Shows a review screen for one record, identified by an icId passed in the launching Intent.
 * Either of its two buttons sends the user to the registration screen with that icId and closes
 * this screen.
 */
package com.cyvidex.coow.actdecorationreview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cyvidex.coow.actdecorationregist.DecorationRegistActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_decoration_review.*

class DecorationReviewActivity : BaseTitleActivity<DecorationReviewPresenter>(),DecorationReviewView,View.OnClickListener {
    override fun createPresenter(): DecorationReviewPresenter = DecorationReviewPresenter(this)
    override fun getLayoutId() = R.layout.activity_decoration_review


    override fun getTitleText(): String = "装修审核"

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {

        // The key matches the extra written by Navigator.start. A missing extra becomes an empty
        // string, so presenter.icId is never null.
        presenter.icId = intent.getStringExtra("icId")?:""
        tvAddData.setOnClickListener(this)
        btnReUpload.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvAddData,
            R.id.btnReUpload ->{
                DecorationRegistActivity.Starter.launch(activity,presenter.icId)
                // Finishing here puts the registration screen in place of this one on the back
                // stack, so Back does not return to the review.
                finish()
            }
        }
    }


    companion object Navigator {
        fun start(activity: Activity,icId: String){
            activity.startActivity(Intent(activity,DecorationReviewActivity::class.java).apply {
                putExtra("icId",icId)
            })
        }
    }
}
