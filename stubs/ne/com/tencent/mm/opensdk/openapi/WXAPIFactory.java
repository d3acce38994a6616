// Stand-in for the WeChat SDK's entry point (the real one needs the WeChat app): answers an auth request as WeChat would.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.utils.ILog;

import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Unlike WeChat's SDK, this stub ignores appId and checkSignature, and the object it
        // returns never contacts the WeChat app.
        return new StandInApi(context.getApplicationContext());
    }

    /** No WeChat app here: an auth request is granted with a fresh code; pay and share requests end unpaid / unsent. */
    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override public boolean registerApp(String appId) { return true; }
        @Override public boolean registerApp(String appId, long flags) { return true; }
        @Override public void unregisterApp() { }
        /**
         * This stub always answers true, while WeChat's SDK reports whether the WeChat app is
         * actually installed.
         */
        @Override public boolean isWXAppInstalled() { return true; }
        @Override public int getWXAppSupportAPI() { return 0; }
        @Override public boolean openWXApp() { return false; }
        @Override public boolean sendResp(BaseResp resp) { return false; }
        @Override public void detach() { }
        @Override public void setLogImpl(ILog log) { }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || extras.getInt("_wxapi_command_type", 0) != 1) {
                return false;
            }
            // Unlike the SDK, this stub does not check who sent the intent, and only command type
            // 1 reaches the handler, always as an auth response.
            handler.onResp(new SendAuth.Resp(extras));
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req, SendReqCallback callback) {
            return sendReq(req);
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) {
                return false;
            }
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.code = UUID.randomUUID().toString().replace("-", "");
            resp.state = ((SendAuth.Req) req).state;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent().setClassName(context, entryActivity()).putExtras(bundle)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        /** The app's .wxapi.WXEntryActivity, as WeChat finds it. */
        private String entryActivity() {
            try {
                for (ActivityInfo a : context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_ACTIVITIES).activities) {
                    if (a.name.endsWith(".wxapi.WXEntryActivity")) {
                        return a.name;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            throw new IllegalStateException("no .wxapi.WXEntryActivity in the manifest");
        }
    }
}
