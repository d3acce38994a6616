/*
 * Lets the user pick one of three visibility options, coded 1, 2 and 3, by tapping a row, which
 * moves the check icon to that row. The starting choice comes from the argument given to
 * newInstance, and convertView marks it. Each row tap updates is_pub and sets all three icons. The
 * confirm button hands the dialog to the listener, which reads the choice through getIs_pub; the
 * close button only dismisses.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;

public class WhoCanSeeDialog extends BaseNiceDialog {
    CarTypeDialog.OnDialogClickListener dialogClickListener;
    /**
     * Holds -1 until convertView replaces it with the argument; getIs_pub returns the current
     * choice.
     */
    private int is_pub = -1;

    public WhoCanSeeDialog() {
    }

    public static WhoCanSeeDialog newInstance(int is_pub) {
        WhoCanSeeDialog dialog = new WhoCanSeeDialog();
        Bundle bundle = new Bundle();

        bundle.putInt("is_pub", is_pub);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setDialogClickListener(CarTypeDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_can_see;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        final ImageView ivPublic = (ImageView) holder.getView(R.id.iv_public);
        final ImageView ivFriend = (ImageView) holder.getView(R.id.iv_friend);
        final ImageView ivSecret = (ImageView) holder.getView(R.id.iv_secret);
        // The starting pass only sets the check on the chosen row and leaves the other icons as
        // the layout draws them; any value other than 1, 2 or 3 marks no row.
        is_pub = getArguments().getInt("is_pub");
        if (is_pub == 1) {
            ivPublic.setImageResource(R.drawable.ic_pay_check);
        } else if (is_pub == 2) {
            ivFriend.setImageResource(R.drawable.ic_pay_check);
        } else if (is_pub == 3) {
            ivSecret.setImageResource(R.drawable.ic_pay_check);
        }
        // Close dismisses without calling the listener, so the choice is dropped.
        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm does not dismiss on its own; the listener gets the dialog and decides.
        holder.setOnClickListener(R.id.iv_confirm, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogClickListener.onItemClick(view, dialog);
            }
        });
        // Each row handler sets all three icons, so exactly one stays checked after any tap.
        holder.setOnClickListener(R.id.ll_public, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_pub = 1;
                ivPublic.setImageResource(R.drawable.ic_pay_check);
                ivFriend.setImageResource(R.drawable.ic_pay_uncheck);
                ivSecret.setImageResource(R.drawable.ic_pay_uncheck);
            }
        });
        holder.setOnClickListener(R.id.ll_friend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_pub = 2;
                ivPublic.setImageResource(R.drawable.ic_pay_uncheck);
                ivFriend.setImageResource(R.drawable.ic_pay_check);
                ivSecret.setImageResource(R.drawable.ic_pay_uncheck);
            }
        });
        holder.setOnClickListener(R.id.ll_secret, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_pub = 3;
                ivPublic.setImageResource(R.drawable.ic_pay_uncheck);
                ivFriend.setImageResource(R.drawable.ic_pay_uncheck);
                ivSecret.setImageResource(R.drawable.ic_pay_check);
            }
        });


    }

    /**
     * Returns the argument value, or the last row tapped, once convertView has run.
     */
    public int getIs_pub() {
        return is_pub;
    }
}
