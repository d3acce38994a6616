/*
 * Carries user profiles at data.list, a list of Users. Users is Parcelable: writeToParcel writes
 * fourteen strings and one int in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so a profile can travel between Android components.
 * The wrapper classes only hold references and supply no defaults.
 */
package com.cyvidex.ne.new_project_demo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A user's profile.
 */
public class UserInfoActModel extends BaseActModel {

    private UserInfoModel data;

    public UserInfoModel getData() {
        return data;
    }

    public void setData(UserInfoModel data) {
        this.data = data;
    }

    public static class UserInfoModel {

        /**
         * list may be null instead of empty, so check it before indexing or iterating.
         */
        private List<Users> list;

        public List<Users> getList() {
            return list;
        }

        public void setList(List<Users> list) {
            this.list = list;
        }

        public static class Users implements Parcelable {

            private String id;
            private String name;
            private String user_name;
            private String img;
            /**
             * sex is the only primitive field, so an unset value reads 0 and cannot be told apart
             * from a real 0. Every other field reads null when unset.
             */
            private int sex;
            private String birthday;
            private String address;
            private String synopsis;
            private String mobile;
            private String user_pwd;
            /**
             * gold, follow and fans are counts kept as strings, so they must be parsed before
             * arithmetic. The mutual-follow markers are compared as text.
             */
            private String gold;
            private String follow;
            private String fans;
            private String is_mutual;
            private String mutual_follow;

            /**
             * The empty constructor leaves all strings null and sex at 0, for code that fills a
             * Users object through its setters.
             */
            public Users() {
            }

            /**
             * Each read must sit at the same position as the matching write in writeToParcel,
             * because Parcel stores values without names. A mismatch, such as reading sex with
             * readString, shifts every later field or fails. For example, the fifth read is
             * readInt because the fifth write is writeInt(sex).
             */
            protected Users(Parcel in) {
                id = in.readString();
                name = in.readString();
                user_name = in.readString();
                img = in.readString();
                sex = in.readInt();
                birthday = in.readString();
                address = in.readString();
                synopsis = in.readString();
                mobile = in.readString();
                user_pwd = in.readString();
                gold = in.readString();
                follow = in.readString();
                fans = in.readString();
                is_mutual = in.readString();
                mutual_follow = in.readString();
            }

            /**
             * Android finds this public static CREATOR by name when unparcelling, and newArray
             * supplies typed arrays for lists of parcelled users.
             */
            public static final Creator<Users> CREATOR = new Creator<Users>() {
                @Override
                public Users createFromParcel(Parcel in) {
                    return new Users(in);
                }

                @Override
                public Users[] newArray(int size) {
                    return new Users[size];
                }
            };

            /**
             * 0 tells Android the parcel holds no file descriptors, since the fields are only
             * strings and one int.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * To add a field, append its write here and its read at the same spot in the Parcel
             * constructor. writeString handles null, so unset strings come back as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeString(user_name);
                dest.writeString(img);
                dest.writeInt(sex);
                dest.writeString(birthday);
                dest.writeString(address);
                dest.writeString(synopsis);
                dest.writeString(mobile);
                dest.writeString(user_pwd);
                dest.writeString(gold);
                dest.writeString(follow);
                dest.writeString(fans);
                dest.writeString(is_mutual);
                dest.writeString(mutual_follow);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getUser_pwd() {
                return user_pwd;
            }

            public void setUser_pwd(String user_pwd) {
                this.user_pwd = user_pwd;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getIs_mutual() {
                return is_mutual;
            }

            public void setIs_mutual(String is_mutual) {
                this.is_mutual = is_mutual;
            }

            public String getMutual_follow() {
                return mutual_follow;
            }

            public void setMutual_follow(String mutual_follow) {
                this.mutual_follow = mutual_follow;
            }
        }
    }
}
