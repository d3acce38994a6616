/*
 * Shows a dialog with a close icon that dismisses it and a go icon that passes the tapped view and
 * the dialog to the listener from setDialogClickListener, so that listener must be set before the
 * go icon is tapped.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;

public class GoFaceDialog extends BaseNiceDialog{
    CarTypeDialog.OnDialogClickListener dialogClickListener;
    public static GoFaceDialog newInstance() {
        GoFaceDialog dialog = new GoFaceDialog();
        return dialog;
    }

    public void setDialogClickListener(CarTypeDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_go_face;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        holder.setOnClickListener(R.id.iv_go, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog stays open; the listener receives it so it can dismiss it if needed.
                dialogClickListener.onItemClick(v,dialog);
            }
        });

    }
}
