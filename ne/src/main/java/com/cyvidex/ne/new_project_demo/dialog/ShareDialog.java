/*
 * Shows a sheet of actions for one of four item models: share it to a WeChat mini-program, copy a
 * web link to it, report it, or block its owner. A newInstance factory stores the item in the
 * arguments Bundle under a key of its own, and convertView reads back the first key it finds,
 * keeps the item in the matching field and wires the share and copy rows for that kind. The report
 * and block rows are wired after that for every kind and read the fields only when clicked, so
 * they rely on convertView having filled one first. A share builds the WeChat message at once but
 * sends it only from the Glide callback that brings its cover picture.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.activity.ReportActivity;
import com.cyvidex.ne.new_project_demo.app.App;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.HomeListActModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.SearchActModel;
import com.cyvidex.ne.new_project_demo.model.ShareDetailActModel;
import com.cyvidex.ne.new_project_demo.model.UserInfoActModel;
import com.cyvidex.ne.new_project_demo.utils.GlideUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Each factory writes a single key, and convertView checks the keys in the order share_detail,
 * user_detail, home_detail, result_detail, so at most one of the four item fields becomes
 * non-null.
 */
public class ShareDialog extends BaseNiceDialog {

    /**
     * Filled from the "share_detail" argument and null for the other kinds; the report and block
     * handlers test the fields in declaration order to learn which kind this dialog is showing.
     */
    private ShareDetailActModel.ShareDetailData.ShareDetail shareDetail;
    /**
     * Filled from "user_detail"; the only kind whose report passes a user id instead of an item
     * id.
     */
    private UserInfoActModel.UserInfoModel.Users users;
    /**
     * Filled from "home_detail"; shared and copied by the same rules as the share kind.
     */
    private HomeListActModel.HomeListModel.HomeModel home_detail;
    /**
     * Filled from "result_detail"; its owner id comes from getUser_id rather than getUid.
     */
    private SearchActModel.SModel.SResultModel result_detail;

