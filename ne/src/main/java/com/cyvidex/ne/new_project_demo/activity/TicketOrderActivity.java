/*
 * Builds a ticket order screen: it reads a ticket model and sight id from the launch intent, shows
 * the ticket's name and refund terms, loads the user's saved ID cards and the ticket's dated
 * prices from the server, and lets the user pick a buyer, a date and a quantity before submitting.
 * The shared fields datePrice and num, together with the adapter's check index, decide the
 * displayed total and what is sent on submit. Server requests report back through callbacks that
 * fill idCardModels, specialList and selectDatePrice, so the click handlers work with whatever
 * data has arrived by then. Adding, editing and choosing visitors, and picking dates, each go
 * through a bottom dialog whose click or dismiss listener writes back into these fields and the
 * buyer panel.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.othershe.nicedialog.BaseNiceDialog;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.IdCardAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.OnItemClickListeners;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.dialog.AddVisitorDialog;
import com.cyvidex.ne.new_project_demo.dialog.BuyInfoDialog;
import com.cyvidex.ne.new_project_demo.dialog.CarTypeDialog;
import com.cyvidex.ne.new_project_demo.dialog.ChooseVisitorDialog;
import com.cyvidex.ne.new_project_demo.dialog.DateDialog;
import com.cyvidex.ne.new_project_demo.dialog.PayDialog;
import com.cyvidex.ne.new_project_demo.dialog.UpdateVisitorDialog;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.cyvidex.ne.new_project_demo.model.DatePrice;
import com.cyvidex.ne.new_project_demo.model.IdCardActModel;
import com.cyvidex.ne.new_project_demo.model.IdCardModel;
import com.cyvidex.ne.new_project_demo.model.NoteStyleActModel;
import com.cyvidex.ne.new_project_demo.model.TicketModel;
import com.cyvidex.ne.new_project_demo.utils.AmountUtils;
import com.cyvidex.ne.new_project_demo.utils.SDToast;
import com.cyvidex.ne.new_project_demo.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketOrderActivity extends BaseTitleActivity {
    @BindView(R.id.rv_id_card)
    RecyclerView rvIdCard;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.ll_input_info)
    LinearLayout llInputInfo;
    @BindView(R.id.tv_scene_name)
    TextView tvSceneName;
    @BindView(R.id.tv_refund_rule)
    TextView tvRefundRule;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.ll_visitor_info)
    LinearLayout llVisitorInfo;
    @BindView(R.id.tv_input_text)
    TextView tvInputText;
    /**
     * The adapter's check index records the chosen buyer: -1 means none, and submit refuses to
     * send while it is negative.
     */
    IdCardAdapter idCardAdapter;
    /**
     * Passed to the adapter and to the visitor chooser; the handlers below add cards to this list,
     * remove them from it and index into it with the adapter's check value.
     */
    List<IdCardModel> idCardModels = new ArrayList<>();
    TicketModel ticketModel;
    DateDialog dateDialog;
    /**
     * Replaced by the list the date dialog returns once prices load. Index 0 feeds the first day
     * slot and every later index writes to the second slot.
     */
    List<DatePrice> selectDatePrice = new ArrayList<>(2);
    /**
     * Per-date prices from the note style detail request, handed to the date dialog so it can
     * build its quick picks and calendar.
     */
    List<DatePrice> specialList = new ArrayList<>();
    /**
     * Currently chosen date and price. The total is computed from it and num, and its special_time
     * is sent as the order date. It stays null until the price request succeeds or a date is
     * picked.
     */
    DatePrice datePrice;
    /**
     * Read from the intent, 0 if absent, and only forwarded with the order request.
     */
    private int sight_id;
    private int noteId;

    /**
     * Launches the screen with the two extras that initView reads back under the same keys;
     * TicketModel has to be Serializable to go through putExtra here and come back through
     * getSerializableExtra.
     */
    public static void start(Context context, TicketModel ticketModel, int sight_id) {
        Intent intent = new Intent(context, TicketOrderActivity.class);
        intent.putExtra("ticketModel", ticketModel);
        intent.putExtra("sight_id", sight_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket_order;
    }

    @Override
    public void initView() {
        hideTitleLine();
        ticketModel = (TicketModel) getIntent().getSerializableExtra("ticketModel");
        sight_id = getIntent().getIntExtra("sight_id", 0);
        // A font loaded from the app assets is applied only to the quantity and card number text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINPro-Medium.ttf");
        tvNum.setTypeface(typeface);
        tvCardNum.setTypeface(typeface);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Cards scroll horizontally in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIdCard.setLayoutManager(linearLayoutManager);
        idCardAdapter = new IdCardAdapter(this, idCardModels);
        idCardAdapter.setOnItemClickListener(new OnItemClickListeners<IdCardModel>() {
            @Override
            public void onItemClick(ViewHolder holder, IdCardModel data, int position) {
                if (position == idCardAdapter.getCheck()) {
                    idCardAdapter.setCheck(-1);
                    llCardInfo.setVisibility(View.GONE);
                    llInputInfo.setVisibility(View.VISIBLE);
                } else {
                    tvName.setText(data.getName());
                    tvCardNum.setText(data.getCard_num());
                    tvPhone.setText(data.getPhone());
                    idCardAdapter.setCheck(position);
                    llCardInfo.setVisibility(View.VISIBLE);
                    llInputInfo.setVisibility(View.GONE);
                }
            }
        });
        rvIdCard.setAdapter(idCardAdapter);
        // Shows the ticket name in brackets, then two spaces, then the note name; names A and B
        // give "[A]  B".
        tvSceneName.setText("[" + ticketModel.getName() + "]" + "  " + ticketModel.getNote_name());
        // A refund value of 0 shows the refund-anytime label; any other value shows the
        // non-refundable label.
        if (ticketModel.getRefund() == 0) {
            tvRefundRule.setText("随时退");
        } else {
            tvRefundRule.setText("不可退");
        }
        // An official value of 0 appends the official-channel label after a slash, and other
        // values append the other-channels label. The spacing after the slash differs by one space
        // between the two.
        if (ticketModel.getOfficial() == 0) {
            tvRefundRule.append("  " + "/" + "   " + "官方");
        } else {
            tvRefundRule.append("  " + "/" + "  " + "其他途径");
        }
        // Starts the price request; the card list request below does not depend on it.
        initDatePrice();

        CommonInterface.getIdCardList(new AppRequestCallback<IdCardActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // The visitor area and the add-info prompt change only when at least one card
                // comes back, so a null or empty list leaves the view as laid out.
                if (actModel.getData().getList() != null) {
                    idCardModels.addAll(actModel.getData().getList());
                    if (idCardModels.size() > 0) {
                        idCardAdapter.notifyDataSetChanged();
                        llVisitorInfo.setVisibility(View.VISIBLE);
                        tvInputText.setText("添加信息");
                    }
                }
            }
        });
    }

    /**
     * Creates the date dialog up front, so the day slots and the more-days picker share one
     * instance, and then loads the per-date prices. On success the dialog receives the ticket and
     * the price list and chooses the quick-pick dates. This method renders those dates into the
     * two slots and preselects the first one.
     */
    private void initDatePrice() {
        dateDialog = DateDialog.newInstance();
        CommonInterface.getNoteStyleDetail(ticketModel.getNotestyle_id(), new AppRequestCallback<NoteStyleActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Nothing is rendered unless the response is ok, so datePrice stays null and the
                // add and subtract handlers skip the total.
                if (actModel.isOk()) {
                    specialList.addAll(actModel.getData().getResultmap().getList());
                    dateDialog.initData(ticketModel, specialList);
                    // This reference comes from the dialog and replaces the empty list assigned
                    // when the field was declared.
                    selectDatePrice = dateDialog.getSelectDatePrice();
                    for (int i = 0; i < selectDatePrice.size(); i++) {
                        try {
                            // Each date creates its own Calendar and formatter. The current time
                            // is compared with the ticket's start and end dates, parsed as
                            // yyyy-MM-dd, which puts them at midnight.
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat ft = new SimpleDateFormat ("yyyy-MM-dd");
                            if (i == 0) {
                                // The today prefix is added only when now is after the start
                                // date's midnight and before the end date's midnight.
                                // substring(5,10) keeps the MM-dd part of a yyyy-MM-dd value, so
                                // special_time needs at least ten characters or substring throws.
                                if (calendar.getTime().before(ft.parse(ticketModel.getEnd_time())) && ft.parse(ticketModel.getStart_time()).before(calendar.getTime())) {
                                    tvDay1.setText("今天" + selectDatePrice.get(i).getSpecial_time().substring(5,10));
                                } else {
                                    tvDay1.setText(selectDatePrice.get(i).getSpecial_time().substring(5,10));
                                }
                                tvPrice1.setText("￥" + selectDatePrice.get(i).getPrice());
                                // The first date becomes the current choice, its slot is marked
                                // selected and the dialog is given the same value, so screen and
                                // picker start in agreement.
                                datePrice = selectDatePrice.get(0);
                                llDay1.setSelected(true);
                                dateDialog.setDate(datePrice);
                            } else {
                                // The second slot is made visible only when a second date exists.
                                // It uses the tomorrow prefix under the same in-range test as the
                                // first slot.
                                llDay2.setVisibility(View.VISIBLE);
                                if (calendar.getTime().before(ft.parse(ticketModel.getEnd_time())) && ft.parse(ticketModel.getStart_time()).before(calendar.getTime())) {
                                    tvDay2.setText("明天" + selectDatePrice.get(i).getSpecial_time().substring(5,10));
                                } else {
                                    tvDay2.setText(selectDatePrice.get(i).getSpecial_time().substring(5,10));
                                }
                                tvPrice2.setText("￥" + selectDatePrice.get(i).getPrice());
                            }
                        } catch (ParseException e) {
                            // A date that fails to parse is printed and the loop moves on to the
                            // next entry.
                            e.printStackTrace();
                        }
                    }
                    // The total is num times the chosen price through AmountUtils.mul; with num at
                    // its starting value of 1 it equals the first date's price.
                    tvTotalPrice.setText("" + AmountUtils.mul(num, datePrice.getPrice()));
                }
            }
        });
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * Single dispatcher for every bound click. A new button needs both its id in this annotation
     * and a case below.
     */
    @OnClick({R.id.card_more, R.id.ll_day1, R.id.ll_day2, R.id.tv_edit, R.id.tv_delete, R.id.tv_buy_info, R.id.ll_more_day, R.id.view_add, R.id.view_sub, R.id.ll_input_info, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day1:
                // Before prices load the list is empty and the tap is ignored.
                if (selectDatePrice.isEmpty()) {
                    break;
                }
                // The first slot's DatePrice becomes current and is pushed to the date dialog so
                // the picker opens on it, and the highlight moves to this slot.
                datePrice = selectDatePrice.get(0);
                dateDialog.setDate(datePrice);
                llDay1.setSelected(true);
                llDay2.setSelected(false);
                break;
            case R.id.ll_day2:
                // Same as the first slot, but for the date at index 1.
                datePrice = selectDatePrice.get(1);
                dateDialog.setDate(datePrice);
                llDay2.setSelected(true);
                llDay1.setSelected(false);
                break;
            case R.id.card_more:
                // The chooser gets the card list and the current check index so it can open with
                // the same card highlighted.
                final ChooseVisitorDialog chooseVisitorDialog = ChooseVisitorDialog.newInstance(idCardModels, idCardAdapter.getCheck());
                chooseVisitorDialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
                    @Override
                    public void onItemClick(View view, BaseNiceDialog dialog) {
                        if (view.getId() == R.id.tv_commit) {
                            // The selection index is copied back from the chooser and the
                            // buyer panel shows the chosen card. The dismiss listener then
                            // refreshes the list so the highlighted card matches.
                            int check = chooseVisitorDialog.getCheck();
                            idCardAdapter.setCheck(check);
                            if (check >= 0 && check < idCardModels.size()) {
                                IdCardModel checked = idCardModels.get(check);
                                tvName.setText(checked.getName());
                                tvCardNum.setText(checked.getCard_num());
                                tvPhone.setText(checked.getPhone());
                                llCardInfo.setVisibility(View.VISIBLE);
                                llInputInfo.setVisibility(View.GONE);
                            } else {
                                llCardInfo.setVisibility(View.GONE);
                                llInputInfo.setVisibility(View.VISIBLE);
                            }
                        } else if (view.getId() == R.id.tv_add) {
                            // Add goes through the same flow as tapping the input panel; the
                            // chooser itself is dismissed after any click, while addVisitor opens
                            // its own dialog.
                            addVisitor();
                        }
                        dialog.dismiss();
                    }
                });
                chooseVisitorDialog.setDismissListener(new PayDialog.OnPayDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        idCardAdapter.notifyDataSetChanged();
                    }
                });
                chooseVisitorDialog.setShowBottom(true).show(getSupportFragmentManager());
                break;
            case R.id.ll_input_info:
                addVisitor();
                break;
            case R.id.tv_delete:
                // Removes the card at the check index from the local list only, with no server
                // call in this branch, and then clears the selection.
                idCardModels.remove(idCardAdapter.getCheck());
                idCardAdapter.setCheck(-1);
                llCardInfo.setVisibility(View.GONE);
                llInputInfo.setVisibility(View.VISIBLE);
                // When the last card is gone, the prompt switches to the nothing-entered label and
                // the visitor area is hidden.
                if (idCardModels.size() == 0) {
                    tvInputText.setText("尚未录入信息");
                    llVisitorInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_edit:
                if (!Utils.isFastClick()) {
                    // Editing works on the adapter's checked model and opens only when
                    // Utils.isFastClick returns false.
                    final UpdateVisitorDialog updateVisitorDialog = UpdateVisitorDialog.newInstance(idCardAdapter.getCheckModel());
                    updateVisitorDialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
                        @Override
                        public void onItemClick(View view, BaseNiceDialog dialog) {
                            if (view.getId() == R.id.tv_commit) {
                                // The edited model is sent to the server. The list is refreshed,
                                // the buyer panel updated and the dialog closed only on an ok
                                // response; otherwise the error message is shown as a toast and
                                // the dialog stays open.
                                IdCardModel idCardModel = updateVisitorDialog.getIdCardModel();
                                CommonInterface.updateIdCard(idCardModel.getId(), idCardModel.getCard_num(), idCardModel.getName(),
                                        idCardModel.getPhone(), new AppRequestCallback<BaseActModel>() {
                                            @Override
                                            protected void onSuccess(SDResponse resp) {
                                                if (actModel.isOk()) {
                                                    idCardAdapter.notifyDataSetChanged();
                                                    tvName.setText(idCardModel.getName());
                                                    tvCardNum.setText(idCardModel.getCard_num());
                                                    tvPhone.setText(idCardModel.getPhone());
                                                    dialog.dismiss();
                                                } else {
                                                    SDToast.showToast(actModel.getMsg());
                                                }
                                            }
                                        });
                            } else if (view.getId() == R.id.tv_delete) {
                                // Deleting from the edit dialog repeats the local removal of the
                                // delete button and then closes the dialog.
                                idCardModels.remove(idCardAdapter.getCheck());
                                idCardAdapter.setCheck(-1);
                                llCardInfo.setVisibility(View.GONE);
                                llInputInfo.setVisibility(View.VISIBLE);
                                if (idCardModels.size() == 0) {
                                    tvInputText.setText("尚未录入信息");
                                    llVisitorInfo.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        }
                    });
                    updateVisitorDialog.setShowBottom(true).show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_buy_info:
                // Purchase info is looked up by the ticket's note style id.
                BuyInfoDialog.newInstance(ticketModel.getNotestyle_id()).setShowBottom(true).show(getSupportFragmentManager());
                break;
            case R.id.ll_more_day:
                if (!Utils.isFastClick()) {
                    // Shows the same dialog instance created in initDatePrice. The dismiss
                    // listener is set on each opening and is what writes the picked date back.
                    dateDialog.setShowBottom(true).show(getSupportFragmentManager());
                    dateDialog.setOnDismissListener(new PayDialog.OnPayDialogDismissListener() {
                        @Override
                        public void onDismiss() {
                            // A picked date replaces the text of whichever quick slot is
                            // highlighted: the first if llDay1 is selected, otherwise the second.
                            // The total is then recomputed; a null pick leaves everything
                            // unchanged.
                            if (dateDialog.getDatePrice() != null) {
                                datePrice = dateDialog.getDatePrice();
                                if (llDay1.isSelected()) {
                                    tvDay1.setText(datePrice.getSpecial_time().substring(5,10));
                                    tvPrice1.setText("￥" + datePrice.getPrice());
                                } else {
                                    tvDay2.setText(datePrice.getSpecial_time().substring(5,10));
                                    tvPrice2.setText("￥" + datePrice.getPrice());
                                }
                                tvTotalPrice.setText("" + AmountUtils.mul(num, datePrice.getPrice()));
                            }
                        }
                    });
                }
                break;
            case R.id.view_add:
                // The quantity goes up by one with each tap. The total follows num times price, so
                // going from 2 to 3 at a price of 50 shows 150, and it updates only once a date
                // price is known.
                num++;
                tvNum.setText("" + num);
                if (datePrice != null) {
                    tvTotalPrice.setText("" + AmountUtils.mul(num, datePrice.getPrice()));
                }
                break;
            case R.id.view_sub:
                // Quantity stays at 1 or above; at 1 the tap only rewrites the same text and
                // total.
                if (num > 1) {
                    num--;
                }
                tvNum.setText(num + "");
                if (datePrice != null) {
                    tvTotalPrice.setText("" + AmountUtils.mul(num, datePrice.getPrice()));
                }
                break;
            case R.id.tv_submit:
                if (!Utils.isFastClick()) {
                    // Submit needs a checked buyer; a negative check index shows the choose-buyer
                    // toast instead.
                    if (idCardAdapter.getCheck() < 0) {
                        SDToast.showToast("请选择购票人");
                    } else {
                        // Sends the constant 2, the computed total, the quantity, the buyer card's
                        // id, the ticket's type, note id and note style id, the chosen date string
                        // and the sight id.
                        CommonInterface.addTicketOrder(2, AmountUtils.mul(num, datePrice.getPrice()), num, idCardAdapter.getCheckModel().getId(),
                                ticketModel.getType(), ticketModel.getNote_id(), ticketModel.getNotestyle_id(), datePrice.getSpecial_time(),
                                sight_id, new AppRequestCallback<BaseActModel>() {
                                    @Override
                                    protected void onSuccess(SDResponse resp) {
                                        if (actModel.isOk()) {
                                            try {
                                                // The order id is read from data.res in the raw
                                                // response and passed to the detail screen. This
                                                // screen then finishes so it is no longer on the
                                                // back stack.
                                                JSONObject resultObj = new JSONObject(resp.getResult());
                                                JSONObject data = resultObj.getJSONObject("data");
                                                TicketOrderDetailActivity.start(TicketOrderActivity.this, data.getInt("res"));
                                                finish();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            SDToast.showToast(actModel.getMsg());
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    /**
     * 添加游客
     */
    private void addVisitor() {
        // Opens the add-visitor dialog only when Utils.isFastClick returns false.
        if (!Utils.isFastClick()) {
            final AddVisitorDialog addVisitorDialog = AddVisitorDialog.newInstance();
            addVisitorDialog.setDialogClickListener(new CarTypeDialog.OnDialogClickListener() {
                @Override
                public void onItemClick(View view, BaseNiceDialog dialog) {
                    // A null model from the dialog means the form is incomplete. The fill-in-all
                    // toast is shown and the dialog stays open.
                    if (addVisitorDialog.getIdCardModel() != null) {
                        final IdCardModel idCardModel = addVisitorDialog.getIdCardModel();
                        // Binds the card on the server first. The local list gets it only after an
                        // ok response that carries the new idcard_id, so each card added here has
                        // its server id set.
                        CommonInterface.bindIdCard(idCardModel.getCard_num(), idCardModel.getName(), idCardModel.getPhone(), new AppRequestCallback<BaseActModel>() {
                            @Override
                            protected void onSuccess(SDResponse resp) {
                                if (actModel.isOk()) {
                                    try {
                                        JSONObject resultObj = new JSONObject(resp.getResult());
                                        JSONObject data = resultObj.getJSONObject("data");
                                        idCardModel.setId(data.getInt("idcard_id"));
                                        idCardModels.add(idCardModel);
                                        // The new card becomes the checked one at the end of the
                                        // list; with two existing cards it gets index 2, and the
                                        // buyer panel and visitor area switch to show it.
                                        idCardAdapter.setCheck(idCardModels.size() - 1);
                                        tvName.setText(idCardModel.getName());
                                        tvCardNum.setText(idCardModel.getCard_num());
                                        tvPhone.setText(idCardModel.getPhone());
                                        llCardInfo.setVisibility(View.VISIBLE);
                                        llInputInfo.setVisibility(View.GONE);
                                        llVisitorInfo.setVisibility(View.VISIBLE);
                                        dialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    SDToast.showToast(actModel.getMsg());
                                }
                            }
                        });
                    } else {
                        SDToast.showToast("请填写完整");
                    }
                }
            });
            addVisitorDialog
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Quantity starts at 1 and is the multiplier in every total. Although declared last, it is
     * initialised with the instance like the other fields, before any handler runs.
     */
    private int num = 1;
}
