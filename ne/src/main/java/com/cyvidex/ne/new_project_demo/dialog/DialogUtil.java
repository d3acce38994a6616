/*
 * Static helpers for two kinds of dialog, both in the AppCompat light alert theme. The first is a
 * progress dialog kept in a static field so that a later hideProgressDialog call can close it. The
 * second is an alert with an optional centred title and positive and negative buttons.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;

public class DialogUtil {

    /***
     * 进度条
     ***/
    private static ProgressDialog progressDialog = null;

    /**
     * 提示框
     **/
    private static AlertDialog mentionDialog = null;

    /**
     * 显示进度条，并设置进度条是否可取消
     *
     * @param outCancelAble 是否可外部取消
     * @param msg           文字内容
     */
    public static void showProgressDialog(Context context, String msg, boolean outCancelAble) {
        // Each call replaces the stored reference, so hideProgressDialog only reaches the most
        // recently shown progress dialog.
        progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        progressDialog.setMessage(msg);
        //是否可以点击外部取消
        progressDialog.setCanceledOnTouchOutside(outCancelAble);
        progressDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public static void hideProgressDialog() {
        // Does nothing when no progress dialog has been shown yet or the last one is already
        // closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showMentionDialog(Context context, String titleStr, String message, String positiveText, DialogInterface.OnClickListener positiveClickListener,
                                         String negativeText, DialogInterface.OnClickListener negativeClickListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(30, 30, 30, 15);
        textView.setTextSize(18);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setTextColor(context.getResources().getColor(R.color.bottom_navigation_check));
        textView.setText(titleStr);
        // The custom title is used only for a non-empty title; it stays on one line and is cut in
        // the middle when too long.
        if (!TextUtils.isEmpty(titleStr)) {
            builder.setCustomTitle(textView);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveClickListener);
        builder.setNegativeButton(negativeText, negativeClickListener);
        mentionDialog = builder.create();
        builder.setOnDismissListener(dismissListener);
        AlertDialog dialog = builder.show();
        // Button colours are set after show because the alert's buttons are only available once it
        // has been shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.dialog_button));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.dialog_button));
    }
}
