// Stand-in for ImageSelector (not served): opens the photo picker and names the result extra.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {

    /** The picked paths, an ArrayList<String> in the result intent. */
    public static final String SELECT_RESULT = "select_result";

    /** Every caller picks a single photo, so the picker always returns one; isSingle and maxSelectCount change nothing. */
    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
    }
}
