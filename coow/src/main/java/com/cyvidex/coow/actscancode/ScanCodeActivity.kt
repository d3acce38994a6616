/*
 * Hub screen for the venue code feature with three entries: "my code" asks the presenter for the
 * user's code status, "record" opens the scan history screen, and "scan" launches the QR capture
 * screen. The presenter answers through onCodeStatus, which picks the next screen, and through
 * openScanWrite, which opens the form screen. A scan result comes back in onActivityResult, where
 * an applyId is pulled out of the decoded text and handed to the presenter. showLoading wraps each
 * presenter query in a blocking progress dialog.
 */
package com.cyvidex.coow.actscancode

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log

import com.cyvidex.coow.actscanadd.ScanAddActivity
import com.cyvidex.coow.actscanlocus.ScanLocusActivity
import com.cyvidex.coow.actscanmycode.MyScanActivity
import com.cyvidex.coow.actscanwrite.ScanWriteActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.mss.R
import com.cyvidex.zxinglibrary.android.CaptureActivity
import com.cyvidex.zxinglibrary.bean.ZxingConfig

import kotlinx.android.synthetic.main.activity_scan_code.*

class ScanCodeActivity : BaseTitleActivity<ScanCodePresenter>(), ScanCodeView {

    // Request code for the capture screen; onActivityResult reads it as this.requestCode because
    // its parameter has the same name.
    private val requestCode = 0x0002

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        tvTitle.paint.isFakeBoldText = true
        // This string gives opaque-ish white: alpha 0.98 * 255 = 249.9, which truncates to 249.
        view.setBackgroundColor(parseRgbaColor("rgba(255, 255, 255, 0.98)"))
        // The result arrives in onCodeStatus.
        layoutMyCode.setOnClickListener { mPresenter.getCodeStatus() }
        layoutRecord.setOnClickListener { startActivity(Intent(this, ScanLocusActivity::class.java)) }
        layoutScan.setOnClickListener {
            val intent = Intent(this, CaptureActivity::class.java)
            /*ZxingConfig是配置类
          * 设置是否播放提示音  震动
          * 设置扫描框颜色等
          * */
            val config = ZxingConfig()
            config.isPlayBeep = true
            config.isShake = true
            // Only QR codes are decoded, not barcodes.
            config.isDecodeBarCode = false/*是否扫描条形码*/
            config.reactColor = R.color.main_yellow/*扫描框颜色*/
            config.frameLineColor = R.color.transparent//扫描边线颜色
            config.isFullScreenScan = true//是否全屏扫描
            // The capture screen reads its settings from this "zxingConfig" extra, so the key must
            // match what it expects.
            intent.putExtra("zxingConfig", config)
            startActivityForResult(intent, requestCode)
        }
    }

    /*跳转到制单界面*/
    override fun openScanWrite(id: String) {
        val intent: Intent = Intent(this, ScanWriteActivity::class.java)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    override fun onComplete() {
    }

    override fun showLoading(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog("查询中。。。", false)
        } else {
            dismissProgressDialog()
        }
    }

    override fun getLayoutId() = R.layout.activity_scan_code

    override fun createPresenter() = ScanCodePresenter(this)

    override fun getTitleText() = "场所码"

    // Parses "rgba(r, g, b, a)" into an ARGB int, returning Color.TRANSPARENT when any channel is
    // out of range or a number fails to parse.
    fun parseRgbaColor(colorString: String): Int {
        try {
            // substring(5, length - 1) strips the five-character "rgba(" prefix and the closing
            // ")"; the rest is split on commas.
            val rgbaValues =
                colorString
                    .substring(
                        5,
                        colorString
                            .length - 1
                    ).split(",".toRegex())
                    .toTypedArray()
            val red = rgbaValues.get(0).trim { it <= ' ' }.toInt()
            val green = rgbaValues.get(1).trim { it <= ' ' }.toInt()
            val blue = rgbaValues.get(2).trim { it <= ' ' }.toInt()
            val alpha =
                rgbaValues.get(3)
                    .trim { it <= ' ' }.toFloat()

            // r, g and b must be 0..255 and alpha 0..1; alpha is scaled to 0..255 and truncated by
            // toInt.
            if (red in 0..255 && green in 0..255 && blue in 0..255 && alpha in 0f..1f) {
                return Color.argb((alpha * 255).toInt(), red, green, blue)
            }
        } catch (e: NumberFormatException) {
        }

        return Color.TRANSPARENT
    }

    override fun onCodeStatus(status: String) {
        // Status "1" opens the user's own code; any other status opens the add screen, which
        // receives the status.
        if ("1".equals(status)) {
            startActivity(Intent(this, MyScanActivity::class.java))
        } else {
            var intent = Intent(this, ScanAddActivity::class.java)
            intent.putExtra("status", status)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancelled scan, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            val content = data?.getStringExtra("codedContent") ?: ""
            var applyId = ""
            // The id is everything after the key, up to the end of the text. For example,
            // "...?applyId=42" gives "42". The plain "applyId=" form is checked before the
            // URL-encoded "applyId%3D" form.
            if (content.indexOf("applyId=") != -1) {
                Log.d("onResult", content)
                // The length check leaves applyId empty when the key ends the string, and an empty
                // applyId triggers the rescan toast below.
                if (content.indexOf("applyId=") + 8 < content.length) {
                    applyId = content.substring(content.indexOf("applyId=") + 8, content.length)
                    Log.d("onResult2", applyId)
                }
            } else if (content.indexOf("applyId%3D") != -1) {
                Log.d("onResult1", content)
                if (content.indexOf("applyId%3D") + 10 < content.length) {
                    applyId =
                        content.substring(content.indexOf("applyId%3D") + 10, content.length)
                    Log.d("onResult2", applyId)
                }
            }
            if ("" == applyId) {
                showToast("二维码扫码异常，请重新扫描")
            } else {
                mPresenter.getApplyInfo(applyId)
            }
        }
    }

}
