package com.cyvidex.coow.app

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.orm.SugarContext

/**
 * CO's application: keeps the application context for the helpers and opens Sugar ORM's database for the dbmodel
 * records (DATABASE, VERSION and DOMAIN_PACKAGE_NAME in the manifest).
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        Utils.init(this)
        SugarContext.init(this)
    }

    override fun onTerminate() {
        SugarContext.terminate()
        super.onTerminate()
    }

    companion object {
        private lateinit var appContext: Context

        @JvmStatic
        fun getAppContext(): Context = appContext
    }
}
