/*
 * Represents a topic tag inserted into post text through the InsertData interface. charSequence
 * gives the label plus a trailing space for display, color gives a fixed value shared by every
 * tag, and formatData builds a new TagConvert that renders the same tag as an anchor string. Both
 * fields are final and set once in the constructor.
 */
package com.cyvidex.ne.new_project_demo.model;

import com.cyvidex.ne.new_project_demo.utils.FormatRange;
import com.cyvidex.ne.new_project_demo.utils.InsertData;

import java.io.Serializable;

/**
 * A topic inserted into a post's text; its title comes as the screens show it, "#title#".
 */
public class TagModel implements Serializable, InsertData {

    private static final long serialVersionUID = 1L;

    private final CharSequence tagId;
    private final CharSequence tagLable;

    public TagModel(CharSequence tagId, CharSequence tagLable) {
        this.tagId = tagId;
        this.tagLable = tagLable;
    }

    public CharSequence getTagId() {
        return tagId;
    }

    public CharSequence getTagLable() {
        return tagLable;
    }

    @Override
    public CharSequence charSequence() {
        return tagLable + " ";
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new TagConvert(this);
    }

    @Override
    public int color() {
        return 0xFF1E88E5;
    }

    private static class TagConvert implements FormatRange.FormatData {

        private static final String TAG_FORMAT = "<a href='#%s'>%s </a>";
        private final TagModel tag;

        TagConvert(TagModel tag) {
            this.tag = tag;
        }

        /**
         * With id "12" and label "#trip#", this yields <a href='#12'>#trip# </a>. The space after
         * the label matches the one charSequence appends.
         */
        @Override
        public CharSequence formatCharSequence() {
            return String.format(TAG_FORMAT, tag.getTagId(), tag.getTagLable());
        }
    }
}
