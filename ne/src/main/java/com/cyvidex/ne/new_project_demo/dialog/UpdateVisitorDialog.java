/*
 * Shows a visitor's name, phone and card number in editable fields and lets the caller read the
 * edited values back. newInstance stores the model in the arguments, and convertView reads it
 * back, fills the three fields and wires the buttons. Commit and delete are both passed to the
 * listener set through setDialogClickListener, so that listener should be set before either button
 * is tapped. Each clear icon empties its own field, and cancel dismisses the dialog.
 * getIdCardModel reads the fields that convertView assigns, so it works only after the view has
 * been built.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;

public class UpdateVisitorDialog extends BaseNiceDialog {
    /**
     * Receives both the commit and the delete taps; the listener gets the tapped view and can tell
     * the two apart by its id.
     */
    CarTypeDialog.OnDialogClickListener dialogClickListener;
    IdCardModel idCardModel;
    EditText etName;
    EditText etPhone;
    EditText etNum;

    public UpdateVisitorDialog() {
    }

    public static UpdateVisitorDialog newInstance(IdCardModel idCardModel) {
        UpdateVisitorDialog dialog = new UpdateVisitorDialog();
        Bundle bundle = new Bundle();

        // The key "idCard" has to match the one read back in convertView.
        bundle.putSerializable("idCard", idCardModel);
        dialog.setArguments(bundle);
        return dialog;
    }
    public void setDialogClickListener(CarTypeDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
    @Override
    public int intLayoutId() {
        return R.layout.dialog_edit_visitor;
    }

    @Override
    public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
        // Commit and delete share one listener call; the view passed along is the only thing that
        // separates them.
        viewHolder.setOnClickListener(R.id.tv_commit, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                dialogClickListener.onItemClick(view, baseNiceDialog);
            }
        });
        viewHolder.setOnClickListener(R.id.tv_delete, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                dialogClickListener.onItemClick(view, baseNiceDialog);
            }
        });
        // The model is read here, after the buttons are wired and before the fields are filled, so
        // the fields start with its values.
        idCardModel = (IdCardModel) getArguments().getSerializable("idCard");
        etName = (EditText) viewHolder.getView(R.id.et_name);
        etPhone = (EditText) viewHolder.getView(R.id.et_phone);
        etNum = (EditText) viewHolder.getView(R.id.et_num);
        etName.setText(idCardModel.getName());
        etPhone.setText(idCardModel.getPhone());
        etNum.setText(idCardModel.getCard_num());
        viewHolder.setOnClickListener(R.id.iv_clear_name, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                etName.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.iv_clear_num, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                etNum.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.iv_clear_phone, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                etPhone.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.tv_cancel, new View
                .OnClickListener() {
            @Override
            public void
            onClick(View view) {
                dismiss();
            }
        });
    }

    public IdCardModel getIdCardModel() {
        // The edits are written into the same model instance that was passed in and that instance
        // is returned; if any field is empty, for example a blank phone, nothing is written and
        // null is returned.
        if (!"".equals(etName.getText().toString()) && !"".equals(etPhone.getText().toString()) && !"".equals(etNum.getText().toString())) {
            idCardModel.setName(etName.getText().toString());
            idCardModel.setPhone(etPhone.getText().toString());
            idCardModel.setCard_num(etNum.getText().toString());
            return idCardModel;
        } else {
            return null;
        }
    }
}
