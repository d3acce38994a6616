/*
 * Runs the WeChat sign-in callback and, from it, either a backend login or an account bind.
 * loginWeixin stores a mode in the static type field and sends an auth request through the shared
 * App.sApi. WeChat reports the result back to this activity, and handleIntent passes it to onResp.
 * On success, the returned code goes through a chain of three requests: the code is exchanged for
 * an access token, the token is stored, and the WeChat profile is fetched. The profile then drives
 * a login when type is 1 or a bind when type is 0. Because type is static, loginWeixin has to run
 * before the response arrives, or the previous call's mode is used.
 */
package com.cyvidex.mss.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.activity.BindPhoneActivity;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.constant.Constant;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.AccessTokenModel;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.UserLoginActModel;
import com.cyvidex.ne.new_project_demo.model.WxUserInfoModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
   public static final int LOGIN = 1;
   public static final int SHOU_QUAN = 0;
   private static final String WEIXIN_ACCESS_TOKEN_KEY = "wx_access_token_key";
   private static final String WEIXIN_OPENID_KEY = "wx_openid_key";
   private static final String WEIXIN_REFRESH_TOKEN_KEY = "wx_refresh_token_key";
   public static final String WEIXIN_USERMODEL = "wx_act_model";
   private static int type;
   /**
    * Profile from the second request, kept on the instance so the innermost login callback and the
    * phone-binding intent can read it.
    */
   WxUserInfoModel wxUserInfoModel;

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // handleIntent parses the WeChat result carried by the launching intent and calls onReq or
      // onResp on this handler.
      App.sApi.handleIntent(this.getIntent(), this);
   }

   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent makes later getIntent calls return the new intent rather than the one the
      // activity was created with.
      this.setIntent(intent);
      App.sApi.handleIntent(intent, this);
      // The activity is closed right after the new intent is dispatched, without waiting for the
      // request chain started in onResp.
      this.finish();
   }

   public void onReq(BaseReq baseReq) {
   }

   public void onResp(BaseResp resp) {
      // errCode 0 is the SDK's success code; the cast to SendAuth.Resp assumes the response came
      // from the auth request sent in loginWeixin.
      switch(resp.errCode) {
      case 0:
         String code = ((SendAuth.Resp)resp).code;
         this.getAccessToken(code);
         break;
      default:
         // Cancelled or denied sign-ins, and any other non-zero code, just close the activity.
         this.finish();
         break;
      }
   }

   private void getAccessToken(String code) {
      CommonInterface.getWxAccessToken(Constant.wx_app_id, Constant.wx_app_secret, code, new AppRequestCallback<AccessTokenModel>() {
         protected void onSuccess(SDResponse responeHanlder) {
            // Mode 0 is Context.MODE_PRIVATE, and the preferences file has the same name as the
            // key. Only the access token is saved here.
            SharedPreferences WxSp = WXEntryActivity.this.getApplicationContext().getSharedPreferences("wx_access_token_key", 0);
            SharedPreferences.Editor WxSpEditor = WxSp.edit();
            WxSpEditor.putString("wx_access_token_key", this.actModel.getAccess_token());
            WxSpEditor.apply();
            // The token and openid both come from the token response and are needed to fetch the
            // profile.
            CommonInterface.getWxUserInfo(this.actModel.getAccess_token(), this.actModel.getOpenid(), new AppRequestCallback<WxUserInfoModel>() {
               protected void onSuccess(SDResponse sdResponse) {
                  WXEntryActivity.this.wxUserInfoModel = this.actModel;
                  // Value 1 matches LOGIN; the first argument to getWxLogin is passed as null.
                  if (WXEntryActivity.type == 1) {
                     CommonInterface.getWxLogin(null, this.actModel.getOpenid(), this.actModel.getHeadimgurl(), this.actModel.getNickname(), this.actModel.getSex(), this.actModel.getCity(), this.actModel.getProvince(), new AppRequestCallback<BaseActModel>() {
                        protected void onSuccess(SDResponse responseHandler) {
                           try {
                              // The raw response is parsed by hand; a userId in its data object
                              // marks a WeChat account already linked to a backend user.
                              JSONObject jsonObject = (new JSONObject(responseHandler.getResult())).getJSONObject("data");
                              if (jsonObject.has("userId")) {
                                 UserLoginActModel.UserModel user = new UserLoginActModel.UserModel();
                                 user.setId(jsonObject.getString("userId"));
                                 LocalUserModel.dealLoginSuccess(user, false);
                                 // After dealLoginSuccess, the stored local user is read back,
                                 // given the WeChat profile, and written again so the profile is
                                 // saved with it.
                                 LocalUserModel u = LocalUserModelDao.queryModel();
                                 u.setWxUserInfoModel(WXEntryActivity.this.wxUserInfoModel);
                                 LocalUserModelDao.insertModel(u);
                                 SDToast.showToast("登录成功");
                              } else {
                                 Intent intent = new Intent(WXEntryActivity.this, BindPhoneActivity.class);
                                 // The extra key equals WEIXIN_USERMODEL; putExtra with a model
                                 // object needs it to be Serializable or Parcelable.
                                 intent.putExtra("wx_act_model", WXEntryActivity.this.wxUserInfoModel);
                                 WXEntryActivity.this.startActivity(intent);
                              }
                           } catch (JSONException e) {
                              e.printStackTrace();
                              SDToast.showToast("登录失败");
                           }

                           // Reached after the linked, unlinked and JSON-error paths alike.
                           WXEntryActivity.this.finish();
                        }
                     });
                  } else if (WXEntryActivity.type == 0) {
                     // Value 0 matches SHOU_QUAN: the current local user id is sent along with the
                     // WeChat nickname and openid.
                     CommonInterface.bind(LocalUserModel.getUser_Id(), "", "", "", "", this.actModel.getNickname(), "2", this.actModel.getOpenid(), new AppRequestCallback<BaseActModel>() {
                        protected void onSuccess(SDResponse responseHandler) {
                           if (this.actModel.isOk()) {
                           }

                           // The server message is shown whether isOk is true or not.
                           SDToast.showToast(this.actModel.getMsg());
                        }

                        protected void onFinish(SDResponse resp) {
                           super.onFinish(resp);
                           // Closing is done in onFinish rather than onSuccess.
                           WXEntryActivity.this.finish();
                        }
                     });
                  } else {
                     // Any type other than 0 or 1 only closes the activity.
                     WXEntryActivity.this.finish();
                  }

               }
            });
         }
      });
   }

   public static void loginWeixin(int type, Context context) {
      // type is set before the install check, so it changes even when no request is sent.
      WXEntryActivity.type = type;
      if (!App.sApi.isWXAppInstalled()) {
         ToastUtil.show("您还未安装微信客户端！");
      } else {
         SendAuth.Req req = new SendAuth.Req();
         // The snsapi_userinfo scope grants the profile access that getWxUserInfo needs later;
         // state is returned in the response unchanged.
         req.scope = "snsapi_userinfo";
         req.state = "app_wechat";
         App.sApi.sendReq(req);
      }

   }
}
