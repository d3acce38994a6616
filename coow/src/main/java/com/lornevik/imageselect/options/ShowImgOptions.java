package com.lornevik.imageselect.options;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the image viewer shows: the pictures (web addresses or file paths), whether a tap closes it, and the screen
 * orientation while it shows.
 */
public class ShowImgOptions implements Serializable {
    private final List<String> imgs = new ArrayList<>();
    private boolean clickToDismiss;
    private int screenOrientation = -1;

    public ShowImgOptions addImg(String img) {
        if (img != null && !img.isEmpty()) imgs.add(img);
        return this;
    }

    public ShowImgOptions setClickToDismiss(boolean clickToDismiss) {
        this.clickToDismiss = clickToDismiss;
        return this;
    }

    public ShowImgOptions setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public boolean isClickToDismiss() {
        return clickToDismiss;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }
}
