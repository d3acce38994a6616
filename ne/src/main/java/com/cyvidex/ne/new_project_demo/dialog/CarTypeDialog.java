package com.cyvidex.ne.new_project_demo.dialog;

import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;

/**
 * Bottom sheet for picking the vehicle type: large car, small car, large and small new-energy
 * car. The tapped item (a TextView whose id names the type) goes to the listener, which reads its
 * text and id and dismisses the dialog. Cancel just closes.
 */
public class CarTypeDialog extends BaseNiceDialog {

    private OnDialogClickListener dialogClickListener;

    public static CarTypeDialog newInstance() {
        return new CarTypeDialog();
    }

    public void setDialogClickListener(OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_car_type;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        setShowBottom(true);
        View.OnClickListener itemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) {
                    dialogClickListener.onItemClick(v, dialog);
                } else {
                    dialog.dismiss();
                }
            }
        };
        holder.setOnClickListener(R.id.tv_big, itemListener);
        holder.setOnClickListener(R.id.tv_small, itemListener);
        holder.setOnClickListener(R.id.tv_big_new, itemListener);
        holder.setOnClickListener(R.id.tv_small_new, itemListener);
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Also used by the other NiceDialogs of the app (visitor, face, visibility dialogs) to report
     * a tapped view together with the dialog it belongs to.
     */
    public interface OnDialogClickListener {
        void onItemClick(View view, BaseNiceDialog dialog);
    }
}
