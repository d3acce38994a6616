/*
 * Shows one resident's lease contract for an address, first from the launching intent and then
 * from server data. initView reads the intent extras, hands icId and addressId to the presenter,
 * fills the header from the extras and then asks the presenter to load the agreement. The
 * presenter answers through showAgreementInfo, which replaces the header with server values and
 * stores the contract image URL and residentId. The three click handlers set in initData read
 * those stored fields when clicked, so until the load finishes they see empty strings.
 */
package com.cyvidex.coow.actagreement

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.cyvidex.coow.actagreementdetail.AgreementDetailActivity
import com.cyvidex.coow.actmedias.MediasActivity
import com.cyvidex.coow.actrenting.RentingActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.HouseAgreementModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R

class HouseAgreementActivity : BaseTitleActivity<HouseAgreementPresenter>(),
    HouseAgreementView {
    /**
     * Empty until showAgreementInfo stores info.leaseContractImgOss; the enlarge click checks for
     * empty before opening the viewer.
     */
    private var leaseContractImageUrl = ""
    private var icId = ""
    private var addressId = ""
    /**
     * Comes from the loaded info; it goes to the next screens under the key "icId", while this
     * screen's own icId goes under "residentId".
     */
    private var residentId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_house_agreement
    }

    override fun initView() {
        icId = intent.getStringExtra("icId")
        addressId = intent.getStringExtra("addressId")
        // Both ids are given to the presenter before loadAgreementInfo is called at the end of
        // this method.
        presenter.setIcId(icId)
        presenter.setAddressId(addressId)
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tvRelation).text = intent.getStringExtra("gxname")
        // Sex "0" picks the woman icon; any other value, null included, picks the man icon.
        if (intent.getStringExtra("sex")=="0"){
            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.woman)
        }else{
            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.man)
        }

        // "租客" (tenant) and "房主" each get their own background and text colour, and every other
        // label, null included, gets the third style. showAgreementInfo repeats the same mapping,
        // so the badge looks the same once server values replace the extras.
        if (intent.getStringExtra("gxname").equals("租客")){
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_zk)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.ff9d6a))
        }else if (intent.getStringExtra("gxname").equals("房主")){
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_br)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.filter_text_checked))
        }else{
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_qq)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.color_666ed8))
        }

        presenter.loadAgreementInfo()
    }

    override fun initData(bundle: Bundle?) {
        showTitleLine()
        findViewById<ImageView>(R.id.ivAgreementBig).setOnClickListener {
            // An empty URL means either no contract image exists or the load has not finished yet;
            // in both cases a toast is shown instead of opening the viewer.
            if (leaseContractImageUrl.equals("")) {
                showToast("暂无可查看的租房合同！")
            } else {
                MediasActivity.start3(this, leaseContractImageUrl)
            }
        }

        findViewById<Button>(R.id.btn_agreedetail).setOnClickListener {
            val intent = Intent()
            intent.setClass(context, AgreementDetailActivity::class.java)
            // The two ids are passed crossed over: the loaded residentId as "icId" and the
            // intent's icId as "residentId". Type "1" is passed as it stands.
            intent.putExtra("icId", residentId)
            intent.putExtra("type", "1")
            intent.putExtra("addressId", addressId)
            intent.putExtra("residentId", icId)
            startActivity(intent)
        }

        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            val intent = Intent()
            intent.setClass(context, RentingActivity::class.java)
            intent.putExtra("icId", residentId)
            intent.putExtra("addressId", addressId)
            intent.putExtra("residentId", icId)
            // The date is sent as the displayed text, so it is "--" when the server gave no lease
            // date.
            intent.putExtra("date", findViewById<TextView>(R.id.tv_date).text.toString())
            startActivity(intent)
        }
    }

    override fun createPresenter(): HouseAgreementPresenter {
        return HouseAgreementPresenter(this)
    }

    override fun showLoading() {
        showProgressDialog("查询中...", false)
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun getTitleText(): String
        = "租房合同"

    override fun showAgreementInfo(info: HouseAgreementModel.DataBean.InfoBean) {
        // The progress dialog is closed here as well as in dismissLoading.
        dismissProgressDialog()
        leaseContractImageUrl = info.leaseContractImgOss// 租房合同图片
        residentId = info.residentId //租客id
        findViewById<TextView>(R.id.tv_name).text = info.name // 姓名
        findViewById<TextView>(R.id.tvRelation).text = info.yfzgx //关系
        // An empty lease date shows "--" instead of a blank field; the phone number below follows
        // the same rule.
        if (info.leaseDate.equals("")) {  // 到期时间
            findViewById<TextView>(R.id.tv_date).text = "--"
        } else {
            findViewById<TextView>(R.id.tv_date).text = info.leaseDate
        }

        if (info.phone.equals("")) {
            findViewById<TextView>(R.id.tv_phoneNumber).text = "--"
        } else {
            findViewById<TextView>(R.id.tv_phoneNumber).text = info.phone
        }

        if (info.sex == "0") {
            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.woman)
        } else {
            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.man)
        }
        // The thumbnail uses the same URL that the enlarge click opens.
        GlideUtils.load(this, findViewById<ImageView>(R.id.ivHouseAgreement), info.leaseContractImgOss)

        if (info.yfzgx.equals("租客")) {   // 读取关系
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_zk)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.ff9d6a))
        } else if (info.yfzgx.equals("房主")) {
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_br)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.filter_text_checked))
        } else {
            findViewById<TextView>(R.id.tvRelation).setBackgroundResource(R.drawable.bg_family_qq)
            findViewById<TextView>(R.id.tvRelation).setTextColor(context.resources.getColor(R.color.color_666ed8))
        }
    }
}
