/*
 * Sets up the process on start: it keeps the application context, initialises xUtils and creates
 * and registers the WeChat API handle.
 */
package com.cyvidex.ne.new_project_demo.app;

import android.app.Application;
import android.content.Context;

import com.cyvidex.ne.new_project_demo.constant.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    public static Context mContext;
    public static IWXAPI sApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // LocalDbHelper reads this field, so the database works only after this line has run.
        mContext = getApplicationContext();
        // xUtils (the post upload in PublishDetailActivity) needs the application first
        org.xutils.x.Ext.init(this);
        sApi = WXAPIFactory.createWXAPI(this, Constant.wx_app_id, true);
        sApi.registerApp(Constant.wx_app_id);
    }
}
