/*
 * Shows a modal consent dialog that back presses and outside touches cannot close, so the user
 * either accepts or leaves the app. onCreate inflates the layout, then calls initViews to look up
 * the views and initEvents to attach listeners to them; that order matters because the listeners
 * go on the looked-up views. Accepting runs the registered confirm callback and closes the dialog,
 * and refusing asks ActivityManagerUtil to quit the app. The agreement and privacy links open
 * YsxyActivity with a type extra.
 */
package com.cyvidex.coow.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cyvidex.coow.actsetting.YsxyActivity;
import com.cyvidex.mss.R;

public class PermissionDialog extends AlertDialog {

    private Context mContext;
    private TextView mContent;
    private TextView mConfirmBtn;
    private TextView mInfo;
    private TextView mAgreement;
    private TextView mPrivacy;
    private OnCertainButtonClickListener mOnCertainButtonClickListener;
    private OnCancelButtonClickListener mOnCancelButtonClickListener;
    /**
     * Shared by both link handlers; each click replaces it with a new Intent.
     */
    private Intent intent = null;
    private TextView tvRefuseOut;

    public interface OnCertainButtonClickListener {
        //按钮确定事件回调方法
        void onCertainButtonClick();
    }

    //cancel button click listener
    public interface OnCancelButtonClickListener {
        //按钮取消事件回调方法
        void onCancelButtonClick();
    }

    /**
     * The cancel flags are set before the dialog is shown, so outside touches and the back key do
     * not close it.
     */
    public PermissionDialog(Context context) {
        super(context, R.style.style_permission_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.mContext = context;
    }

    private void initEvents() {
        //确定事件
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional; the dialog closes whether or not one was registered.
                if (mOnCertainButtonClickListener != null) {
                    mOnCertainButtonClickListener.onCertainButtonClick();
                }
                dismiss();
            }
        });
        //拒绝并退出
        tvRefuseOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtil.Companion.getInstance().quitApp();
            }
        });
        //用户协议
        mAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //User Agreement
                intent = new Intent(mContext, YsxyActivity.class);
                // The type extra tells YsxyActivity which document to show: "2" here for the
                // agreement and "1" in the privacy handler.
                intent.putExtra("type", "2");
                mContext.startActivity(intent);
            }
        });
        //隐私政策
        mPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Privacy policy
                intent = new Intent(mContext, YsxyActivity.class);
                intent.putExtra("type", "1");
                mContext.startActivity(intent);
            }
        });
    }

    private void initViews() {
        mContent = findViewById(R.id.permission_dialog_content);
        mConfirmBtn = findViewById(R.id.dialog_confirm_btn);
        mInfo = findViewById(R.id.info_text);
        mAgreement = findViewById(R.id.agreement_button);//User policy
        mPrivacy = findViewById(R.id.privacy_button);//Privacy policy
        tvRefuseOut = findViewById(R.id.tv_refuseout);
        // The label is set from HTML so it is drawn underlined, like a link.
        tvRefuseOut.setText(Html.fromHtml("<u>拒绝并退出</u>"));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_dialog_layout);
        initViews();
        initEvents();
    }

    /**
     * set cancel button click listener
     */
    public void setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        mOnCancelButtonClickListener = onCancelButtonClickListener;
    }

    /**
     * set certain button click listener
     */
    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        mOnCertainButtonClickListener = listener;
    }
}
