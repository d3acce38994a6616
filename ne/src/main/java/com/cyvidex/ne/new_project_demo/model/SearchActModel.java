/*
 * Response wrapper whose data, an SModel, holds a list of SResultModel entries; each entry is a
 * flat set of 21 String fields and 3 int fields. SResultModel implements Parcelable, so an entry
 * can be passed between Android components: writeToParcel writes every field in a fixed order, and
 * the Parcel constructor reads them back in that same order. The wrapper and SModel are not
 * Parcelable, so only entries can go into a Parcel.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Search results: users and shares.
 */
public class SearchActModel extends BaseActModel {

    private SModel data;

    public SModel getData() {
        return data;
    }

    public void setData(SModel data) {
        this.data = data;
    }

    public static class SModel {

        /**
         * Null until setList is called; getList returns the stored list itself, not a copy, so
         * changes a caller makes are shared.
         */
        private List<SResultModel> list;

        public List<SResultModel> getList() {
            return list;
        }

        public void setList(List<SResultModel> list) {
            this.list = list;
        }

        public static class SResultModel implements Parcelable {

            private String id;
            /**
             * One of the three int fields; like img_width and img_height it reads 0 when unset,
             * while every other field reads null.
             */
            private int flag;
            private String type;
            private String tab_type;
            private String user_id;
            private String user_name;
            private String logo;
            private String name;
            private String img;
            private String dynamic;
            private String fans;
            private String mutual;
            private String title;
            private String content;
            private String images;
            private String thumbnail;
            private String video_url;
            private String proportion;
            /**
             * These ints default to 0, and a ratio such as img_width / img_height throws
             * ArithmeticException under int division when the height is 0, so guard before
             * dividing.
             */
            private int img_width;
            private int img_height;
            private String publish_time;
            private String heart;
            private String is_heart;
            private String comment;

            /**
             * Leaves every String null and every int 0, so an entry can be built empty and then
             * filled through the setters.
             */
            public SResultModel() {
            }

            /**
             * Rebuilds an entry by reading the 24 values in exactly the order writeToParcel writes
             * them. A Parcel stores no field names, only a sequence, so one read out of place
             * shifts every later value. For instance, swapping the readInt calls for img_width and
             * img_height would swap the sizes, and reading a String where an int was written
             * corrupts the rest of the entry.
             */
            protected SResultModel(Parcel in) {
                id = in.readString();
                flag = in.readInt();
                type = in.readString();
                tab_type = in.readString();
                user_id = in.readString();
                user_name = in.readString();
                logo = in.readString();
                name = in.readString();
                img = in.readString();
                dynamic = in.readString();
                fans = in.readString();
                mutual = in.readString();
                title = in.readString();
                content = in.readString();
                images = in.readString();
                thumbnail = in.readString();
                video_url = in.readString();
                proportion = in.readString();
                // The second and third int reads; they must sit right after proportion, just as
                // the matching writeInt calls do.
                img_width = in.readInt();
                img_height = in.readInt();
                publish_time = in.readString();
                heart = in.readString();
                is_heart = in.readString();
                comment = in.readString();
            }

            /**
             * Android finds this field by the exact name CREATOR and needs it public static final;
             * without it, reading an SResultModel from a Parcel fails at run time.
             */
            public static final Creator<SResultModel> CREATOR = new Creator<SResultModel>() {
                @Override
                public SResultModel createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which reads the fields in order.
                    return new SResultModel(in);
                }

                @Override
                public SResultModel[] newArray(int size) {
                    // Returns an array of the given size filled with nulls, which the framework
                    // uses when reading typed arrays.
                    return new SResultModel[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 says the parcel holds no file descriptors, which holds because every field is
                // a String or an int.
                return 0;
            }

            /**
             * Writes all 24 fields in the fixed order that the Parcel constructor mirrors; flags
             * is not used. Adding a field needs a write here and a read at the same position
             * there. writeString accepts null and readString then returns null, so unset Strings
             * survive the round trip.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                // writeInt here pairs with readInt in the same slot; changing a field's type means
                // changing both calls.
                dest.writeInt(flag);
                dest.writeString(type);
                dest.writeString(tab_type);
                dest.writeString(user_id);
                dest.writeString(user_name);
                dest.writeString(logo);
                dest.writeString(name);
                dest.writeString(img);
                dest.writeString(dynamic);
                dest.writeString(fans);
                dest.writeString(mutual);
                dest.writeString(title);
                dest.writeString(content);
                dest.writeString(images);
                dest.writeString(thumbnail);
                dest.writeString(video_url);
                dest.writeString(proportion);
                dest.writeInt(img_width);
                dest.writeInt(img_height);
                dest.writeString(publish_time);
                dest.writeString(heart);
                dest.writeString(is_heart);
                dest.writeString(comment);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTab_type() {
                return tab_type;
            }

            public void setTab_type(String tab_type) {
                this.tab_type = tab_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDynamic() {
                return dynamic;
            }

            public void setDynamic(String dynamic) {
                this.dynamic = dynamic;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getMutual() {
                return mutual;
            }

            public void setMutual(String mutual) {
                this.mutual = mutual;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * proportion is a String, so a caller that needs a number must parse it and handle a
             * null or malformed value.
             */
            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public int getImg_width() {
                return img_width;
            }

            public void setImg_width(int img_width) {
                this.img_width = img_width;
            }

            public int getImg_height() {
                return img_height;
            }

            public void setImg_height(int img_height) {
                this.img_height = img_height;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(String publish_time) {
                this.publish_time = publish_time;
            }

            /**
             * heart and is_heart are both Strings here, so any count or flag read from them stays
             * text until parsed.
             */
            public String getHeart() {
                return heart;
            }

            public void setHeart(String heart) {
                this.heart = heart;
            }

            public String getIs_heart() {
                return is_heart;
            }

            public void setIs_heart(String is_heart) {
                this.is_heart = is_heart;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
