/*
 * Fills three cards with the newest entry of types "2", "3" and "4". The three requests go out at
 * once, so replies can arrive in any order. Each reply writes only its own slot in cards and its
 * own view method.
 */
package com.cyvidex.coow.actswgk

import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.model.ZzSwListActModel

/** The three cards (党务 "2", 村务 "3", 财务 "4"): the newest entry of each section. */
class SwgkPresenter(view: SwgkView) : BasePresenter<SwgkView>(view) {
    /**
     * Indexes 0 to 2 stand for types "2" to "4". A slot stays null until its reply arrives, and a
     * failure sets it to null.
     */
    private val cards = arrayOfNulls<ZzSwListActModel.DataBean.VillageDynamicListBean>(3)

    fun loadCards() {
        for (i in 0..2) {
            // The type is i + 2: i = 1 asks for type "3". One entry per page is enough for the
            // newest.
            post("/co/village/dynamic/list", mapOf("icPartnerId" to (CurrentCommunityModel.getIcPartnerId() ?: ""),
                "type" to (i + 2).toString(), "page" to 1, "pageSize" to 1), ZzSwListActModel::class.java,
                { m -> show(i, m.data?.villageDynamicList?.firstOrNull()) }, { show(i, null) })
        }
    }

    /**
     * A failed or empty reply passes null, so the card shows no title.
     */
    private fun show(i: Int, card: ZzSwListActModel.DataBean.VillageDynamicListBean?) {
        cards[i] = card
        when (i) {
            0 -> view.showContent1(card?.title)
            1 -> view.showContent2(card?.title)
            else -> view.showContent3(card?.title)
        }
    }

    /**
     * Return null until that card's reply arrives, or when it had no entry.
     */
    fun getCard1() = cards[0]
    fun getCard2() = cards[1]
    fun getCard3() = cards[2]
}
