package com.cyvidex.ne.new_project_demo.interfaces;

import android.widget.ImageView;

import java.util.List;

/**
 * Tap on one picture of a post's picture grid.
 */
public interface OnItemPictureClickListener {
    /**
     * @param itemPosition position of the post in its list
     * @param imageIndex   index of the tapped picture in urlList
     */
    void onItemPictureClick(int itemPosition, int imageIndex, String url, List<String> urlList, ImageView imageView);
}
