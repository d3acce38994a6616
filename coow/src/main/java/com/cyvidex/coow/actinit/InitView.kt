package com.cyvidex.coow.actinit

import android.content.Context

/** What the start screen (InitActivity) does for its presenter. */
interface InitView {
    fun navigateToMain()
    fun getContext(): Context?
    fun getActivity(): InitActivity?
    fun exit()
    fun onDestroyHook() {}
}
