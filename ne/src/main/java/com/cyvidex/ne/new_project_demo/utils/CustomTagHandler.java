/*
 * Plugs into Html.fromHtml and turns commentator, receiver and content tags into ClickableSpans;
 * any other tag passed in is ignored. An opening tag records the current output length in start,
 * and the matching closing tag spans from there to the current end. A tapped span reads the reply
 * model stored on the TextView and calls the listener method for its tag.
 */
package com.cyvidex.ne.new_project_demo.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.CommentActModel;

import org.xml.sax.XMLReader;

/**
 * Html tag handler for a reply line "&lt;commentator&gt;name&lt;/commentator&gt;:
 * &lt;content&gt;text&lt;/content&gt;" (and an optional &lt;receiver&gt;). Each tagged part
 * becomes tappable; the reply is read from the TextView's tag -2016.
 */
public class CustomTagHandler implements Html.TagHandler {

    private static final String COMMENTATOR = "commentator";
    private static final String RECEIVER = "receiver";
    private static final String CONTENT = "content";
    /** Key under which the adapter stores the reply on the TextView. */
    private static final int COMMENT_TAG_KEY = -2016;

    private final Context context;
    private final OnCommentClickListener listener;
    private int start;

    public interface OnCommentClickListener {
        void onCommentatorClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model);

        void onReceiverClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel model);

        void onContentClick(View widget, CommentActModel.CommentData.Comment.SonCommentModel commentator,
                            CommentActModel.CommentData.Comment.SonCommentModel receiver);
    }

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared in lower case, so COMMENTATOR or Content match too.
        String name = tag.toLowerCase();
        if (!COMMENTATOR.equals(name) && !RECEIVER.equals(name) && !CONTENT.equals(name)) {
            return;
        }
        if (opening) {
            // Because start is a single field, each closing tag pairs with the most recent opening
            // tag of these three.
            start = output.length();
        } else if (output.length() > start) {
            // The span is exclusive at both ends, so text later typed at either edge is not made
            // clickable.
            output.setSpan(new TagSpan(name), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class TagSpan extends ClickableSpan {
        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            // With no listener, taps do nothing.
            if (listener == null) {
                return;
            }
            CommentActModel.CommentData.Comment.SonCommentModel model =
                    (CommentActModel.CommentData.Comment.SonCommentModel) widget.getTag(COMMENT_TAG_KEY);
            if (COMMENTATOR.equals(tag)) {
                listener.onCommentatorClick(widget, model);
            } else if (RECEIVER.equals(tag)) {
                listener.onReceiverClick(widget, model);
            } else {
                // Content taps pass null as the receiver argument.
                listener.onContentClick(widget, model, null);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // names in the link colour, the reply text in the plain text colour; no underline
            if (CONTENT.equals(tag)) {
                ds.setColor(ds.getColor());
            } else {
                ds.setColor(ContextCompat.getColor(context, R.color.text_click));
            }
            ds.setUnderlineText(false);
        }
    }
}
