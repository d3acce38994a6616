/*
 * Response wrapper whose data, a ShareDetailData, holds a list of ShareDetail entries made of 17
 * String fields and 3 int fields. ShareDetail implements Parcelable, so an entry can be passed
 * between Android components: writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that order. The wrapper and ShareDetailData are not Parcelable,
 * so only entries can be written to a Parcel.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One share with its details.
 */
public class ShareDetailActModel extends BaseActModel {

    private ShareDetailData data;

    public ShareDetailData getData() {
        return data;
    }

    public void setData(ShareDetailData data) {
        this.data = data;
    }

    public static class ShareDetailData {

        /**
         * A list named share holding ShareDetail entries; ShareDetail also has a String field
         * named share, so getShare() means different things on the two classes.
         */
        private List<ShareDetail> share;

        public List<ShareDetail> getShare() {
            return share;
        }

        public void setShare(List<ShareDetail> share) {
            this.share = share;
        }

        public static class ShareDetail implements Parcelable {

            private String id;
            private String uid;
            private String user_name;
            private String img;
            private String content;
            private String images;
            private String thumbnail;
            private String video_url;
            /**
             * v_width and v_height are ints that read 0 when unset, so any ratio built from them
             * needs a guard against a zero height.
             */
            private int v_width;
            private int v_height;
            private String proportion;
            private String publish_time;
            /**
             * heart is an int here while is_heart is a String; SearchActModel's SResultModel keeps
             * heart as a String, so moving a value between the two models needs a conversion.
             */
            private int heart;
            private String is_heart;
            private String share;
            private String mutual;
            private String at_user_name;
            private String at_user_id;
            private String topic_name;
            private String topic_id;

            /**
             * Leaves every String null and every int 0, so an entry can be built empty and then
             * filled by the setters.
             */
            public ShareDetail() {
            }

            /**
             * Reads the 20 values back in exactly the order writeToParcel writes them. A Parcel
             * keeps only the sequence, so a read out of place shifts all later fields. For
             * instance, moving the readInt for heart above publish_time would read a String slot
             * as an int and corrupt every field after it.
             */
            protected ShareDetail(Parcel in) {
                id = in.readString();
                uid = in.readString();
                user_name = in.readString();
                img = in.readString();
                content = in.readString();
                images = in.readString();
                thumbnail = in.readString();
                video_url = in.readString();
                // The first two int slots, ninth and tenth in the sequence, matching the two
                // writeInt calls in writeToParcel.
                v_width = in.readInt();
                v_height = in.readInt();
                proportion = in.readString();
                publish_time = in.readString();
                // heart is read as an int, the thirteenth value, matching writeInt(heart) on the
                // write side.
                heart = in.readInt();
                is_heart = in.readString();
                share = in.readString();
                mutual = in.readString();
                at_user_name = in.readString();
                at_user_id = in.readString();
                topic_name = in.readString();
                topic_id = in.readString();
            }

            /**
             * Android finds this field by the exact name CREATOR and needs it public static final;
             * without it, unparceling a ShareDetail fails at run time.
             */
            public static final Creator<ShareDetail> CREATOR = new Creator<ShareDetail>() {
                @Override
                public ShareDetail createFromParcel(Parcel in) {
                    return new ShareDetail(in);
                }

                @Override
                public ShareDetail[] newArray(int size) {
                    // Returns an array of the given size full of nulls, which the framework uses
                    // when reading typed arrays.
                    return new ShareDetail[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because no field is a file descriptor; every field is a String or an int.
                return 0;
            }

            /**
             * Writes the 20 fields in the order the Parcel constructor reads them; flags is not
             * used. Any new field needs a write here and a read at the same position there. Null
             * Strings pass through writeString and come back as null from readString.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(uid);
                dest.writeString(user_name);
                dest.writeString(img);
                dest.writeString(content);
                dest.writeString(images);
                dest.writeString(thumbnail);
                dest.writeString(video_url);
                dest.writeInt(v_width);
                dest.writeInt(v_height);
                dest.writeString(proportion);
                dest.writeString(publish_time);
                dest.writeInt(heart);
                dest.writeString(is_heart);
                dest.writeString(share);
                dest.writeString(mutual);
                dest.writeString(at_user_name);
                dest.writeString(at_user_id);
                dest.writeString(topic_name);
                dest.writeString(topic_id);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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

            public int getV_width() {
                return v_width;
            }

            public void setV_width(int v_width) {
                this.v_width = v_width;
            }

            public int getV_height() {
                return v_height;
            }

            public void setV_height(int v_height) {
                this.v_height = v_height;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(String publish_time) {
                this.publish_time = publish_time;
            }

            public int getHeart() {
                return heart;
            }

            public void setHeart(int heart) {
                this.heart = heart;
            }

            public String getIs_heart() {
                return is_heart;
            }

            public void setIs_heart(String is_heart) {
                this.is_heart = is_heart;
            }

            /**
             * Returns this entry's String field share, not the list that
             * ShareDetailData.getShare() returns.
             */
            public String getShare() {
                return share;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public String getMutual() {
                return mutual;
            }

            public void setMutual(String mutual) {
                this.mutual = mutual;
            }

            public String getAt_user_name() {
                return at_user_name;
            }

            public void setAt_user_name(String at_user_name) {
                this.at_user_name = at_user_name;
            }

            /**
             * at_user_id and topic_id are plain Strings; nothing here parses or validates them.
             */
            public String getAt_user_id() {
                return at_user_id;
            }

            public void setAt_user_id(String at_user_id) {
                this.at_user_id = at_user_id;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }
        }
    }
}
