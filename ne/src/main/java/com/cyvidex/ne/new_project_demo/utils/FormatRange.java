package com.cyvidex.ne.new_project_demo.utils;

/**
 * Text inserted into a MentionEditText (an @user or a #topic#) and the markup it stands for.
 */
public interface FormatRange {

    /** Gives the markup sent for one inserted item. */
    interface FormatData {
        CharSequence formatCharSequence();
    }
}
