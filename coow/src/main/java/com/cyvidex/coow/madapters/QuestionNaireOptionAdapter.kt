/*
 * Binds each vote option to one list row, in one of two modes fixed when the adapter is built.
 * With showPercent set, the row shows the vote count with a progress bar and a percentage.
 * Otherwise it shows the option name and a check icon. The icon's style comes from singleChoice
 * and its state from the item's isChecked flag. Both flags are read-only, so switching modes needs
 * a new adapter.
 */
package com.cyvidex.coow.madapters

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvidex.coow.model.VoteDetailActModel
import com.cyvidex.mss.R

class QuestionNaireOptionAdapter(
    private val showPercent: Boolean = false,
    private val singleChoice: Boolean = false
) : BaseQuickAdapter<VoteDetailActModel.DataBean.VoteQuestionListBean.VoteQuestionOptionListBean, BaseViewHolder>(R.layout.item_question_naire_option) {

    override fun convert(holder: BaseViewHolder, item: VoteDetailActModel.DataBean.VoteQuestionListBean.VoteQuestionOptionListBean) {
        // Each branch hides the other mode's container and shows its own, so a recycled row never
        // has both visible.
        if (showPercent) {
            holder.setGone(R.id.clVote, true)
            holder.setVisible(R.id.clPercent, true)
            holder.setText(R.id.tvPercentOptionTitle, item.option)
            holder.setText(R.id.tvVoteNum, item.optionNum.toString())
            val pbPercent = holder.getView<ProgressBar>(R.id.pbPercent)
            // A zero total would divide by zero, so that case shows an empty bar and 0% instead.
            if (item.optionTotalNum > 0) {
                // For example, 3 of 8 votes gives 37.5. The bar gets 37 because toInt truncates,
                // while the text shows one decimal place, "37.5%".
                val percent = item.optionNum.toDouble() / item.optionTotalNum.toDouble() * 100
                pbPercent.progress = percent.toInt()
                holder.setText(R.id.tvVotePercent, " 票(${"%.1f".format(percent)}%)")
            } else {
                pbPercent.progress = 0
                holder.setText(R.id.tvVotePercent, " 票(0%)")
            }

        } else {
            holder.setGone(R.id.clPercent, true)
            holder.setVisible(R.id.clVote, true)
            holder.setText(R.id.tvOptionName, item.option)
            // singleChoice only picks between the single-choice and multi-choice icon sets;
            // isChecked picks checked or unchecked within that set.
            if (singleChoice) {
                if (item.isChecked) {
                    holder.setImageResource(R.id.ivCheckState, R.drawable.ic_question_naire_option_checked)
                } else {
                    holder.setImageResource(R.id.ivCheckState, R.drawable.ic_question_naire_option_uncheck)
                }
            } else {
                if (item.isChecked) {
                    holder.setImageResource(R.id.ivCheckState, R.drawable.ic_question_naire_multi_option_checked)
                } else {
                    holder.setImageResource(R.id.ivCheckState, R.drawable.ic_question_naire_multi_option_uncheck)
                }
            }
        }
    }


}