    /**
     * A null item leaves the Bundle empty, so no branch in convertView matches: the share and copy
     * rows get no listener, and report and block find every field null.
     */
    public static ShareDialog newInstance(ShareDetailActModel.ShareDetailData.ShareDetail shareDetail) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        if (shareDetail != null) {
            bundle.putParcelable("share_detail", shareDetail);
        }
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * Profile variant; convertView hides the copy row for this kind, so a profile can only be
     * shared, reported or blocked.
     */
    public static ShareDialog newInstance(UserInfoActModel.UserInfoModel.Users users) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        if (users != null) {
            bundle.putParcelable("user_detail", users);
        }
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * Home-feed variant, stored under "home_detail" and handled like the share kind.
     */
    public static ShareDialog newInstance(HomeListActModel.HomeListModel.HomeModel home_detail) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        if (home_detail != null) {
            bundle.putParcelable("home_detail", home_detail);
        }
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * Search-result variant, stored under "result_detail"; the parameter name differs from the
     * field name but the value ends up in result_detail.
     */
    public static ShareDialog newInstance(SearchActModel.SModel.SResultModel resultModel) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        if (resultModel != null) {
            bundle.putParcelable("result_detail", resultModel);
        }
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Runs when the dialog's view is built, reading the arguments and attaching listeners. The
     * listeners capture the dialog, not the item, so they see whatever the fields hold at click
     * time.
     */
    @Override
    public void convertView(ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {
        LinearLayout llBottom = viewHolder.getView(R.id.ll_bottom);
        LinearLayout ll_black = viewHolder.getView(R.id.ll_black);
        // Null only when the dialog was made without a factory; then only the report and block
        // listeners are attached, and both find every field null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the first matching key is used; since each factory writes one key, exactly one
            // branch runs for a factory-made dialog.
            if (bundle.containsKey("share_detail")) {
                shareDetail = (ShareDetailActModel.ShareDetailData.ShareDetail) bundle.getParcelable("share_detail");

                // The block row is hidden on the current user's own item. "" + turns the owner id
                // into a String so it can be compared with the stored user id, e.g. uid 42 becomes
                // "42". INVISIBLE keeps the row's space in the layout, unlike GONE.
                if (LocalUserModel.getUser_Id().equals("" + shareDetail.getUid())) {
                    ll_black.setVisibility(View.INVISIBLE);
                } else {
                    ll_black.setVisibility(View.VISIBLE);
                }

                viewHolder.setOnClickListener(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before any loading starts, so a later failure can only
                        // surface as a toast over the screen below.
                        ShareDialog.this.dismiss();
                        // TextUtils.isEmpty treats null and "" alike. An item with a video is
                        // shared as a video page with its thumbnail as cover, and any other item
                        // as a share page with its first image as cover.
                        if (!TextUtils.isEmpty(shareDetail.getVideo_url())) {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/video"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            // For id 57 the mini-program opens "pages/detial/detial?share_id=57".
                            miniProgram.path = "pages/detial/detial?share_id=" + shareDetail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            // The message has no thumbnail yet. The anonymous target below
                            // captures this msg and fills thumbData before sending, and each click
                            // builds a new msg, so two clicks never share one message.
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = shareDetail.getContent();                    // 小程序消息title
                            msg.description = shareDetail.getContent();               // 小程序消息desc
                            try {
                                // The request is sent only from onResourceReady. If the image
                                // never loads, nothing is shared, the dialog is already closed,
                                // and onLoadFailed tells of the failure.
                                GlideUtil.load(shareDetail.getThumbnail()).asBitmap().into(new CoverTarget() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The cover is scaled to a fixed 200 by 200, ignoring its
                                        // aspect ratio, and encoded as JPEG at quality 100; those
                                        // bytes become the message thumbnail.
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = "";
                                        // Scene 0 is the SDK's chat-session scene, so the
                                        // mini-program card goes to a chat that the user picks in
                                        // WeChat.
                                        req.scene = 0;
                                        req.message = msg;
                                        // The request goes out through the app-wide WeChat API
                                        // handle App.sApi from inside the image callback, after
                                        // the dialog is already gone.
                                        App.sApi.sendReq(req);
                                    }
                                });
                            } catch (Exception e) {
                                // This catch only sees exceptions thrown while the load is being
                                // started. A failure later in loading reaches
                                // CoverTarget.onLoadFailed instead, which shows the same toast.
                                SDToast.showToast("分享失败");
                            }
                        } else {
                            // Without a video the compatibility web link points at the share page,
                            // while the mini-program path stays the same detail page.
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/share"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            miniProgram.path = "pages/detial/detial?share_id=" + shareDetail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = shareDetail.getContent();                    // 小程序消息title
                            msg.description = shareDetail.getContent();               // 小程序消息desc
                            // images holds a semicolon-separated list; only its first entry is
                            // loaded as the cover, e.g. "a.jpg;b.jpg" gives "a.jpg".
                            String imgUrl = shareDetail.getImages();
                            // When the item has no images, nothing is sent and no toast appears;
                            // the dialog has already closed.
                            if (!TextUtils.isEmpty(imgUrl)) {
                                List<String> imgUrlList = Arrays.asList(imgUrl.split(";"));
                                try {
                                    // Same send steps as the video branch, with the first image as
                                    // the cover in place of the thumbnail.
                                    GlideUtil.load(imgUrlList.get(0)).asBitmap().into(new CoverTarget() {
                                        @Override
                                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                            msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = "";
                                            req.scene = 0;
                                            req.message = msg;
                                            App.sApi.sendReq(req);
                                        }
                                    });
                                } catch (Exception e) {
                                    SDToast.showToast("分享失败");
                                }
                            }
                        }
                    }
                });
                // The copied link's last segment records whether the item has a video;
                // copyShareLink builds it.
                viewHolder.setOnClickListener(R.id.ll_copy_url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyShareLink(shareDetail.getId(), shareDetail.getVideo_url());
                    }
                });
            } else if (bundle.containsKey("user_detail")) {

                // Profile kind: the owner check compares the profile's own id, because the profile
                // is the user who would be blocked.
                users = (UserInfoActModel.UserInfoModel.Users) bundle.getParcelable("user_detail");

                if (LocalUserModel.getUser_Id().equals("" + users.getId())) {
                    ll_black.setVisibility(View.INVISIBLE);
                } else {
                    ll_black.setVisibility(View.VISIBLE);
                }

                // The copy row is hidden and gets no listener, so tapping the space it leaves does
                // nothing.
                View ll_copy_url = viewHolder.getView(R.id.ll_copy_url);
                ll_copy_url.setVisibility(View.INVISIBLE);
                viewHolder.setOnClickListener(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Profile shares have no video or image choice: the single image from
                        // getImg is always loaded as the cover.
                        ShareDialog.this.dismiss();
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                        miniProgram.webpageUrl = "https://app.example/static/wx/personalpage"; // 兼容低版本的网页链接
                        miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                        miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                        // A profile opens the mini-program's other-user page keyed by uid, e.g. id
                        // 9 gives "pages/my/other?uid=9", instead of the item detail page.
                        miniProgram.path = "pages/my/other?uid=" + users.getId();            // 拉起小程序页面的可带参路径
                        WXMediaMessage msg = new WXMediaMessage(miniProgram);
                        // The title comes from the user name and the description from the
                        // synopsis, while item shares use the content text for both.
                        msg.title = users.getUser_name();                    // 小程序消息title
                        msg.description = users.getSynopsis();               // 小程序消息desc
                        try {
                            GlideUtil.load(users.getImg()).asBitmap().into(new CoverTarget() {
                                @Override
                                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = "";
                                    req.scene = 0;
                                    req.message = msg;
                                    App.sApi.sendReq(req);
                                }
                            });
                        } catch (Exception e) {
                            SDToast.showToast("分享失败");
                        }
                    }
                });

            } else if (bundle.containsKey("home_detail")) {
                // Home-feed kind: the owner check, the video or image choice and the link rules
                // are the same as for the share kind, applied to home_detail.
                home_detail = (HomeListActModel.HomeListModel.HomeModel) bundle.getParcelable("home_detail");

                if (LocalUserModel.getUser_Id().equals("" + home_detail.getUid())) {
                    ll_black.setVisibility(View.INVISIBLE);
                } else {
                    ll_black.setVisibility(View.VISIBLE);
                }
                viewHolder.setOnClickListener(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialog.this.dismiss();
                        // Same choice as the share kind: a non-empty video URL selects the
                        // thumbnail and the video page.
                        if (!TextUtils.isEmpty(home_detail.getVideo_url())) {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/video"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            miniProgram.path = "pages/detial/detial?share_id=" + home_detail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = home_detail.getContent();                    // 小程序消息title
                            msg.description = home_detail.getContent();               // 小程序消息desc
                            try {
                                GlideUtil.load(home_detail.getThumbnail()).asBitmap().into(new CoverTarget() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = "";
                                        req.scene = 0;
                                        req.message = msg;
                                        App.sApi.sendReq(req);
                                    }
                                });
                            } catch (Exception e) {
                                SDToast.showToast("分享失败");
                            }
                        } else {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/share"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            miniProgram.path = "pages/detial/detial?share_id=" + home_detail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = home_detail.getContent();                    // 小程序消息title
                            msg.description = home_detail.getContent();               // 小程序消息desc
                            // Only the first semicolon-separated image is used; with none, nothing
                            // is sent.
                            String imgUrl = home_detail.getImages();
                            if (!TextUtils.isEmpty(imgUrl)) {
                                List<String> imgUrlList = Arrays.asList(imgUrl.split(";"));
                                try {
                                    GlideUtil.load(imgUrlList.get(0)).asBitmap().into(new CoverTarget() {
                                        @Override
                                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                            msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = "";
                                            req.scene = 0;
                                            req.message = msg;
                                            App.sApi.sendReq(req);
                                        }
                                    });
                                } catch (Exception e) {
                                    SDToast.showToast("分享失败");
                                }
                            }
                        }
                    }
                });
                // Copies the home item's link, ending in 2 when it has a video and 1 otherwise.
                viewHolder.setOnClickListener(R.id.ll_copy_url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyShareLink(home_detail.getId(), home_detail.getVideo_url());
                    }
                });

            } else if (bundle.containsKey("result_detail")) {
                // Search-result kind: handled like the share kind, except that the owner check
                // reads getUser_id.
                result_detail = (SearchActModel.SModel.SResultModel) bundle.getParcelable("result_detail");

                if (LocalUserModel.getUser_Id().equals("" + result_detail.getUser_id())) {
                    ll_black.setVisibility(View.INVISIBLE);
                } else {
                    ll_black.setVisibility(View.VISIBLE);
                }

                viewHolder.setOnClickListener(R.id.ll_wx, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareDialog.this.dismiss();
                        // A non-empty video URL selects the thumbnail cover and the video page
                        // link, as in the other item kinds.
                        if (!TextUtils.isEmpty(result_detail.getVideo_url())) {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/video"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            miniProgram.path = "pages/detial/detial?share_id=" + result_detail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = result_detail.getContent();                    // 小程序消息title
                            msg.description = result_detail.getContent();               // 小程序消息desc
                            try {
                                GlideUtil.load(result_detail.getThumbnail()).asBitmap().into(new CoverTarget() {
                                    @Override
                                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                                        req.transaction = "";
                                        req.scene = 0;
                                        req.message = msg;
                                        App.sApi.sendReq(req);
                                    }
                                });
                            } catch (Exception e) {
                                SDToast.showToast("分享失败");
                            }
                        } else {
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            miniProgram.webpageUrl = "https://app.example/static/wx/share"; // 兼容低版本的网页链接
                            miniProgram.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = "YOUR_MINIPROGRAM_ID";     // gh_开头的字符串
                            miniProgram.path = "pages/detial/detial?share_id=" + result_detail.getId();           // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = result_detail.getContent();                    // 小程序消息title
                            msg.description = result_detail.getContent();               // 小程序消息desc

                            // The cover is the first semicolon-separated image; an empty list
                            // means no message is sent.
                            String imgUrl = result_detail.getImages();
                            if (!TextUtils.isEmpty(imgUrl)) {
                                List<String> imgUrlList = Arrays.asList(imgUrl.split(";"));
                                try {
                                    GlideUtil.load(imgUrlList.get(0)).asBitmap().into(new CoverTarget() {
                                        @Override
                                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                            msg.thumbData = baos.toByteArray();                      // 小程序消息封面图片
                                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                                            req.transaction = "";
                                            req.scene = 0;
                                            req.message = msg;
                                            App.sApi.sendReq(req);
                                        }
                                    });
                                } catch (Exception e) {
                                    SDToast.showToast("分享失败");
                                }
                            }
                        }
                    }
                });
                // Copies the search result's link by the same rule as the other item kinds.
                viewHolder.setOnClickListener(R.id.ll_copy_url, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copyShareLink(result_detail.getId(), result_detail.getVideo_url());
                    }
                });
            }
        }
        // Attached for every kind after the kind-specific setup. Fields are tested in the same
        // order as the argument keys, so the non-null one decides the call: item kinds pass the
        // item id first with an empty second value, and the profile kind passes an empty first
        // value and the user id second.
        viewHolder.setOnClickListener(R.id.ll_report, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.this.dismiss();
                // When every field is null, only the dismiss above runs and no report screen
                // opens.
                if (shareDetail != null) {
                    ReportActivity.start(getActivity(), shareDetail.getId(), "");
                } else if (users != null) {
                    ReportActivity.start(getActivity(), "", "" + users.getId());
                } else if (home_detail != null) {
                    ReportActivity.start(getActivity(), home_detail.getId(), "");
                } else if (result_detail != null) {
                    ReportActivity.start(getActivity(), result_detail.getId(), "");
                }
            }
        });
        // Attached for every kind even though convertView may have hidden the row. The target id
        // and display name are collected first, then a confirmation prompt decides whether the
        // block request is sent.
        viewHolder.setOnClickListener(R.id.ll_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes before the confirmation prompt opens, so the prompt is the only
                // dialog on screen.
                ShareDialog.this.dismiss();
                // A one-element array, because the id is chosen across several branches but must
                // be read inside the anonymous confirm listener, which can only capture
                // effectively final locals.
                final String[] userId = {""};
                String userName = "";
                if (shareDetail != null) {
                    userId[0] = shareDetail.getUid();
                    userName = shareDetail.getUser_name();
                } else if (users != null) {
                    userId[0] = "" + users.getId();
                    // For a profile the display name falls back from user_name to name and stays
                    // "" when both are empty, e.g. user_name "" and name "Lee" gives "Lee".
                    if (!TextUtils.isEmpty(users.getUser_name())) {
                        userName = users.getUser_name();
                    } else if (!TextUtils.isEmpty(users.getName())) {
                        userName = users.getName();
                    }
                } else if (home_detail != null) {
                    userId[0] = home_detail.getUid();
                    userName = home_detail.getUser_name();
                } else if (result_detail != null) {
                    userId[0] = "" + result_detail.getUser_id();
                    userName = result_detail.getUser_name();
                }
                // The prompt title quotes the chosen name. Only the listener passed with the block
                // label sends the request; the one passed with the cancel label has an empty body.
                DialogUtil.showMentionDialog(getContext(), "将\"" + userName + "\"拉黑", "对方将无法关注你、评论或向你发私信等。对方不会收到被拉黑的通知。", "拉黑", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the current user's id and the chosen target id; the reply is
                        // handled in onSuccess below.
                        CommonInterface.blackUser(LocalUserModel.getUser_Id(), userId[0], new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse sdResponse) {
                                if (actModel.isOk()) {
                                    ShareDialog.this.dismiss();
                                }
                                // The toast shows the reply's message whether or not isOk reported
                                // success.
                                SDToast.showToast(actModel.getMsg());
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, null);
            }
        });
    }

    /**
     * Copies the item's share link and closes the dialog. The last path segment is 1 for an item
     * without video and 2 for one with video. For id 57 with a video the link ends in "/share/57/2".
     */
    private void copyShareLink(String id, String videoUrl) {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // TextUtils.isEmpty treats a null videoUrl as empty, so an item with no video URL always
        // gets segment 1.
        ClipData mClipData = ClipData.newPlainText("Label", "https://app.example/static/webview/#/share/" + id + "/" + (TextUtils.isEmpty(videoUrl) ? 1 : 2));
        // Replaces whatever the clipboard held before.
        cm.setPrimaryClip(mClipData);
        dismiss();
        SDToast.showToast("复制成功");
    }

    /** A share's cover picture: one that can't be loaded ends the share with a message. */
    private abstract static class CoverTarget extends SimpleTarget<Bitmap> {
        /**
         * All seven share targets in convertView extend this class, so any cover that fails to
         * load ends with the same failure toast, and no request is sent because onResourceReady
         * never runs.
         */
        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            SDToast.showToast("分享失败");
        }
    }

}
