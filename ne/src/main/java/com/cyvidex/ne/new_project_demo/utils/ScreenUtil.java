package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtil {

    /** Space outside and between the two columns of the picture feed, in dp. */
    private static final int FEED_SPACE_DP = 15;

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Width of a picture in the two-column feed: half the screen less the spacing.
     */
    public static int getImgWidth(Context context) {
        return (getScreenWidth(context) - 3 * dp2px(context, FEED_SPACE_DP)) / 2;
    }
}
