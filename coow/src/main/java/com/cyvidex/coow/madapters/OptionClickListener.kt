/*
 * Handles taps on the options of one questionnaire question by updating the isChecked flags in the
 * option adapter's data and redrawing it. A type of "0" acts as single choice, and any other type
 * toggles the tapped option. Items are cast to VoteQuestionOptionListBean, so the adapter's data
 * must hold that type.
 */
package com.cyvidex.coow.madapters

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvidex.coow.model.VoteDetailActModel.DataBean.VoteQuestionListBean.MyVoteQuestionOptionBean
import com.cyvidex.coow.model.VoteDetailActModel.DataBean.VoteQuestionListBean.VoteQuestionOptionListBean

class OptionClickListener(
    private val optionList: List<MyVoteQuestionOptionBean>?,
    private val type: String?,
    private val optionAdapter: QuestionNaireOptionAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only selectable while the user has not voted on this question yet
        if (optionList == null) {
            if ("0" == type) {
                // Single choice: with four options, tapping position 2 sets index 2 true and
                // clears indexes 0, 1 and 3.
                for (i in 0..optionAdapter.data.size - 1) {
                    (optionAdapter.data[i] as VoteQuestionOptionListBean).isChecked = i == position
                }
                optionAdapter.notifyDataSetChanged()
            } else {
                // Multiple choice: only the tapped option flips, and the other options keep their
                // state.
                val item = optionAdapter.getItem(position) as VoteQuestionOptionListBean
                item.isChecked = !item.isChecked
                optionAdapter.notifyDataSetChanged()
            }
        }
    }
}
