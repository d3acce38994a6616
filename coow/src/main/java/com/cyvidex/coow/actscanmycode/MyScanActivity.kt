/*
 * Shows the user's own place code and acts on it through MyScanPresenter. Loading starts in
 * initView; the presenter returns the record to showInfo, which stores it in localInfo. The
 * record-list, delete and save buttons all read that stored record. Saving sends the code's fields
 * to the presenter, and the image URL comes back through showImage. The image is then downloaded
 * with Glide, written as a JPEG under the public Pictures folder and announced to the media
 * scanner.
 */
package com.cyvidex.coow.actscanmycode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvidex.coow.actscandetail.ScanDetailActivity
import com.cyvidex.coow.actscanrecord.ScanRecordActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.model.CodeStatusModel
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import java.io.File
import java.io.FileOutputStream

class MyScanActivity : BaseTitleActivity<MyScanPresenter?>(), MyScanView {
    /**
     * Holds the last record passed to showInfo; until then it is an empty bean, so button handlers
     * must guard against unloaded fields.
     */
    private var localInfo: CodeStatusModel.DataBean.LocationCodeApplyBean = CodeStatusModel.DataBean.LocationCodeApplyBean()
    private fun loadImageBitmap(context: Context, imageUrl: String) {
        val glid = Glide.with(context)
        val builder = glid.asBitmap()
        builder.load(imageUrl)
        // The anonymous target is not tied to a view, so saving happens whenever the bitmap
        // arrives, even if the user has left the screen.
        builder.into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveBitmap(resource)
            }
        })
    }

    override fun initView() {
        presenter!!.loadCodeStatus()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvAddress).paint.isFakeBoldText = true
        findViewById<TextView>(R.id.tvRecord).setOnClickListener { //扫码记录
            // An id of 0 is taken to mean the status never loaded, so the record screen is not
            // opened with an unusable id.
            if (0 == localInfo.id) {
                showToast("状态查询异常，请返回重试")
                return@setOnClickListener
            }
            val intent = Intent(this, ScanRecordActivity::class.java)
            // The id is passed as a String extra, not an Int.
            intent.putExtra("id", localInfo.id.toString())
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.layoutDetail).setOnClickListener {
            //详细信息
            startActivity(Intent(this, ScanDetailActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.layoutScanAdd).setOnClickListener {
            val dialog = AlertDialog.Builder(context)
                    .setTitle("删除场所码")
                    .setMessage("确定要删除场所码?")
                    .setPositiveButton("确定") { dialog, which ->
                        presenter!!.delete(localInfo.id.toString())
                    }
                    .setNegativeButton("取消") { dialog, which -> }
                    .create()
            dialog.show()
        }
        findViewById<LinearLayout>(R.id.layoutSave).setOnClickListener {
            //保存场所码
            presenter!!.savePlaceCode(
                    localInfo.placeName,
                    localInfo.regionName,
                    localInfo.detailAddress,
                    localInfo.suffixPlaceType,
                    localInfo.locationAppletImg
            )
        }
    }

    override fun showLoading(active: Boolean) {
        if (active) {
            showProgressDialog("加载中。。。", false)
        } else {
            dismissProgressDialog()
        }
    }

    override fun createPresenter(): MyScanPresenter {
        return MyScanPresenter(this)
    }

    //发送广播通知系统更新照片信息，否则系统相册里面不显示
    fun notifyMediaScan(imagePath: String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(File(imagePath))
        intent.data = uri
        sendBroadcast(intent)
    }

    /**
     * Keeps the record for the click handlers before filling the views, so later taps act on this
     * code.
     */
    override fun showInfo(info: CodeStatusModel.DataBean.LocationCodeApplyBean) {
        localInfo = info
        findViewById<TextView>(R.id.tvAddress).text = info.placeName
        findViewById<TextView>(R.id.tvCity).text = info.regionName
        findViewById<TextView>(R.id.tvDetailAddress).text = info.detailAddress
        GlideUtils.loadRoundCorner(this, findViewById<ImageView>(R.id.iv_scancode), info.locationAppletImg, 10)
        findViewById<TextView>(R.id.tvPersonCount).text = info.scanCodePeopleNum
        findViewById<TextView>(R.id.tvCount).text = info.scanCodeNum
        findViewById<TextView>(R.id.tvSarea).text = info.suffixPlaceType
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_scan
    }

    override fun getTitleText(): String? {
        return "我的场所码"
    }

    fun saveBitmap(image: Bitmap) {
        val filePath: String
        filePath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            getExternalFilesDir("img")!!.absolutePath
        } else {
            filesDir.toString() + File.separator + ".png"
        }
        // The JPEG goes to an "img" folder under the shared Pictures directory, created if
        // missing; if it cannot be created, nothing is written and no message appears.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "img")
        if (file.exists() || file.mkdirs()) {
            // The current time in milliseconds serves as the file name, so each save creates a new
            // file.
            val outputFile = File(file, System.currentTimeMillis().toString() + ".jpg")
            try {
                FileOutputStream(outputFile).use { out ->
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a write error it returns early, so the gallery scan and the success toast are
                // skipped.
                return
            }
            // Runs only after the stream is closed, so the scanner sees a complete file.
            notifyMediaScan(outputFile.absolutePath) //发送广播通知系统更新照片信息，否则系统相册里面不显示
            showToast("图片保存成功")
        }
    }

    override fun onDeleteSuccess() {
        showToast("删除成功")
        // Closes the screen, because the shown code no longer exists.
        finish()
    }

    override fun showImage(url: String) {
        loadImageBitmap(this, url)
    }
}
