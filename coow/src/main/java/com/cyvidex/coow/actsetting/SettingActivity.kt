/*
 * Settings screen that shows the size of the image disk cache and can clear it, log the user out,
 * or open the user agreement or privacy policy. initData starts a background size calculation,
 * shows the logout row only for a logged-in user, and registers the activity as click listener for
 * four views. onClick then routes each tap by view id.
 */
package com.cyvidex.coow.actsetting

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.orm.SugarRecord
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.base.BaseTitleActivity
import com.cyvidex.coow.dbmodel.CurrentCommunityModel
import com.cyvidex.coow.dbmodel.UserDbModel
import com.cyvidex.coow.utils.GetDiskCacheSizeTask
import com.cyvidex.coow.utils.GlideUtils
import com.cyvidex.mss.R
import kotlinx.android.synthetic.main.activity_setting.*
import java.io.File

class SettingActivity : BaseTitleActivity<SettingPresenter>(), SettingView, View.OnClickListener {
    override fun createPresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getTitleText(): String {
        return "设置"
    }

    override fun initView() {

    }

    override fun initData(bundle: Bundle?) {
        // "image_manager_disk_cache" is Glide's default internal disk cache folder. The task gets
        // that folder and the tvCacheSize view, and the same call is repeated after clearing.
        GetDiskCacheSizeTask(tvCacheSize).execute(File(cacheDir, "image_manager_disk_cache"))
        // groupQuitLogin is hidden when no user is logged in, so the logout action can only be
        // reached by a logged-in user.
        if (UserDbModel.isLogin()) {
            groupQuitLogin.visibility = View.VISIBLE
        } else {
            groupQuitLogin.visibility = View.GONE
        }
        viewQuitLogin.setOnClickListener(this)
        viewClearCache.setOnClickListener(this)
        viewysxy.setOnClickListener(this)
        viewyhxy.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewQuitLogin -> {
                // Logging out only happens after the user confirms in the dialog.
                AlertDialog.Builder(context)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录?")
                        .setPositiveButton("确定") { dialog, which ->
                            //清除本地用户的数据缓存
                            SugarRecord.deleteAll(UserDbModel::class.java)
                            // Deleting every row of both Sugar ORM tables removes the stored user
                            // and their current community, so the user counts as logged out on the
                            // next check.
                            SugarRecord.deleteAll(CurrentCommunityModel::class.java) //清空当前用户小区
                            val intent = Intent(context, MainActivity::class.java)
                            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                            // FLAG_ACTIVITY_NEW_TASK. Together they finish the whole back stack,
                            // including this screen, and start MainActivity as the new root.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        .setNegativeButton("取消") { _, _ -> }.create().show()
            }
            R.id.viewClearCache -> {
                // onPreExecute and onPostExecute run on the main thread, where views can be
                // touched. doInBackground runs on a worker thread, so clearing the disk cache does
                // not block the UI.
                object : AsyncTask<Void?, Void?, String?>() {
                    override fun onPreExecute() {
                        super.onPreExecute()
                        tvCacheSize.setText("正在清空缓存...")
                    }

                    override fun doInBackground(vararg params: Void?): String? {
                        GlideUtils.clearCache(this@SettingActivity.context)
                        return null
                    }

                    override fun onPostExecute(s: String?) {
                        super.onPostExecute(s)
                        try {
                            // AsyncTask.execute must be called from the main thread, which
                            // onPostExecute runs on. Any exception from starting the size task or
                            // the toast is only printed, and the screen stays as it is.
                            GetDiskCacheSizeTask(tvCacheSize).execute(File(cacheDir,
                                    "image_manager_disk_cache"))
                            showToast("缓存已清空!")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.execute()
            }

            // The "type" extra picks the page YsxyActivity shows: "2" for the user agreement, "1"
            // for the privacy policy.
            R.id.viewyhxy -> {
                startActivity(Intent(context, YsxyActivity::class.java).putExtra("type", "2"))
            }
            R.id.viewysxy -> {
                startActivity(Intent(context, YsxyActivity::class.java).putExtra("type", "1"))
            }
        }
    }


}
