/*
 * Holds one page of shared posts. The answer's data wraps a HomeListModel, whose list carries
 * HomeModel entries and whose totalPage gives the page count as text. HomeModel is the only type
 * in this file that implements Parcelable, so a single post can be put into an Intent or Bundle
 * and rebuilt on the other side. Its Parcel constructor and writeToParcel must handle the same
 * fields in the same order. Everything else is plain getters and setters with no checks, so any
 * field can be null, 0 or false when it was never set.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of shares for the home lists (recommended, nearby, followed, a user's own).
 */
public class HomeListActModel extends BaseActModel {

    /**
     * Stays null until setData is called, so a caller has to check this value before it reaches
     * getList.
     */
    private HomeListModel data;

    public HomeListModel getData() {
        return data;
    }

    public void setData(HomeListModel data) {
        this.data = data;
    }

    public static class HomeListModel {

        private List<HomeModel> list;
        /**
         * The page count is kept as a String, not a number, so a caller paging through results has
         * to parse it. Parsing fails on null or on text that isn't digits.
         */
        private String totalPage;

        public List<HomeModel> getList() {
            return list;
        }

        public void setList(List<HomeModel> list) {
            this.list = list;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * A Parcelable post. CREATOR, the Parcel constructor and writeToParcel together fix the
         * order of values in the parcel. A field added here must go into both the constructor and
         * writeToParcel at the same position, or every later field reads the wrong value.
         */
        public static class HomeModel implements Parcelable {

            private String id;
            private String uid;
            private String user_name;
            private String img;
            private String content;
            private String images;
            private String original_images;
            private String thumbnail;
            private String video_url;
            private String proportion;
            /**
             * img_width and img_height are ints that start at 0 when never set, and writeInt
             * carries a 0 through the parcel unchanged. Code that works out a ratio from them has
             * to handle 0.
             */
            private int img_width;
            private int img_height;
            private String publish_time;
            private String distance;
            /**
             * heart is an int while is_heart is text, so they go through writeInt/readInt and
             * writeString/readString respectively. Changing either type means changing the
             * matching read and write calls too.
             */
            private int heart;
            private String is_heart;
            private String comment;
            private String mutual;
            private String is_checked;
            private String tab_type;
            private String at_user_name;
            private String at_user_id;
            private String topic_name;
            private String topic_id;
            /**
             * Starts as false on a new instance and travels through the parcel as a single byte,
             * like every other field.
             */
            private boolean longClicked;

            /**
             * Used to build a post and fill it through setters. Every field starts as null, 0 or
             * false.
             */
            public HomeModel() {
            }

            /**
             * Rebuilds a post by reading 21 strings, 3 ints and 1 byte in exactly the order
             * writeToParcel wrote them. A parcel stores values without names, so swapping two
             * string reads silently exchanges their values, and reading a string where an int was
             * written shifts every field after it. Because it is protected, code outside this
             * package and its subclasses reaches it only through CREATOR.
             */
            protected HomeModel(Parcel in) {
                id = in.readString();
                uid = in.readString();
                user_name = in.readString();
                img = in.readString();
                content = in.readString();
                images = in.readString();
                original_images = in.readString();
                thumbnail = in.readString();
                video_url = in.readString();
                proportion = in.readString();
                img_width = in.readInt();
                img_height = in.readInt();
                publish_time = in.readString();
                distance = in.readString();
                heart = in.readInt();
                is_heart = in.readString();
                comment = in.readString();
                mutual = in.readString();
                is_checked = in.readString();
                tab_type = in.readString();
                at_user_name = in.readString();
                at_user_id = in.readString();
                topic_name = in.readString();
                topic_id = in.readString();
                // Any nonzero byte counts as true, and writeToParcel only ever writes 1 or 0.
                longClicked = in.readByte() != 0;
            }

            /**
             * Android looks up this static field named CREATOR when it unparcels an object.
             * Without it, reading a HomeModel back from a Bundle or Intent fails at run time.
             */
            public static final Creator<HomeModel> CREATOR = new Creator<HomeModel>() {
                @Override
                public HomeModel createFromParcel(Parcel in) {
                    return new HomeModel(in);
                }

                @Override
                public HomeModel[] newArray(int size) {
                    // Returns an array of the given size with every slot null; it is used when a
                    // parcel holds an array of posts.
                    return new HomeModel[size];
                }
            };

            /**
             * Returns 0 because no field holds a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 25 fields in the order the Parcel constructor reads them back. Strings
             * may be null, and readString returns them as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(uid);
                dest.writeString(user_name);
                dest.writeString(img);
                dest.writeString(content);
                dest.writeString(images);
                dest.writeString(original_images);
                dest.writeString(thumbnail);
                dest.writeString(video_url);
                dest.writeString(proportion);
                dest.writeInt(img_width);
                dest.writeInt(img_height);
                dest.writeString(publish_time);
                dest.writeString(distance);
                dest.writeInt(heart);
                dest.writeString(is_heart);
                dest.writeString(comment);
                dest.writeString(mutual);
                dest.writeString(is_checked);
                dest.writeString(tab_type);
                dest.writeString(at_user_name);
                dest.writeString(at_user_id);
                dest.writeString(topic_name);
                dest.writeString(topic_id);
                // The boolean is written as 1 for true and 0 for false, matching the readByte() !=
                // 0 check in the constructor.
                dest.writeByte((byte) (longClicked ? 1 : 0));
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

            public String getOriginal_images() {
                return original_images;
            }

            public void setOriginal_images(String original_images) {
                this.original_images = original_images;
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getMutual() {
                return mutual;
            }

            public void setMutual(String mutual) {
                this.mutual = mutual;
            }

            public String getIs_checked() {
                return is_checked;
            }

            public void setIs_checked(String is_checked) {
                this.is_checked = is_checked;
            }

            public String getTab_type() {
                return tab_type;
            }

            public void setTab_type(String tab_type) {
                this.tab_type = tab_type;
            }

            public String getAt_user_name() {
                return at_user_name;
            }

            public void setAt_user_name(String at_user_name) {
                this.at_user_name = at_user_name;
            }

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

            public boolean isLongClicked() {
                return longClicked;
            }

            public void setLongClicked(boolean longClicked) {
                this.longClicked = longClicked;
            }
        }
    }
}
