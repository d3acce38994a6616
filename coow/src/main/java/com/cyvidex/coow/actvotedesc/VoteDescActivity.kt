/*
 * Shows a vote description passed in the intent, with a placeholder when none is given. start puts
 * the text under the "desc" key, and initView reads that same key back and formats it.
 */
package com.cyvidex.coow.actvotedesc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_vote_desc.*

class VoteDescActivity : BaseTitleActivity<VoteDescPresenter>(), VoteDescView {
    override fun initView() {
        val desc=intent.getStringExtra("desc")
        // A null or empty extra shows the placeholder; otherwise each ";" becomes a line break, so
        // "a;b" shows as two lines.
        tvVoteDesc.text=if (desc.isNullOrEmpty()){
            "暂无说明"
        }else{
            desc.replace(";","\n",false)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()
    }

    override fun createPresenter(): VoteDescPresenter {
       return VoteDescPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_vote_desc

    override fun getTitleText(): String = "投票说明"

    companion object{
        /**
         * The "desc" key must match the one read in initView.
         */
        fun start(activity: Activity,desc:String){
            val intent = Intent(activity, VoteDescActivity::class.java)
            intent.putExtra("desc",desc)
            activity.startActivity(intent)
        }
    }
}
