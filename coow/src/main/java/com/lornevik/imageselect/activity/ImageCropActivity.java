/*
 * Shows the image at the configured path and starts the system crop activity for it, telling that
 * activity to write its result into a newly created file under the crop directory. When the crop
 * returns RESULT_OK, the new file's absolute path is sent back as a one-element string list in the
 * "data" extra. Any other result just finishes without setting a result. The options come from the
 * launching intent; when they are absent, a default CropImgOptions is used.
 */
package com.lornevik.imageselect.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvidex.mss.R;
import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.imageselect.options.CropImgOptions;

import image.selector.lib.utils.FileUriUtils;
import image.selector.lib.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class ImageCropActivity extends BaseActivity {


    private CropImgOptions cropOptions;
    private File croppedFile;
    private ImageView imageView;

    @Override
    protected String getOptionsTag() {
        // Reads cropOptions, which is set in onCreate, so this is only valid after onCreate has
        // run.
        return cropOptions.getTag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_selector_activity_img_crop);
        imageView = findViewById(R.id.img);
        cropOptions = (CropImgOptions) getIntent().getSerializableExtra("options_bean");
        compressOptions = (CompressOptions) getIntent().getSerializableExtra("options_compress_bean");

        if (cropOptions == null) {
            cropOptions = new CropImgOptions();
        }

        File file = new File(cropOptions.getImgPath());

        // The picked image is shown behind the crop screen while the external crop activity is
        // open.
        Glide.with(this)
                .load(file)
                .into(imageView);

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The authority has to be set before getUri so the content Uri for the source file is
        // built with the caller's provider authority.
        FileUriUtils.setAuthority(cropOptions.getPathAuthority());
        //设置Action和类型
        intent.setDataAndType(FileUriUtils.getUri(this, intent, file), "image/*");
        //设置裁剪
        intent.putExtra("crop", "true");
        //裁剪图片的宽高比例
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        //裁剪图片长宽
        if (cropOptions.getWidth() > 0 && cropOptions.getHeight() > 0) {
            // When both width and height are set, they also overwrite the aspect extras. For
            // example, aspect 1:1 with size 800×600 gives a crop at 800:600 with 800×600 output.
            intent.putExtra("aspectX", cropOptions.getWidth());
            intent.putExtra("aspectY", cropOptions.getHeight());
            intent.putExtra("outputX", cropOptions.getWidth());
            intent.putExtra("outputY", cropOptions.getHeight());
        }
        String path = cropOptions.getImgPath();
        String suffix;
        // Only a ".png" or ".PNG" ending keeps PNG. Anything else, such as ".Png" or ".webp", is
        // written as JPEG.
        if (path.endsWith(".png") || path.endsWith(".PNG")) {
            suffix = "png";
        } else {
            suffix = "jpg";
        }

        croppedFile = FileUtils.createFile(cropOptions.getCropPath(), suffix);
        // The cropped image goes to croppedFile through EXTRA_OUTPUT and not back as inline bitmap
        // data. That is why onActivityResult reads the file path.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(croppedFile));
        // The value is the enum name, "PNG" or "JPEG", so it matches the chosen suffix.
        intent.putExtra("outputFormat", (TextUtils.equals(suffix, "png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG).toString());
        startActivityForResult(intent, cropOptions.getRequestCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any OK result is taken to mean croppedFile was written.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<String> list = new ArrayList<>();
            list.add(croppedFile.getAbsolutePath());
            Intent intent = new Intent();
            intent.putExtra("data", list);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }
}
