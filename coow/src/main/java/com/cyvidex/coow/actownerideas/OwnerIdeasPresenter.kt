package com.cyvidex.coow.actownerideas

import com.cyvidex.coow.base.BasePresenter

/** The residents' opinions on a vote: which option's opinions the user looks at (each page loads its own list). */
class OwnerIdeasPresenter(view: OwnerIdeasView) : BasePresenter<OwnerIdeasView>(view) {
    var selectedOptionId: String = ""
        private set

    fun selectOption(optionId: String) {
        selectedOptionId = optionId
    }
}
