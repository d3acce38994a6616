/*
 * Lists the opinions on one vote option through PageModel paging, and sends like and unlike
 * requests for them. The three setters must run before loadComments, because the ids start empty
 * and are sent as they are. Like and unlike hand the row position back to the view only after the
 * server accepts; their failures are dropped.
 */
package com.cyvidex.coow.fragvotecomment

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.model.BaseActModel
import com.cyvidex.coow.model.PageModel
import com.cyvidex.coow.model.VoteAnswerListActModel

/** The residents' opinions on one option of a vote question, a page at a time, with the user's likes. */
class VoteCommentPresenter(view: VoteCommentView) : BasePresenter<VoteCommentView>(view) {
    private var icId = ""
    private var optionId = ""
    private var questionId = ""
    private val page = PageModel()

    fun setIcId(value: String) { icId = value }
    fun setOptionId(value: String) { optionId = value }
    fun setQuestionId(value: String) { questionId = value }

    /** refresh: from the first page, with the user's own opinion pinned on top; else the next page. */
    fun loadComments(refresh: Boolean) {
        post("/co/vote/comments", mapOf("icId" to icId, "optionId" to optionId, "questionId" to questionId,
            "userId" to UserDbModel.getUserId(), "page" to page.pageToLoad(refresh), "pageSize" to page.pageSize),
            VoteAnswerListActModel::class.java, { m ->
                page.pageLoaded(refresh)
                // Copied into an ArrayList so the user's own opinion can be taken out; a missing
                // list gives an empty one.
                val all = ArrayList(m.data?.voteQuestionAnswerList ?: emptyList())
                // Only a refresh looks for the user's opinion. If it first appears on page two, it
                // stays in place there and is not pinned.
                val mine = if (refresh) all.firstOrNull { it.userId == UserDbModel.getUserId() } else null
                // Removed so the pinned opinion does not also appear in the list.
                if (mine != null) all.remove(mine)
                view.showComments(all, refresh, mine)
            }, { msg -> view.showLoadFailed(msg, refresh) })
    }

    fun likeComment(position: Int, commentId: String?, userId: String?) {
        // The comment id is sent under the key icId, and the comment's author under authorId.
        post("/co/vote/like", mapOf("icId" to commentId, "userId" to UserDbModel.getUserId(), "authorId" to userId),
            BaseActModel::class.java, { view.onLike(position) }, { })
    }

    fun unlikeComment(position: Int, commentId: String?, userId: String?) {
        post("/co/vote/unlike", mapOf("icId" to commentId, "userId" to UserDbModel.getUserId(), "authorId" to userId),
            BaseActModel::class.java, { view.onUnlike(position) }, { })
    }
}
