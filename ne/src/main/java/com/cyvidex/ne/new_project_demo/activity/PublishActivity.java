package com.cyvidex.ne.new_project_demo.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;
import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 发布: pick up to 9 photos, or one mp4 video, for a new post.
 * <p>
 * Opened from the home page it goes on to PublishDetailActivity with the paths under "images".
 * Opened by PublishDetailActivity with "isChoosePhoto" 1 and "choosenNum" (photos already
 * chosen), it answers RESULT_OK with the new paths under "images" instead; a video is offered
 * there only while nothing is chosen yet.
 */
public class PublishActivity extends BaseTitleActivity {

    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    /** 最多9张图片 */
    private static final int MAX_PHOTOS = 9;

    @BindView(R.id.rl_video)
    View rl_video;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.tv_video_path)
    TextView tv_video_path;

    /** true when PublishDetailActivity waits for the result */
    private boolean isChoosePhoto = false;
    private int choosenNum = 0;
    private String videoPath = "";

    @Override
    public String setTitleText() {
        return "发布";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        isChoosePhoto = getIntent().getIntExtra("isChoosePhoto", 0) == 1;
        choosenNum = getIntent().getIntExtra("choosenNum", 0);
        // A post is photos or one video, never both.
        rl_video.setVisibility(isChoosePhoto && choosenNum > 0 ? View.GONE : View.VISIBLE);
        ll_video.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_photo)
    public void choosePhoto() {
        if (Utils.isFastClick()) {
            return;
        }
        int left = MAX_PHOTOS - choosenNum;
        if (left <= 0) {
            SDToast.showToast("最多选择9张图片");
            return;
        }
        ImageSelectorUtils.openPhoto(activity, REQUEST_PHOTO, false, left);
    }

    @OnClick(R.id.rl_video)
    public void chooseVideo() {
        if (Utils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        try {
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (ActivityNotFoundException e) {
            SDToast.showToast("没有可选择视频的应用");
        }
    }

    @OnClick(R.id.tv_preview)
    public void preview() {
        if (!TextUtils.isEmpty(videoPath)) {
            VideoPreviewActivity.start(activity, videoPath);
        }
    }

    @OnClick(R.id.tv_video_next)
    public void videoNext() {
        if (!TextUtils.isEmpty(videoPath)) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(videoPath);
            done(paths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT);
            if (images != null && images.size() > 0) {
                // The picker may give more than the room left.
                while (images.size() > MAX_PHOTOS - choosenNum) {
                    images.remove(images.size() - 1);
                }
                done(images);
            }
        } else if (requestCode == REQUEST_VIDEO) {
            String path = videoPath(data.getData());
            // PublishDetailActivity takes a single ".mp4" path for a video post.
            if (TextUtils.isEmpty(path)) {
                SDToast.showToast("无法读取此视频");
            } else if (!path.contains(".mp4")) {
                SDToast.showToast("请选择mp4格式的视频");
            } else {
                videoPath = path;
                tv_video_path.setText(new File(path).getName());
                ll_video.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hands the chosen paths on: back to PublishDetailActivity, or into a new one.
     */
    private void done(ArrayList<String> paths) {
        if (isChoosePhoto) {
            Intent result = new Intent();
            result.putStringArrayListExtra("images", paths);
            setResult(RESULT_OK, result);
        } else {
            Intent intent = new Intent(context, PublishDetailActivity.class);
            intent.putStringArrayListExtra("images", paths);
            startActivity(intent);
        }
        finish();
    }

    /**
     * The file path of a picked video: a file uri's path, the media store's path, or else a copy
     * of the content in the cache.
     */
    private String videoPath(Uri uri) {
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // not a media store uri: copied below
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File copy = new File(getCacheDir(), "video_" + System.currentTimeMillis() + (TextUtils.isEmpty(ext) ? "" : "." + ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
