package com.cyvidex.coow.actinit

import android.Manifest
import com.cyvidex.coow.base.BasePresenter
import com.cyvidex.coow.utils.LogUtil
import pub.devrel.easypermissions.EasyPermissions

/**
 * The start screen's presenter: asks for the permissions the app uses, then opens the main screen and closes the
 * start screen, whatever the answer (the main screen asks again for what was refused).
 */
class InitPresenter(view: InitView) : BasePresenter<InitView>(view) {

    fun checkPermissions() {
        val activity = view?.getActivity() ?: return
        if (EasyPermissions.hasPermissions(activity, *PERMISSIONS)) {
            continueInit()
        } else {
            EasyPermissions.requestPermissions(activity, "应用运行需要您开启一些权限", REQUEST_CODE, *PERMISSIONS)
        }
    }

    fun continueInit() {
        val v = view ?: return
        v.navigateToMain()
        v.exit()
    }

    fun handlePermissions(perms: List<String>) {
        LogUtil.d("InitActivity", "refused: $perms")
        continueInit()
    }

    companion object {
        const val REQUEST_CODE = 100
        val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
