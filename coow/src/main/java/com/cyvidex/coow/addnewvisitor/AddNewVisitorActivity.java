/*
 * Builds a visitor invitation from one main visitor, up to ten companions, a visit time, a
 * duration and a reason. Visitors come from AddPersonActivity through onActivityResult, each as a
 * serialized VisitorBean under "bean" with result code 101. A time popup and one shared list popup
 * fill the other fields. selectedType tells the list popup's confirm handler which field to fill.
 * Save checks four text fields in a fixed order, then calls presenter.submitVisitors with the main
 * visitor first, followed by the companions.
 */
package com.cyvidex.coow.addnewvisitor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.cyvidex.coow.addperson.AddPersonActivity;
import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.constant.Constants;
import com.cyvidex.coow.utils.MyLayoutManager;
import com.cyvidex.coow.utils.PopupDate;
import com.cyvidex.coow.utils.PopupUtil;
import com.cyvidex.mss.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发起访客邀约页面
 */
public class AddNewVisitorActivity extends BaseTitleActivity
        <AddNewVisitorPresenter> implements AddNewVisitorView {

    /**
     * These request codes tell apart the two AddPersonActivity launches. Both launches expect
     * result code 101.
     */
    public static int REQUEST_CODE_ADD_PERSON = 100;
    public static int REQUEST_CODE_ADD_VISITOR = 99;

    @BindView(R.id.tv_addperson)
    TextView tvAddPerson;
    @BindView(R.id.tv_timearea)
    TextView tvTimeArea;
    @BindView(R.id.tv_visitor_reason)
    TextView tvVisitorReason;
    @BindView(R.id.tv_addsxperson)
    TextView tvAddsxPerson;
    @BindView(R.id.tv_selecttime)
    TextView tvSelectTime;
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.layout_reason)
    RelativeLayout layoutReason;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.layout_timearea)
    RelativeLayout layoutTimeArea;
    @BindView(R.id.layout_person)
    RelativeLayout layoutPerson;
    @BindView(R.id.btn_save)
    Button btnSave;
    private AddNewVisitorAdapter visitorAdapter;
    /**
     * 1 means the popup is picking a visit reason, 0 the visit duration. Confirm writes the pick
     * into that type's field.
     */
    private int selectedType = 0;
    /**
     * visitType is never changed here, so every submit sends 2.
     */
    private int visitType = 2;
    /**
     * reasonCode stays "0" until a reason is confirmed. The reason text and this code are set
     * together, so once Save's reason check passes, the code has been set.
     */
    private String reasonCode = "0";
    private PopupUtil popupUtil;
    private PopupDate popupDate;
    /**
     * The pattern has minute precision with no seconds. Times set here and on submit use this
     * text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Calendar calendar = Calendar.getInstance();
    /**
     * person starts as a blank bean and is replaced by the bean returned from AddPersonActivity.
     * It is always first in the submitted list.
     */
    private VisitorBean person;
    private List<VisitorBean> visitors;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_visitor;
    }

    @Override
    protected AddNewVisitorPresenter createPresenter() {
        return new AddNewVisitorPresenter(this);
    }

    @Override
    protected void initView() {
        // The adapter is fed this same list on each add and delete, so visitors is the single
        // record of the companions.
        visitors = new ArrayList<>();
        person = new VisitorBean();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both popups are created here and reused. Each one's dismiss listener hides viewCover,
        // which the show methods make visible.
        popupUtil = new PopupUtil(this, reasonPickListener);
        popupUtil.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewCover.setVisibility(View.GONE);
            }
        });

        popupDate = new PopupDate(this, datePickListener);
        popupDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewCover.setVisibility(View.GONE);
            }
        });

        // The time field is prefilled with the current time, so it starts non-empty before any
        // pick.
        tvSelectTime.setText(dateFormat.format(calendar.getTime()));
        MyLayoutManager myLayoutManager = new MyLayoutManager(this);
        myLayoutManager.setScrollEnabled(false);
        recycle_list.setLayoutManager(myLayoutManager);

        // The adapter starts with its own empty list. visitors is handed to it only on the first
        // add or delete.
        visitorAdapter = new AddNewVisitorAdapter(new ArrayList<>());
        visitorAdapter.setOnDeleteListener(new AddNewVisitorAdapter.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Deleting a row first removes it from visitors, then rebinds all rows. The titles
                // then renumber; for example, deleting companion 1 of 3 leaves rows titled 1 and
                // 2. The add link reappears because the count is now below ten.
                visitors.remove(position);
                visitorAdapter.setNewInstance(visitors);
                visitorAdapter.notifyDataSetChanged();
                tvAddsxPerson.setVisibility(View.VISIBLE);
            }
        });
        recycle_list.setAdapter(visitorAdapter);
    }


    @Override
    protected String getTitleText() {
        return "发起访客邀约";
    }

    @OnClick({R.id.tv_addsxperson, R.id.layout_person, R.id.layout_time,
            R.id.layout_timearea, R.id.layout_reason, R.id.btn_save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_addsxperson:
                intent = new Intent(this, AddPersonActivity.class);
                // Type 1 asks for a companion. For the main visitor, type 0 means a new entry and
                // type 9 means editing the current bean passed in.
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE_ADD_VISITOR);
                break;
            case R.id.layout_reason:
                selectedType = 1;
                showReasonPopup(selectedType);
                break;
            case R.id.layout_time:
                showDatePopup();
                break;
            case R.id.layout_timearea:
                selectedType = 0;
                showReasonPopup(selectedType);
                break;
            case R.id.layout_person:
                intent = new Intent(this, AddPersonActivity.class);
                // The main visitor counts as chosen when its shown name is non-empty.
                if (!TextUtils.isEmpty(tvAddPerson.getText().toString())) {
                    intent.putExtra("bean", person);
                    intent.putExtra("type", 9);
                } else {
                    intent.putExtra("type", 0);
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_PERSON);
                break;
            case R.id.btn_save:
                // The checks run in order. The first empty field shows its toast and stops the
                // save.
                if (TextUtils.isEmpty(tvAddPerson.getText().toString())) {
                    showLongToast("请填写来访人员");
                    return;
                }

                if (TextUtils.isEmpty(tvSelectTime.getText().toString())) {
                    showLongToast("请选择预计来访时间");
                    return;
                }

                if (TextUtils.isEmpty(tvTimeArea.getText().toString())) {
                    showLongToast("请选择预计来访时长");
                    return;
                }

                if (TextUtils.isEmpty(tvVisitorReason.getText().toString())) {
                    showLongToast("请选择来访事由");
                    return;
                }

                // The main visitor goes first, then the companions in list order. With two
                // companions, the list has three entries.
                List<VisitorBean> list = new ArrayList<>();
                list.add(person);
                list.addAll(visitors);
                presenter.submitVisitors(reasonCode, tvSelectTime.getText().toString(), visitType, list);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other result codes are ignored. On a 101 result, data and its "bean" extra are read
        // without a null check.
        if (requestCode == REQUEST_CODE_ADD_PERSON && resultCode == 101) {
            LogUtils.d("data", data.getSerializableExtra("bean").toString());
            person = (VisitorBean) data.getSerializableExtra("bean");
            tvAddPerson.setText(person.getName());
        } else if (requestCode == REQUEST_CODE_ADD_VISITOR && resultCode == 101) {

            visitors.add((VisitorBean) data.getSerializableExtra("bean"));
            LogUtils.d("length", ((VisitorBean) data.getSerializableExtra("bean")).toString());
            // The add link hides on the tenth companion, and a delete shows it again, so the UI
            // cannot add an eleventh.
            if (visitors.size() == 10) {
                tvAddsxPerson.setVisibility(View.GONE);
            }
            visitorAdapter.setList(visitors);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 选择时间
     */
    private View.OnClickListener datePickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Confirming in the time popup copies the popup's text into the time field, which is
            // also the string sent on submit.
            tvSelectTime.setText(popupDate.getDate());
            popupDate.dismiss();
        }
    };

    /**
     * 选择列表信息弹窗-来访时长/来访事由
     */

    private View.OnClickListener reasonPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Only the confirm button acts. Clicks from any other view id fall through.
                case R.id.tv_config:
                    LogUtils.d("wheel", popupUtil.getMsg());
                    if (selectedType == 1) {// 来访事由
                        tvVisitorReason.setText(popupUtil.getMsg());
                        // The picked row's index is used to look up LIST_VISIT_REASON, so that
                        // list must line up entry for entry with VISITOR_REASON, which the popup
                        // displays.
                        reasonCode = String.valueOf(Constants.INSTANCE.getLIST_VISIT_REASON()
                                .get(popupUtil.getIndex()));
                    } else {// 来访时长
                        // The duration goes only into its text field. Save checks that the field
                        // is non-empty, but submitVisitors receives no duration.
                        tvTimeArea.setText(popupUtil.getMsg());
                    }
                    popupUtil.dismiss();
                    break;
            }
        }
    };

    /**
     * 时间选择弹窗
     */
    private void showDatePopup() {
        // The cover is shown before the popup opens and is hidden again by the popup's dismiss
        // listener.
        viewCover.setVisibility(View.VISIBLE);
        if (popupDate == null) {
            popupDate = new PopupDate(this, datePickListener);
            popupDate.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
        } else {
            // initcalendar is called on the reused popup before each show.
            popupDate.initcalendar();
            popupDate.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 弹窗更新数据选择
     */
    private void showReasonPopup(int selectedType) {
        viewCover.setVisibility(View.VISIBLE);
        // selectedType 0 fills the durations, in whole hours, and 1 the reasons. Any other type
        // passes an empty array and an empty title.
        String[] data = new String[]{};
        String title = "";
        switch (selectedType) {
            case 0:
                title = "请选择来访时长";
                data = new String[]{"1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时"};
                break;
            case 1:
                title = "请选择来访事由";
                data = Constants.INSTANCE.getVISITOR_REASON();
                break;
        }
        // One list popup serves both durations and reasons. changeTypeList swaps in the entries
        // and title before each show.
        if (popupUtil == null) {
            popupUtil = new PopupUtil(this, reasonPickListener);
            popupUtil.changeTypeList(data, title);
            popupUtil.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
        } else {
            popupUtil.changeTypeList(data, title);
            popupUtil.showAtLocation((View) findViewById(R.id.layout_popup), Gravity.BOTTOM, 0, 0);
        }
    }


}
