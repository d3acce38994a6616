/*
 * Represents a mentioned user as an id and name pair that can be inserted into text. charSequence
 * gives the visible mention, and formatData wraps the user in UserConvert, which renders a
 * link-style markup string from the same id and name. Both fields are final and set once in the
 * constructor, so equals and hashCode stay stable for the life of the object.
 */
package com.cyvidex.ne.new_project_demo.model;

import com.cyvidex.ne.new_project_demo.utils.FormatRange;
import com.cyvidex.ne.new_project_demo.utils.InsertData;

import java.io.Serializable;

/**
 * User Model
 */

public class AtUserModel implements Serializable, InsertData {
    private final CharSequence userId;
    private final CharSequence userName;

    public AtUserModel(CharSequence userId, CharSequence atUserName) {
        this.userId = userId;
        this.userName = atUserName;
    }


    public CharSequence getUserId() {
        return userId;
    }

    public CharSequence getUserName() {
        return userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AtUserModel atUserModel = (AtUserModel) o;
        // Each field is compared with its own equals, so two String values match by content; null
        // matches only null.
        if (userId != null ? !userId.equals(atUserModel.userId) : atUserModel.userId != null) {
            return false;
        }
        return userName != null ? userName.equals(atUserModel.userName) : atUserModel.userName == null;
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        return result;
    }

    @Override
    public CharSequence charSequence() {
        // For user name Tom this yields "@Tom " with a trailing space; a null name gives "@null ".
        return "@" + userName + " ";
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new UserConvert(this);
    }

    @Override
    public int color() {
        return 0xFFFF00FF;
    }

    private class UserConvert implements FormatRange.FormatData {

        private final AtUserModel user;
        public static final String USER_FORMART = "<a href='@%s'>@%s </a>";

        public UserConvert(AtUserModel user) {
            this.user = user;
        }

        @Override
        public CharSequence formatCharSequence() {
            // For id 42 and name Tom the result is <a href='@42'>@Tom </a>, with the name repeated
            // after the @ and a space before the closing tag.
            return String.format(USER_FORMART, user.getUserId(), user.getUserName());
        }
    }

}
