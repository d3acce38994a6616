// Stand-in for the maker's image-selector options (not served): what the crop screen crops, to what size, and where it writes.
package com.lornevik.imageselect.options;

import java.io.Serializable;

public class CropImgOptions implements Serializable {
    private String tag = "";
    private String imgPath = "";
    private String cropPath;
    private String pathAuthority;
    private int aspectX;
    private int aspectY;
    private int width;
    private int height;
    private int requestCode;

    public String getTag() {
        return tag;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public String getPathAuthority() {
        return pathAuthority;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
