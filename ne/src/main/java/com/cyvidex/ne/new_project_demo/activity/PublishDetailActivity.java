/*
 * Builds the screen where a user writes a post with text, images or one video, an optional place,
 * a visibility choice, @-mentions and a topic, then uploads it all as one multipart request.
 * initView reads the incoming topic and media paths, starts a location lookup and sets up the text
 * watcher that opens the user and topic pickers. onActivityResult feeds each picker's result back
 * into shared fields such as imagePaths, userModels, mTagModel, xpoint and ypoint. The publish
 * click reads those fields when it is tapped, so their values at that moment decide what is sent.
 * The two nested spans style taps on links and route them.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.raltedex.library.adapter.http.model.SDFileBody;
import com.raltedex.library.adapter.http.model.SDMultiFile;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.PublishPhotoAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.constant.Urls;
import com.cyvidex.ne.new_project_demo.dao.LocalUserModelDao;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.dialog.WhoCanSeeDialog;
import com.cyvidex.ne.new_project_demo.model.AtUserModel;
import com.cyvidex.ne.new_project_demo.model.LocalUserModel;
import com.cyvidex.ne.new_project_demo.model.TagModel;
import com.cyvidex.ne.new_project_demo.model.TopicActModel;
import com.cyvidex.ne.new_project_demo.utils.GDLocationUtil;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.ToastUtil;
import com.cyvidex.ne.new_project_demo.view.MentionEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PublishDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Selected media paths; in image mode with fewer than nine files the last entry is an
     * empty-string placeholder for adding more, so the upload loop and the size helper skip empty
     * entries.
     */
    List<String> imagePaths = new ArrayList<>();
    PublishPhotoAdapter publishPhotoAdapter;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_who_can_see)
    TextView tvWhoCanSee;
    /**
     * Longitude and latitude as strings, first set by the location lookup and then overwritten by
     * a picked place; both stay null until one of these happens.
     */
    private String xpoint;
    private String ypoint;
    /**
     * Set only when a place comes back from PublishLocationActivity; while false the upload sends
     * an empty location_name, even after the lookup has filled tvLocation.
     */
    private boolean addLocation = false;
    private String city;
    /**
     * Request codes that let onActivityResult tell the four pickers apart.
     */
    private static final int REQUESTFORLOCATION = 1;
    private static final int REQUESTFORPHOTO = 2;
    private static final int REQUESTFORUSER = 3;
    private static final int REQUESTFORTOPIC = 4;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    private LatLng latLng;
    LocalUserModel localUserModel;
    /**
     * 1:公开，2：好友可见；3：私密
     */
    private int is_pub = 1;
    WhoCanSeeDialog whoCanSeeDialog;

    /**
     * Every user returned by the mention picker, duplicates included; at publish only those whose
     * name still appears in the text are sent.
     */
    List<AtUserModel> userModels = new ArrayList<>();
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_content)
    MentionEditText etContent;
    private int isVod = 1;//1图片。2视频

    /**
     * The single topic attached to the post, from the launching intent or the topic picker; a
     * later pick replaces it.
     */
    TagModel mTagModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_detail;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A topic passed in by the caller is inserted into the text as a tag and kept so its id is
        // sent at publish.
        if (getIntent().getSerializableExtra("topic") != null) {
            TopicActModel.TopicData.TopicModel topicModel = (TopicActModel.TopicData.TopicModel) getIntent().getSerializableExtra("topic");
            TagModel tagModel = new TagModel(topicModel.getId(), topicModel.getTitle());
            etContent.insert(tagModel);
            mTagModel = tagModel;
        }

        imagePaths.clear();
        if (getIntent().getStringArrayListExtra("images") != null) {
            imagePaths.addAll(getIntent().getStringArrayListExtra("images"));
        }
        // A single path containing .mp4 switches to video mode, and the placeholder below is added
        // only in image mode, so a video post has no add entry; for example 3 images give 4
        // entries and 9 images give 9.
        if (imagePaths.size() == 1 && imagePaths.get(0).contains(".mp4")) {
            isVod = 2;
        }
        if (imagePaths.size() < 9 && isVod == 1) {
            imagePaths.add("");
        }
        publishPhotoAdapter = new PublishPhotoAdapter(this, imagePaths, false);
        publishPhotoAdapter.setOnItemClickListener(new OnItemClickListeners<String>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, String data, int position) {
                // Only the add tile opens the picker; choosenNum leaves out the placeholder, so 3
                // images plus the tile report 3.
                if (viewHolder.getView(R.id.iv_add).getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(PublishDetailActivity.this, PublishActivity.class);
                    intent.putExtra("isChoosePhoto", 1);
                    intent.putExtra("choosenNum", imagePaths.size() - 1);
                    startActivityForResult(intent, REQUESTFORPHOTO);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(publishPhotoAdapter);
        // The fix arrives asynchronously, so xpoint, ypoint, latLng and city are still null if the
        // user publishes or opens the place picker before it comes.
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                xpoint = location.getLongitude() + "";
                ypoint = location.getLatitude() + "";
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                city = location.getCity();
                tvLocation.setText(location.getPoiName());
            }
        });
        localUserModel = LocalUserModelDao.queryModel();

        // Width and height are read as strings and sent only with video uploads; the rotation is
        // only logged.
        if (isVod == 2) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(imagePaths.get(0));
            vWidth = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            vHeight = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);//视频旋转方向
            LogUtil.e("video_rotation", "===========" + rotation);
            try {
                retr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Only the confirm button is handled; it reads the choice from whoCanSeeDialog, which the
        // ll_who_can_see click assigns before showing the dialog, and shows the label for 1, 2 or
        // 3.
        dialogClickListener = new CarTypeDialog.OnDialogClickListener() {
            @Override
            public void onItemClick(View v, BaseNiceDialog dialog) {
                switch (v.getId()) {
                    case R.id.iv_confirm:
                        is_pub = whoCanSeeDialog.getIs_pub();
                        if (is_pub == 1) {
                            tvWhoCanSee.setText("公开");
                        } else if (is_pub == 2) {
                            tvWhoCanSee.setText("好友可见");
                        } else if (is_pub == 3) {
                            tvWhoCanSee.setText("私密");
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };

        etContent.setHighlightColor(getResources().getColor(R.color.link_bg));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means exactly one character was just inserted at start, so typing @
                // or # opens the matching picker, while a paste of several characters does not.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char mentionChar = s.toString().charAt(start);
                    int selectionStart = etContent.getSelectionStart();
                    if (mentionChar == '@') {

                        startActivityForResult(new Intent(PublishDetailActivity.this, AtUsersActivity.class), REQUESTFORUSER);
                        // This delete reaches onTextChanged again with count 0, so it opens no
                        // second picker.
                        etContent.getText().delete(selectionStart - 1, selectionStart);// 这里除去您在编辑框中输入的 @
                    } else if (mentionChar == '#') {
                        startActivityForResult(new Intent(PublishDetailActivity.this, TopicActivity.class), REQUESTFORTOPIC);
                        etContent.getText().delete(selectionStart - 1, selectionStart);// 这里除去您在编辑框中输入的 #
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    CarTypeDialog.OnDialogClickListener dialogClickListener;

    @OnClick({R.id.tv_publish, R.id.ll_add_location, R.id.ll_who_can_see, R.id.tv_at_user, R.id.tv_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_location://选择位置
                Intent intent0 = new Intent(PublishDetailActivity.this, PublishLocationActivity.class);
                Bundle bundle = new Bundle();
                // The current position goes under the key PoiItem as a LatLng, and it is null
                // until the location lookup has answered.
                bundle.putParcelable("PoiItem", latLng);
                bundle.putString("city", city);
                intent0.putExtras(bundle);
                startActivityForResult(intent0, REQUESTFORLOCATION);
                break;
            case R.id.tv_publish://发布
                // Empty text stops the publish before any dialog or upload starts.
                if ("".equals(etContent.getText().toString())) {
                    ToastUtil.show("未添加内容");
                    return;
                }
                List<SDMultiFile> files = new ArrayList<>();
                // Placeholders are skipped, so each real path becomes one part named files.
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (!"".equals(imagePaths.get(i))) {
                        File file = new File(imagePaths.get(i));
                        SDMultiFile e = new SDMultiFile("files", new SDFileBody(file, null));
                        files.add(e);
                    }
                }

                // A post needs at least one image or video.
                if (files.size() == 0) {
                    ToastUtil.show("还没有添加照片或视频呢");
                    return;
                }

                String location = etStoreName.getText().toString();
                String location_name = "";
                if (addLocation) {
                    location_name = tvLocation.getText().toString();
                }

                // Not cancelable, so only onSuccess and onError close it.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("上传中");
                dialog.show();

                String at_user_ids = "";
                // For example, users with ids 5 and 8 whose names are still in the text give
                // "5,8," trimmed to "5,8"; a mentioned user whose name was deleted from the text
                // is left out, and a user picked twice is sent twice.
                for (int i = 0; i < userModels.size(); i++) {
                    if (etContent.getText().toString().contains(userModels.get(i).getUserName())) {
                        at_user_ids += userModels.get(i).getUserId() + ",";
                    }
                }
                if (!"".equals(at_user_ids)) {
                    at_user_ids = at_user_ids.substring(0, at_user_ids.length() - 1);
                }
                String topic_ids = "";
                // Only the last chosen topic's id is sent; with no topic the field is an empty
                // string.
                if (mTagModel != null) {
                    topic_ids = mTagModel.getTagId().toString();
                }

                // This blocks a second submit while uploading. onError or an unreadable reply
                // enables the button again.
                tvPublish.setEnabled(false);

                RequestParams params = new RequestParams(Urls.PUBLISH);
                params.setMultipart(true);
                params.addParameter("content", etContent.getText().toString());
                params.addParameter("xpoint", xpoint);
                params.addParameter("ypoint", ypoint);
                params.addParameter("location", location);
                params.addParameter("location_name", location_name);
                params.addParameter("userid", "" + LocalUserModelDao.queryModel().getUser_id());
                params.addParameter("isVod", isVod);
                params.addParameter("is_pub", is_pub);
                params.addParameter("topic_id", topic_ids);
                params.addParameter("userIds", at_user_ids);
                // 定位尚未返回时 city 为 null
                params.addParameter("city", city == null ? "" : city.replace("市",""));

                // The video dimensions read in initView go only with video uploads.
                if (isVod == 2) {
                    params.addParameter("v_width", vWidth);
                    params.addParameter("v_height", vHeight);
                }
                // 加入文件参数
                for (SDMultiFile item : files) {
                    SDFileBody fileBody = item.getFileBody();
                    params.addBodyParameter(item.getKey(), fileBody.getFile(), fileBody.getContentType(), fileBody.getFileName());
                }

                x.http().post(params, new org.xutils.common.Callback.ProgressCallback<String>() {
                    @Override
                    public void onWaiting() {
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onLoading(long total, long current, boolean b) {
                        // The shown value stays below 100 until onSuccess; for example current 500
                        // of total 2000 shows 25, and a finished transfer shows 99 while the reply
                        // is awaited.
                        if (current < total) {
                            //[0-99]
                            int progress = (int) ((float) ((int) current) / total * 100);
                            dialog.setMessage("上传" + progress + "%");
                            LogUtil.e("进度", total + "  " + current);
                        } else if (current == total) {
                            dialog.setMessage("上传" + 99 + "%");
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        dialog.setMessage("上传" + 100 + "%");
                        dialog.dismiss();

                        try {
                            // Any reply that parses as JSON and has a msg field counts as done:
                            // msg is shown and MainActivity is opened, and the publish button
                            // stays disabled; a reply that is not JSON or has no msg takes the
                            // catch path.
                            JSONObject jsonObject = new JSONObject(result);
                            LogUtil.e("接口返回", result);
                            ToastUtil.show(jsonObject.getString("msg"));
                            startActivity(new Intent(PublishDetailActivity.this, MainActivity.class));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show("发布失败");
                            tvPublish.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        // Every error, HTTP or not, ends the same way: the dialog closes, one
                        // toast is shown and the button is enabled again for a retry.
                        if (ex instanceof HttpException) { // 网络错误
                            HttpException httpEx = (HttpException) ex;
                            httpEx.getCode();
                            httpEx.getMessage();
                            httpEx.getResult();
                        }
                        dialog.dismiss();

                        ToastUtil.show("发布失败，请检查网络连接");
                        LogUtil.e("接口返回", ex.getMessage());

                        tvPublish.setEnabled(true);

                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                        // A cancelled upload is only logged.
                        LogUtil.e("取消上传", e.getMessage());
                    }

                    @Override
                    public void onFinished() {
                    }
                });

                break;
            case R.id.ll_who_can_see://选择公开状态
                // A new dialog is built from the current is_pub each time and gets the shared
                // listener made in initView.
                whoCanSeeDialog = WhoCanSeeDialog.newInstance(is_pub);
                whoCanSeeDialog.setDialogClickListener(dialogClickListener);
                whoCanSeeDialog.setShowBottom(true).show(getSupportFragmentManager());
                break;
            case R.id.tv_at_user://@一个人
                startActivityForResult(new Intent(PublishDetailActivity.this, AtUsersActivity.class), REQUESTFORUSER);
                break;
            case R.id.tv_topic:
                // One topic per post: the picker opens only when no topic is kept or the kept
                // tag's label is gone from the text.
                if (mTagModel != null && etContent.getText().toString().contains(mTagModel.getTagLable())) {
                    SDToast.showToast("只能参与一个话题哦");
                } else {
                    startActivityForResult(new Intent(PublishDetailActivity.this, TopicActivity.class), REQUESTFORTOPIC);
                }

                break;
            default:
        }
    }

    private String vWidth;
    private String vHeight;

    //返回图片的长宽
    public String getImgHeightWidth() {
        // Builds "width,height;" pairs for each real image by decoding only the bounds, so two
        // images of 1080x1920 and 800x600 give "1080,1920;800,600;"; in video mode it returns
        // null, and with no real images it returns an empty string.
        String po_str = "";
        if (isVod == 1) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!"".equals(imagePaths.get(i))) {
                    BitmapFactory.decodeFile(imagePaths.get(i), options);
                    po_str = po_str + options.outWidth + "," + options.outHeight + ";";
                }
            }
        } else {
            po_str = null;
        }

        return po_str;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //选择位置
        if (requestCode == REQUESTFORLOCATION && resultCode == RESULT_OK && data != null) {
            // A returned PoiItem marks the place as chosen and replaces the coordinates; a null
            // one switches the location display off and clears addLocation, but the earlier
            // coordinates stay and are still sent.
            PoiItem poiItem = data.getExtras().getParcelable("PoiItem");
            if (poiItem != null) {
                addLocation = true;
                xpoint = poiItem.getLatLonPoint().getLongitude() + "";
                ypoint = poiItem.getLatLonPoint().getLatitude() + "";
                ivLocation.setImageResource(R.drawable.ic_location_check);
                tvLocation.setText(poiItem.getTitle());
                tvLocation.setTextColor(getResources().getColor(R.color.bottom_navigation_check));
            } else {
                addLocation = false;
                ivLocation.setImageResource(R.drawable.ic_location_uncheck);
                tvLocation.setText("不显示当前位置");
                tvLocation.setTextColor(getResources().getColor(R.color.edit_hint));
            }
        }

        //选择图片
        if (requestCode == REQUESTFORPHOTO && resultCode == RESULT_OK && data != null) {
            // The picker opens only from the add tile, so the last entry is the placeholder and is
            // dropped before the new paths are added; the mode and the placeholder are then set
            // again as in initView.
            imagePaths.remove(imagePaths.size() - 1);
            imagePaths.addAll(data.getStringArrayListExtra("images"));

            if (imagePaths.size() == 1 && imagePaths.get(0).contains(".mp4")) {
                isVod = 2;
            } else if (imagePaths.size() < 9) {
                imagePaths.add("");
                isVod = 1;
            }

            publishPhotoAdapter.notifyDataSetChanged();
        }

        //@人
        if (requestCode == REQUESTFORUSER && resultCode == RESULT_OK && data != null) {
            // Each picked user is inserted into the text and recorded; picking the same user twice
            // adds two records.
            AtUserModel user = (AtUserModel) data.getSerializableExtra("user");
            etContent.insert(user);
            userModels.add(user);
        }
        //话题
        if (requestCode == REQUESTFORTOPIC && resultCode == RESULT_OK && data != null) {
            // Replaces any earlier topic, so only this one's id is sent.
            TagModel tagModel = (TagModel) data.getSerializableExtra("topic");
            etContent.insert(tagModel);
            mTagModel = tagModel;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return true;
    }

    /**
     * Span whose click does nothing and whose text is drawn without underline in one fixed color.
     */
    public static class NoUnderlineClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#507daf"));
        }
    }

    /**
     * Span that routes a tap by the first character of its text, passing the rest of the string
     * on; the text must not be empty, since charAt(0) would throw.
     */
    public static class MyURLSpan extends ClickableSpan {

        private String mUrl;
        private Context context;

        public MyURLSpan(String url, Context context) {
            mUrl = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // @ opens MineActivity and # opens TopicDetailActivity; any other first character does
            // nothing.
            if (mUrl.charAt(0) == '@') {
                MineActivity.start(context, mUrl.substring(1, mUrl.length()));

            } else if (mUrl.charAt(0) == '#') {
                TopicDetailActivity.start(context, mUrl.substring(1, mUrl.length()));
            }
        }
    }
}
