// Stand-in for the maker's image viewer library (not served): shows the options' pictures full screen in a dialog.
package lib.imageviewer.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lornevik.imageselect.options.ShowImgOptions;

public final class ImageViewer {
    private final Context context;
    private ShowImgOptions options = new ShowImgOptions();

    private ImageViewer(Context context) {
        this.context = context;
    }

    public static ImageViewer with(Context context) {
        return new ImageViewer(context);
    }

    public ImageViewer setOptions(ShowImgOptions options) {
        this.options = options;
        return this;
    }

    /** The first picture on black; a tap closes it when the options say so. */
    public void show() {
        if (options.getImgs().isEmpty()) return;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.isClickToDismiss()) image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(context).load(options.getImgs().get(0)).into(image);
        dialog.show();
    }
}
