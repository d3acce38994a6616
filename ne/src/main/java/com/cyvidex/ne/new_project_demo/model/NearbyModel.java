/*
 * Holds one nearby-list entry and can be passed through an Android Parcel. writeToParcel and the
 * Parcel constructor carry only head_img, is_attention and main_img. An instance rebuilt from a
 * parcel therefore has a null image_list and an img_height of 0.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Nearby model
 */

public class NearbyModel implements Parcelable {

    private List<String> image_list;
    /**
     * Final and set where it is declared, so tab_type has no setter and holds the same constant in
     * every instance.
     */
    private final String tab_type = "\u9644\u8fd1";
    private int img_height;
    private int head_img;
    private boolean is_attention;
    private int main_img;

    public NearbyModel() {
    }

    protected NearbyModel(Parcel in) {
        head_img = in.readInt();
        // Reads must follow the write order exactly: int, byte, int. A byte of 0 gives false, and
        // any other value gives true.
        is_attention = in.readByte() != 0;
        main_img = in.readInt();
    }

    public static final Creator<NearbyModel> CREATOR = new Creator<NearbyModel>() {
        @Override
        public NearbyModel createFromParcel(Parcel in) {
            return new NearbyModel(in);
        }

        @Override
        public NearbyModel[] newArray(int size) {
            return new NearbyModel[size];
        }
    };

    public List<String> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<String> image_list) {
        this.image_list = image_list;
    }

    public String  getTab_type() {
        return tab_type;
    }

    public int getImg_height() {
        return img_height;
    }

    public void setImg_height(int img_height) {
        this.img_height = img_height;
    }

    public int getHead_img() {
        return head_img;
    }

    public void setHead_img(int head_img) {
        this.head_img = head_img;
    }

    public boolean isIs_attention() {
        return is_attention;
    }

    public void setIs_attention(boolean is_attention) {
        this.is_attention = is_attention;
    }

    public int getMain_img() {
        return main_img;
    }

    public void setMain_img(int main_img) {
        this.main_img = main_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(head_img);
        // The boolean is stored as a single byte, 1 or 0, because the constructor reads it back
        // with readByte.
        parcel.writeByte((byte) (is_attention ? 1 : 0));
        parcel.writeInt(main_img);
    }
}
