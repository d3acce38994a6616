/*
 * Shows a form for a new visitor's name, phone and ID number, with a clear button beside each
 * field and cancel and commit buttons. Commit does not read the fields itself; it passes the
 * tapped view and the dialog to the listener, which then calls getIdCardModel. The three EditText
 * fields are set in convertView and read later by getIdCardModel.
 */
package com.cyvidex.ne.new_project_demo.dialog;

import android.view.View;
import android.widget.EditText;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;

/**
 * Dialog for entering a new visitor's name, phone and ID card number. Commit hands the dialog to
 * the listener, which reads the entry through getIdCardModel.
 */
public class AddVisitorDialog extends BaseNiceDialog {
    /**
     * Uses CarTypeDialog's listener type; when it is left null, commit does nothing.
     */
    CarTypeDialog.OnDialogClickListener dialogClickListener;
    /**
     * Set in convertView, so these fields are null until the view is built and getIdCardModel
     * would fail before then.
     */
    EditText etName;
    EditText etPhone;
    EditText etNum;

    public AddVisitorDialog() {
    }

    public static AddVisitorDialog newInstance() {
        return new AddVisitorDialog();
    }

    public void setDialogClickListener(CarTypeDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_add_visitor;
    }

    @Override
    public void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
        etName = (EditText) viewHolder.getView(R.id.et_name);
        etPhone = (EditText) viewHolder.getView(R.id.et_phone);
        etNum = (EditText) viewHolder.getView(R.id.et_num);
        // The dialog is passed on so the listener can dismiss it; this handler never dismisses.
        viewHolder.setOnClickListener(R.id.tv_commit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onItemClick(view, baseNiceDialog);
                }
            }
        });
        viewHolder.setOnClickListener(R.id.iv_clear_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.iv_clear_num, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etNum.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.iv_clear_phone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setText("");
            }
        });
        viewHolder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A new model (id 0 until the server binds it) when all three fields are filled, else null.
     * Call only after convertView has run.
     */
    public IdCardModel getIdCardModel() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String num = etNum.getText().toString().trim();
        // The fields are trimmed first, so a field of only spaces counts as empty; e.g. a name of
        // "  " gives null and no model.
        if ("".equals(name) || "".equals(phone) || "".equals(num)) {
            return null;
        }
        // Card_num takes the ID field; the phone and number get no format check.
        IdCardModel idCardModel = new IdCardModel();
        idCardModel.setName(name);
        idCardModel.setPhone(phone);
        idCardModel.setCard_num(num);
        return idCardModel;
    }
}
