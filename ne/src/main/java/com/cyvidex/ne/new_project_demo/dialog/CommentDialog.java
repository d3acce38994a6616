package com.cyvidex.ne.new_project_demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.utils.SDToast;

/**
 * Input bar at the bottom of the screen for writing a comment or a reply. The hint tells the mode:
 * a hint that names a user ("回复name:", ending with ':') is a reply to that user (mode 1), any
 * other hint a plain comment (mode 0). Sending hands the text to {@link ConfirmComment} and
 * empties the box, so after a successful send the dismiss listeners read an empty draft.
 */
public class CommentDialog extends Dialog {

    /** 评论 */
    public static final int MODE_COMMENT = 0;
    /** 回复某人 */
    public static final int MODE_REPLY = 1;

    /**
     * Receives the text when the user taps send.
     */
    public interface ConfirmComment {
        /** 发表评论 (mode 0) */
        void comment(String comment);

        /** 回复 (mode 1) */
        void reply(String comment);
    }

    private EditText et_comment;
    private TextView tv_send;
    private ConfirmComment confirmComment;
    private int mode = MODE_COMMENT;

    /**
     * Each call makes a new dialog; the callers keep the one they last opened.
     */
    public static CommentDialog getInstance(Context context) {
        return new CommentDialog(context);
    }

    public CommentDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment);
        setCanceledOnTouchOutside(true);
        et_comment = findViewById(R.id.et_comment);
        tv_send = findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void send() {
        String comment = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            SDToast.showToast(mode == MODE_REPLY ? "回复点什么吧" : "评论点什么吧");
            return;
        }
        if (confirmComment == null) {
            return;
        }
        et_comment.setText("");
        if (mode == MODE_REPLY) {
            confirmComment.reply(comment);
        } else {
            confirmComment.comment(comment);
        }
    }

    public void setConfirmCommentListener(ConfirmComment confirmComment) {
        this.confirmComment = confirmComment;
    }

    /**
     * Sets the hint and with it the mode: a hint ending with ':' (e.g. "回复name:") replies to that
     * user, any other is a plain comment.
     */
    public void setHint(String hint) {
        et_comment.setHint(hint);
        mode = hint != null && (hint.endsWith(":") || hint.endsWith("：")) ? MODE_REPLY : MODE_COMMENT;
    }

    /**
     * @return {@link #MODE_COMMENT} or {@link #MODE_REPLY}
     */
    public int getMode() {
        return mode;
    }

    /**
     * The text in the box (the unsent draft).
     */
    public String getComment() {
        return et_comment.getText().toString();
    }

    /**
     * Puts a draft into the box, cursor at its end.
     */
    public void setComment(String comment) {
        et_comment.setText(comment);
        et_comment.setSelection(et_comment.getText().length());
    }
}
