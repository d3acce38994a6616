/*
 * Collects a public-opinion submission: a chosen type, free text with a character counter, and up
 * to six gallery images, then passes the screen to MqmyPresenter on confirm. imgPaths is shared by
 * the image grid, the gallery result handler and getImgList. It keeps an empty-string placeholder
 * as its last entry so the grid always shows an add cell. Gallery picks go out through
 * PictureSelector and come back in onActivityResult. The MqmyView methods expose the form fields,
 * reset the type hint, and show or close the progress dialog.
 */
package com.cyvidex.coow.actmqmy

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.madapters.MqmyImgAdapter
import com.cyvidex.coow.utils.GlideEngine
import com.cyvidex.coow.utils.LogUtil
import com.cyvidex.mss.R

import kotlinx.android.synthetic.main.activity_mqmy.*

/**
 * 民情民意
 */
class MqmyActivity : BaseTitleActivity<MqmyPresenter>(), MqmyView,
    View.OnClickListener {

    // Created in initData and driven by imgPaths; the same list instance goes to its constructor
    // and to setList in initView.
    private lateinit var imgAdapter: MqmyImgAdapter

    // The trailing "" entry is the "add image" placeholder cell
    private val imgPaths = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_mqmy
    }

    override fun getTitleText(): String {
        return "民情民意"
    }

    override fun initView() {
        imgPaths.add("")
        imgAdapter.setList(imgPaths)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showTitleLine()

        tvMqmyType.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)

        rvImgs.isNestedScrollingEnabled = false
        // Four cells per row, so six images plus the add cell fill two rows.
        rvImgs.layoutManager = GridLayoutManager(mContext, 4)

        imgAdapter = MqmyImgAdapter(imgPaths)
        // Registers the delete icon so its taps reach the child click listener below instead of
        // the item click listener.
        imgAdapter.addChildClickViewIds(R.id.ivDelImg)

        imgAdapter.setOnItemClickListener { adapter, view, position ->
            if (imgAdapter.getItem(position).isEmpty()) {
                // The size counts the placeholder, so 7 means six real images are already
                // attached.
                if (imgPaths.size == 7) {
                    showToast("最多可上传6张图片!")
                    return@setOnItemClickListener
                }

                val selector =
                    PictureSelector.create(activity).openGallery(PictureMimeType.ofAll())
                // Caps the pick at the room left: with three images the list holds four entries,
                // so max is 3 and the total can reach six.
                var max = (7 - imgPaths.size)
                selector.maxSelectNum(max)
                selector.imageEngine(GlideEngine.createGlideEngine())
                // The picked files come back in onActivityResult under CHOOSE_REQUEST.
                selector.forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }

        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivDelImg) {
                // The position indexes imgPaths directly because the adapter shows that list one
                // to one.
                imgPaths.removeAt(position)
                imgAdapter.notifyDataSetChanged()
            }
        }

        rvImgs.adapter = imgAdapter

        etMqmyContent.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                val trim = s.toString()
                // Shows the raw character count, spaces included, over 50.
                tvContentTextNum.text = "${trim.length}/50"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    // Offers four types in a bottom sheet; choosing one copies that option's text into tvMqmyType,
    // switches it to the selected background and tag colour, and closes the sheet.
    fun showTypeDialog() {
        val dialog = BottomSheetDialog(mContext, R.style.TransparentDialog)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mqmy_type, null)

        val tvType1 = view.findViewById(R.id.tvType1) as TextView
        val tvType2 = view.findViewById(R.id.tvType2) as TextView
        val tvType3 = view.findViewById(R.id.tvType3) as TextView
        val tvType4 = view.findViewById(R.id.tvType4) as TextView

        tvType1.setOnClickListener {
            tvMqmyType.text = tvType1.text.toString()
            tvMqmyType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_mqmy_type_bg)
            tvTagMqmyType.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))
            dialog.dismiss()
        }
        tvType2.setOnClickListener {
            tvMqmyType.text = tvType2.text.toString()
            tvMqmyType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_mqmy_type_bg)
            tvTagMqmyType.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))
            dialog.dismiss()
        }
        tvType3.setOnClickListener {
            tvMqmyType.text = tvType3.text.toString()
            tvMqmyType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_mqmy_type_bg)
            tvTagMqmyType.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))
            dialog.dismiss()
        }
        tvType4.setOnClickListener {
            tvMqmyType.text = tvType4.text.toString()
            tvMqmyType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_mqmy_type_bg)
            tvTagMqmyType.setTextColor(ContextCompat.getColor(mContext, R.color.filter_text_checked))
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        dialog.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //判断是否返回
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                // A null or empty result leaves the grid untouched.
                if (obtainMultipleResult == null || obtainMultipleResult.isEmpty()) {
                    return
                }
                LogUtil.d("onUploadImg", obtainMultipleResult[0].realPath)

                // The placeholder is taken out, the new paths are appended, and the placeholder is
                // put back so it stays last: [a, ""] plus b and c becomes [a, b, c, ""].
                imgPaths.remove("")
                for (localMedia in obtainMultipleResult) {
                    imgPaths.add(localMedia.realPath)
                }

                imgPaths.add("")

                imgAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvMqmyType -> {
                showTypeDialog()
            }
            R.id.btnConfirm -> {
                // The presenter receives this view, which exposes the form through getType,
                // getContent and getImgList.
                presenter.submit(this)
            }
        }
    }

    override fun createPresenter(): MqmyPresenter {
        return MqmyPresenter(this)
    }

    override fun showSubmitting() {
        showProgressDialog("正在提交...", false)
    }

    override fun getType(): String {
        return tvMqmyType.text.toString()
    }

    override fun resetTypeHint() {
        // Undoes the selected look set in showTypeDialog, restoring the hint background and
        // colouring the tag with ff5150.
        tvMqmyType.background = ContextCompat.getDrawable(mContext, R.drawable.shape_mqmy_type_hint_bg)
        tvTagMqmyType.setTextColor(ContextCompat.getColor(mContext, R.color.ff5150))
    }

    override fun getContent(): String {
        return etMqmyContent.text.toString()
    }

    // Returns the live list, trailing placeholder included, not a copy.
    override fun getImgList(): ArrayList<String> {
        return imgPaths
    }

    // Only a successful submit closes the screen; the two error callbacks below just drop the
    // progress dialog and leave the form as it is.
    override fun onSubmitSuccess() {
        dismissProgressDialog()
        finish()
    }

    override fun onSubmitError() {
        dismissProgressDialog()
    }

    override fun onUploadError() {
        dismissProgressDialog()
    }
}
