/*
 * The application fields that AddNewRerentPresenter reads, plus its callbacks. onIdCardResult
 * receives the server's reading of the card together with the local path of the picture file.
 */
package com.cyvidex.coow.actaddnewrerent

import com.cyvidex.coow.model.BaseTypeModel
import com.cyvidex.coow.model.IdCardModel

/** The screen as its presenter sees it. */
interface AddNewRerentView {
    fun onIdCardResult(info: IdCardModel.DataBean.IdCardBean, imgOss: String)
    fun getName(): String
    fun getAddress(): String
    fun getRace(): String
    fun getCardNum(): String
    fun getMobile(): String
    fun getRelation(): String
    /**
     * For a tenant, submit accepts only a value shaped as digits 4-2-2 joined by hyphens.
     */
    fun getDate(): String
    fun getHouseName(): String
    fun onTypesLoaded(list: List<BaseTypeModel.DataBean.ResBean>)
    fun onSubmitSuccess()
    fun showQuerying()
    fun showSubmitting()
    fun hideLoading()
    fun showToast(msg: String)
}
