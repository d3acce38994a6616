/*
 * Wraps a single int imgUrl that reads 0 until set.
 */
package com.cyvidex.coow.model;

public class BannerBean {

    private int imgUrl;

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
