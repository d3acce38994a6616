/*
 * Renders each question of a vote questionnaire: its title, up to three thumbnail images that open
 * a media viewer on tap, and a nested list of options. The title gains a coloured multiple-choice
 * tag when type is not "0". Each bind builds a fresh QuestionNaireOptionAdapter and
 * OptionClickListener for the question. The adapter is told whether myVoteQuestionOptionList is
 * present and whether the question is single choice. Before the options are handed over, every
 * option receives the question's summed vote count in optionTotalNum.
 */
package com.cyvidex.coow.madapters

import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.model.VoteDetailActModel.DataBean.VoteQuestionListBean
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class QuestionNaireAdapter : BaseQuickAdapter<VoteQuestionListBean, BaseViewHolder>(R.layout.item_question_naire) {
    override fun convert(holder: BaseViewHolder, item: VoteQuestionListBean) {
        val rvOptions = holder.getView<RecyclerView>(R.id.rvOptions)
        rvOptions.layoutManager = LinearLayoutManager(context)
        if ("0" == item.type) {  //0：单选
            holder.setText(R.id.tvQuestionTitle, item.name)
        } else {
            // Html.fromHtml lets the name and the appended tag carry different colours in one
            // TextView.
            holder.setText(R.id.tvQuestionTitle, Html.fromHtml("<font color='#333333'>${item.name}</font>    <font color='#FF9D6A'>【多选】</font>"))

        }
        val ivQuestionImg1 = holder.getView<ImageView>(R.id.ivQuestionImg1)
        val ivQuestionImg2 = holder.getView<ImageView>(R.id.ivQuestionImg2)
        val ivQuestionImg3 = holder.getView<ImageView>(R.id.ivQuestionImg3)
        // All three images start hidden, so a recycled row never shows images from an earlier
        // question.
        ivQuestionImg1.visibility = View.GONE
        ivQuestionImg2.visibility = View.GONE
        ivQuestionImg3.visibility = View.GONE

        val imgList = ArrayList<String>()
        // imgsOss holds one URL or several joined by ';'. For example, "a;b" gives two entries,
        // while "a;b;" gives three because the trailing empty piece is kept.
        if (!item.imgsOss.isNullOrEmpty()) {
            when {
                item.imgsOss!!.contains(";") -> imgList.addAll(item.imgsOss!!.split(";"))
                else -> imgList.add("${item.imgsOss}")

            }
        }
        // Only counts of 1 to 3 reveal images; a count of zero or above three leaves all three
        // hidden.
        when (imgList.size) {
            1 -> {
                ivQuestionImg1.visibility = View.VISIBLE
                GlideUtils.loadRoundCorner(context, ivQuestionImg1, imgList[0], 10)
                ivQuestionImg1.setOnClickListener { MediasActivity.start2(context, imgList[0]) }
            }

            2 -> {
                ivQuestionImg1.visibility = View.VISIBLE
                ivQuestionImg2.visibility = View.VISIBLE
                GlideUtils.loadRoundCorner(context, ivQuestionImg1, imgList[0], 10)
                GlideUtils.loadRoundCorner(context, ivQuestionImg2, imgList[1], 10)
                ivQuestionImg1.setOnClickListener { MediasActivity.start2(context, imgList[0]) }
                ivQuestionImg2.setOnClickListener { MediasActivity.start2(context, imgList[1]) }
            }

            3 -> {
                ivQuestionImg1.visibility = View.VISIBLE
                ivQuestionImg2.visibility = View.VISIBLE
                ivQuestionImg3.visibility = View.VISIBLE
                GlideUtils.loadRoundCorner(context, ivQuestionImg1, imgList[0], 10)
                GlideUtils.loadRoundCorner(context, ivQuestionImg2, imgList[1], 10)
                GlideUtils.loadRoundCorner(context, ivQuestionImg3, imgList[2], 10)
                ivQuestionImg1.setOnClickListener { MediasActivity.start2(context, imgList[0]) }
                ivQuestionImg2.setOnClickListener { MediasActivity.start2(context, imgList[1]) }
                ivQuestionImg3.setOnClickListener { MediasActivity.start2(context, imgList[2]) }
            }
        }

        val optionList = item.voteQuestionOptionList   //投票选项
        val myOptionList = item.myVoteQuestionOptionList

        // The first flag is true when myOptionList is non-null, and the second is true when type
        // is "0".
        val optionAdapter = QuestionNaireOptionAdapter(myOptionList != null, "0" == item.type)

        // The listener holds this same adapter, so its isChecked changes land on the items shown
        // in this question's list.
        optionAdapter.setOnItemClickListener(OptionClickListener(myOptionList, item.type, optionAdapter))

        rvOptions.adapter = optionAdapter
        //计算投票总数
        if (!optionList.isNullOrEmpty()) {
            var totalNunm = 0
            for (item in optionList) {
                totalNunm += item.optionNum
            }

            for (item in optionList) {
                item.optionTotalNum = totalNunm
            }
        }
        // Runs after the totals are written, so option rows already have optionTotalNum set when
        // they first bind.
        optionAdapter.setList(optionList)
    }
}
