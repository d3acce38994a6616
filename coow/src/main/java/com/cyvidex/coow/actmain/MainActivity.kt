/*
 * Hosts three tab fragments in one container and switches between them when the bottom tab views
 * are tapped. Each fragment is created the first time its tab is chosen and kept in a field.
 * showFragment hides the previous fragment and shows the chosen one, adding it first if needed.
 * Hiding keeps a fragment attached, so returning to a tab reuses the same instance. The home tab
 * is shown from initView, and every onResume checks the runtime permissions again.
 */
package com.cyvidex.coow.actmain

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.cyvidex.coow.base.BaseActivity
import com.cyvidex.coow.fragmine.MineFragment
import com.cyvidex.coow.fragmsg.MsgFragment
import com.cyvidex.coow.fragmyhome.MyHomeFragment
import com.cyvidex.mss.R

import pub.devrel.easypermissions.EasyPermissions


class MainActivity : BaseActivity<MainPresenter>(), MainView,
    View.OnClickListener {
    /**
     * Checked as one group. If any one of these is missing, the request is made for the whole
     * array.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView(

    ) {
        // Stored before it is shown, so a later tap on view_home reuses this instance instead of
        // creating a second one.
        homeFragment = MyHomeFragment()
        showFragment(homeFragment!!)
    }

    override fun initData(bundle: Bundle?) {
        exitOnDoubleBack = true
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // All three tab views share onClick. view_my_home opens MsgFragment, not MyHomeFragment.
        findViewById<View>(R.id.view_home).setOnClickListener(this)
        findViewById<View>(R.id.view_my_home).setOnClickListener(this)
        findViewById<View>(R.id.view_mine).setOnClickListener(this)
    }


    /**
     * Each branch takes the cached fragment, or creates one and caches it through apply. A tab's
     * fragment is therefore built at most once per activity instance.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_home -> showFragment(
                homeFragment ?: MyHomeFragment().apply {
                    homeFragment = this
                }
            )
            R.id.view_my_home -> showFragment(
                msgFragment ?: MsgFragment().apply {
                    msgFragment = this
                }
            )

            R.id.view_mine -> showFragment(
                mineFragment ?: MineFragment().apply {
                    mineFragment = this
                }
            )
        }
    }

    override fun onResume() {
        // This runs on every resume, so a permission that is still missing is asked for again each
        // time the activity comes back. The request code is 100.
        if (!EasyPermissions.hasPermissions(
                context,
                *permissions
            )
        ) {
            EasyPermissions.requestPermissions(activity, "应用运行需要您开启一些权限", 100, *permissions)
        }
        super.onResume()
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        //该方法用于隐藏当前显示的 Fragment，每次切换 Fragment 时会被调用
        currentFragment?.let {
            transaction.hide(it)
            currentFragment = null
        }
        currentFragment = fragment
        // Exactly one tab icon is set to checked for each of the three known fragment types. Any
        // other Fragment type leaves the icons as they are.
        if (fragment is MsgFragment) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            findViewById<ImageView>(R.id.iv_tab_my_home).setImageResource(R.drawable.ic_main_message_checked)
            findViewById<ImageView>(R.id.iv_tab_mine).setImageResource(R.drawable.ic_main_mine_uncheck)
            findViewById<ImageView>(R.id.iv_tab_home).setImageResource(R.drawable.ic_main_home_uncheck)
        } else if (fragment is MineFragment) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            findViewById<ImageView>(R.id.iv_tab_my_home).setImageResource(R.drawable.ic_main_message_uncheck)
            findViewById<ImageView>(R.id.iv_tab_mine).setImageResource(R.drawable.ic_main_mine_checked)
            findViewById<ImageView>(R.id.iv_tab_home).setImageResource(R.drawable.ic_main_home_uncheck)
        } else if (fragment is MyHomeFragment) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            findViewById<ImageView>(R.id.iv_tab_my_home).setImageResource(R.drawable.ic_main_message_uncheck)
            findViewById<ImageView>(R.id.iv_tab_mine).setImageResource(R.drawable.ic_main_mine_uncheck)
            findViewById<ImageView>(R.id.iv_tab_home).setImageResource(R.drawable.ic_main_home_checked)
        }
        when {
            // isAdded decides between show and add. Each fragment is added to frameLayout only
            // once. commitAllowingStateLoss still commits after state has been saved, but the
            // change may then be missing when the activity is restored.
            currentFragment!!.isAdded -> {
                transaction.show(currentFragment!!).commitAllowingStateLoss()
            }

            else -> {
                transaction.add(R.id.frameLayout, currentFragment!!)
                    .show(currentFragment!!).commitAllowingStateLoss()
            }
        }
    }

    /**
     * These are null until their tab is first shown. homeFragment is set in initView.
     */
    private var homeFragment: MyHomeFragment? = null
    private var msgFragment: MsgFragment? = null
    private var mineFragment: MineFragment? = null
    private var currentFragment: Fragment? = null
}
