/*
 * Shows the visitors in a RecyclerView, highlights one through ChooseIdCardAdapter, and lets the
 * caller read the pick back with getCheck. newInstance passes the list by reference, while the
 * starting pick travels as an argument. convertView reads that argument, so any earlier pick is
 * replaced each time the view is built. Commit and add share one handler that forwards the tapped
 * view. Dismissing notifies the dismiss listener after the base class has run.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.ChooseIdCardAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing the user's visitors to pick the ticket buyer from. It works on the
 * caller's own list, so edits and deletions made here show in the caller too. Commit and add hand
 * the clicked view to the listener; getCheck gives the picked position (-1 for none).
 */
public class ChooseVisitorDialog extends BaseNiceDialog {
    CarTypeDialog.OnDialogClickListener dialogClickListener;
    PayDialog.OnPayDialogDismissListener dismissListener;
    /**
     * newInstance replaces this with the caller's list. The empty default remains only when the
     * dialog is made with the plain constructor, e.g. when the system recreates it.
     */
    List<IdCardModel> idCardModels = new ArrayList<>();
    ChooseIdCardAdapter chooseIdCardAdapter;
    /**
     * -1 means no pick. The field holds a value between convertView and getCheck, so one exists
     * even before the adapter is built.
     */
    private int check = -1;

    public ChooseVisitorDialog() {
    }

    public static ChooseVisitorDialog newInstance(List<IdCardModel> idCardModels, int check) {
        ChooseVisitorDialog dialog = new ChooseVisitorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("check", check);
        dialog.setArguments(bundle);
        dialog.idCardModels = idCardModels;
        return dialog;
    }

    public void setDialogClickListener(CarTypeDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void setDismissListener(PayDialog.OnPayDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_visitor;
    }

    @Override
    public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
        // The default of -1 applies when no "check" argument was stored.
        check = getArguments().getInt("check", -1);
        RecyclerView rv = viewHolder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        chooseIdCardAdapter = new ChooseIdCardAdapter(getActivity(), idCardModels);
        chooseIdCardAdapter.setCheck(check);
        chooseIdCardAdapter.setOnItemClickListener(new OnItemClickListeners<IdCardModel>() {
            @Override
            public void onItemClick(com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder holder, IdCardModel data, int position) {
                // Only the adapter's pick changes here; the dialog's own field catches up in
                // getCheck.
                chooseIdCardAdapter.setCheck(position);
            }
        });
        rv.setAdapter(chooseIdCardAdapter);
        // tv_commit and tv_add share this handler; the listener tells them apart by the view it
        // receives.
        View.OnClickListener toListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onItemClick(view, baseNiceDialog);
                }
            }
        };
        viewHolder.setOnClickListener(R.id.tv_commit, toListener);
        viewHolder.setOnClickListener(R.id.tv_add, toListener);
        viewHolder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The picked position in the list, or -1 when none is picked.
     */
    public int getCheck() {
        // Once the view is built, the adapter's pick wins. E.g. with a list of 3 and an adapter
        // pick of 3 left after a deletion, getCheck returns -1.
        if (chooseIdCardAdapter != null) {
            check = chooseIdCardAdapter.getCheck();
        }
        // A deleted row may leave the pick past the end of the list.
        return check < idCardModels.size() ? check : -1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class runs first, then the listener, which fires on every dismissal, close
        // button and cancel included.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
