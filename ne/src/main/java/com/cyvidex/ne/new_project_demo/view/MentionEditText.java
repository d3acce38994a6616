package com.cyvidex.ne.new_project_demo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.cyvidex.ne.new_project_demo.utils.InsertData;

/**
 * Text box of a new post where @users and #topics# can be inserted; each is shown in its own
 * colour.
 */
public class MentionEditText extends AppCompatEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts the item's text at the cursor (replacing a selection) and puts the cursor after it.
     */
    public void insert(InsertData insertData) {
        if (insertData == null) {
            return;
        }
        CharSequence text = insertData.charSequence();
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(insertData.color()), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, span);
        setSelection(Math.min(editable.length(), start + text.length()));
    }
}
