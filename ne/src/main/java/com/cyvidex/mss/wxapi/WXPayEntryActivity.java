/*
 * Receives WeChat payment results through the shared App.sApi handler, shows a success, cancel or
 * failure toast, and closes. Only responses whose type is 5 are acted on.
 */
package com.cyvidex.mss.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvidex.ne.new_project_demo.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.init();
   }

   private void init() {
      App.sApi.handleIntent(this.getIntent(), this);
   }

   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
      // Unlike onCreate, this path relies on onResp to finish the activity.
      App.sApi.handleIntent(intent, this);
   }

   public void onReq(BaseReq baseReq) {
   }

   public void onResp(BaseResp resp) {
      // Responses of any other type are ignored and leave the activity open.
      if (resp.getType() == 5) {
         if (resp.errCode == 0) {
            // Duration value 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "支付成功", 1).show();
         } else if (resp.errCode == -2) {
            // errCode -2 is shown as a cancellation; every other non-zero code counts as a
            // failure.
            Toast.makeText(this, "取消支付", 1).show();
         } else {
            Toast.makeText(this, "支付失败", 1).show();
         }

         this.finish();
      }

   }
}
