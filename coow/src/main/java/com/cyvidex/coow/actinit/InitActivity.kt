/*
 * Acts as the startup gate for the service agreement and the runtime permissions. initView
 * compares agreeVersion with the stored "agree" value. If the code's version is newer, it shows
 * the agreement dialog, and the confirm button records acceptance and then starts the permission
 * check; otherwise the check starts at once. Results go through onRequestPermissionsResult to
 * EasyPermissions. That leads to onPermissionsGranted, which continues init only when every result
 * was granted, or to onPermissionsDenied, which passes the denied list to the presenter.
 */
package com.cyvidex.coow.actinit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.cyvidex.coow.actmain.MainActivity
import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.utils.PermissionDialog
import com.cyvidex.mss.R
import pub.devrel.easypermissions.EasyPermissions

class InitActivity : BaseActivity<InitPresenter>(),
    InitView, EasyPermissions.PermissionCallbacks {
    private val agreeVersion = 1//服务协议版本，当此数字大于sp中记录的版本时显示协议弹窗
    /**
     * This is overwritten by each permission result before EasyPermissions dispatches it.
     */
    private var allPermsGranted = true

    override fun getLayoutId(): Int {
        return R.layout.activity_init
    }

    override fun createPresenter(): InitPresenter {
        return InitPresenter(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

    }

    override fun initView() {
        // Returns 0 when the key is missing, so a first launch compares 1 > 0 and shows the
        // dialog.
        val sp = SPUtils.getInstance().getInt("agree", 0)
        if (agreeVersion > sp) {
            val permissionDialog = PermissionDialog(this)
            permissionDialog.setOnCertainButtonClickListener {
                //记录同意版本
                SPUtils.getInstance().put("agree", 1)
                // Permission checking starts only after the confirm button is pressed.
                mPresenter.checkPermissions()

            }
            permissionDialog.show()
        } else {
            mPresenter.checkPermissions()
        }
    }

    override fun navigateToMain() {
        startActivity(Intent(context, MainActivity::class.java))
    }

    override fun getContext(): Context? {
        return getActivity()
    }


    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // EasyPermissions can report the granted subset even when some permissions were denied, so
        // this flag stops init from continuing in that mixed case.
        if (allPermsGranted) {
            mPresenter.continueInit()
        }
    }

    override fun exit() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This must run before the dispatch below, because onPermissionsGranted reads the flag. An
        // empty grantResults array makes all() return true.
        allPermsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        mPresenter.handlePermissions(perms)
    }


    override fun onDestroyHook() {
        // The qualified super call runs BaseActivity's hook before the presenter is detached.
        super<BaseActivity>.onDestroyHook()
        mPresenter.detach()
    }

    override fun getActivity(): InitActivity? {
        return this
    }

}
