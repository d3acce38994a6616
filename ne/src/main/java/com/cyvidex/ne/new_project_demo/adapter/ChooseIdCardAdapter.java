/*
 * Lists ID card entries with a single-choice marker, tracking the chosen row in check by its
 * position, with -1 meaning none. The edit icon opens an UpdateVisitorDialog from the bottom of
 * the screen. Its commit button sends the edited fields to CommonInterface.updateIdCard and
 * redraws on success. Its delete button removes the row from the local list and shifts check so it
 * still points at the same entry. getCheckModel reads the entry at check, so a row must be chosen
 * through setCheck first.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.dialog.UpdateVisitorDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import java.util.List;

public class ChooseIdCardAdapter extends BaseAdapter<IdCardModel> {

    /**
     * The value is -1 when no row is chosen; otherwise it is an index into getAllDatas().
     */
    private int check = -1;

    public ChooseIdCardAdapter(Context context, List<IdCardModel> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, final IdCardModel data) {
        ImageView ivCheck = (ImageView) holder.getView(R.id.iv_check);
        TextView tvCardNum = (TextView) holder.getView(R.id.tv_card_num);
        tvCardNum.setText(data.getCard_num());
        // The typeface is loaded from assets on every bind. createFromAsset throws if
        // fonts/DINPro-Medium.ttf is not among the app's assets.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DINPro-Medium.ttf");
        tvCardNum.setTypeface(typeface);
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_phone, data.getPhone());
        // The marker is set from the holder's position at bind time, so changes to check show only
        // after a redraw.
        if (check == holder.getAdapterPosition())
            ivCheck.setImageResource(R.drawable.selected);
        else
            ivCheck.setImageResource(R.drawable.not_selected);
        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter to be built with an AppCompatActivity context,
                // since the dialog is shown through its support fragment manager.
                AppCompatActivity activity = (AppCompatActivity) mContext;
                if (!Utils.isFastClick()) {
                    UpdateVisitorDialog updateVisitorDialog = UpdateVisitorDialog.newInstance(data);
                    updateVisitorDialog
                            .setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
                                @Override
                                public void onItemClick(View view, final BaseNiceDialog dialog) {
                                    if (view.getId() == R.id.tv_commit) {
                                        // The model is read back from the dialog at commit time,
                                        // so the request carries the values as the user edited
                                        // them.
                                        IdCardModel idCardModel = updateVisitorDialog.getIdCardModel();

                                        CommonInterface.updateIdCard(idCardModel.getId(), idCardModel.getCard_num(), idCardModel.getName(), idCardModel.getPhone(), new AppRequestCallback<BaseActModel>() {
                                            @Override
                                            protected void onSuccess(SDResponse sdResponse) {
                                                if (actModel.isOk()) {
                                                    // On success the list redraws and the dialog closes.
                                                    // On failure the dialog stays open and the server's
                                                    // message is shown.
                                                    notifyDataSetChanged();
                                                    dialog.dismiss();
                                                } else
                                                    SDToast.showToast(actModel.getMsg());
                                            }
                                        });
                                    } else if (view.getId() == R.id.tv_delete) {
                                        // Deleting is local only; this branch sends no request.
                                        int pos = holder.getAdapterPosition();
                                        getAllDatas().remove(pos);
                                        // This keeps check on the same entry. With check 3,
                                        // deleting row 1 gives 2, deleting row 3 gives -1, and
                                        // deleting row 5 leaves 3.
                                        if (check == pos)
                                            check = -1;
                                        else if (check > pos)
                                            check--;
                                        notifyDataSetChanged();
                                        dialog.dismiss();
                                    }

                                }
                            });
                    updateVisitorDialog.setShowBottom(true)
                            .show(activity.getSupportFragmentManager());
                }
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_idcard_list;
    }

    /**
     * Every row is redrawn so the previous marker is cleared when the new one is drawn.
     */
    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

    /**
     * Callers must first make sure getCheck() is not -1, because get(-1) on a list throws
     * IndexOutOfBoundsException.
     */
    public IdCardModel getCheckModel() {
        return getAllDatas().get(getCheck());
    }

    public int getCheck() {
        return check;
    }
}
