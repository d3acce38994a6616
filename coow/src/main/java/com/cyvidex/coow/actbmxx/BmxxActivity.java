/*
 * Shows a fixed list of agency names and their hotline numbers in a vertical RecyclerView. During
 * initData the two string arrays are paired by index into PhoneBean objects, and the finished list
 * goes to a BmxxAdapter. No presenter is used, and nothing is loaded from elsewhere.
 */
package com.cyvidex.coow.actbmxx;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyvidex.coow.base.BaseTitleActivity;
import com.cyvidex.coow.base.BasePresenter;
import com.cyvidex.coow.madapters.BmxxAdapter;
import com.cyvidex.coow.model.PhoneBean;
import com.cyvidex.mss.R;

import java.util.ArrayList;
import java.util.List;

public class BmxxActivity extends BaseTitleActivity {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecyclerView;
    /**
     * Paired by index with hotlines, and both hold eight entries; hotlines must be at least as
     * long as this array or initData throws ArrayIndexOutOfBoundsException.
     */
    private String[] agencyNames=new String[]{
      "公安",  "急救中心",  "火警",  "消费者申诉举报",  "妇女维权",  "法律援助",  "教育部",  "民政部" };
    private String[] hotlines=new String[]{
        "110",  "120",  "119",  "12315",  "12338",  "12351",  "010-66096114",  "010-58160600"
    };
    private BmxxAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmxx;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showTitleLine();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter =new BmxxAdapter();
        mRecyclerView.setAdapter(adapter);
        List<PhoneBean> datas =new ArrayList<>();
        // The loop bound comes from agencyNames, so index 0 pairs "公安" with "110", and so on
        // through index 7.
        for (int i = 0; i < agencyNames.length; i++) {
            PhoneBean phoneBean =new PhoneBean();
            phoneBean.setName(agencyNames[i]);
            phoneBean.setNum(hotlines[i]);
            datas.add(phoneBean);
        }
        // setList replaces the data of the adapter that is already attached, so the rows appear in
        // array order.
        adapter.setList(datas);
    }

    @Override
    protected String getTitleText() {
        return "便民信息";
    }
}
