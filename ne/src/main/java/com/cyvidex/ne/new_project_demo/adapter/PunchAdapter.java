/*
 * Binds punch-in history rows showing a date, a type label and a signed amount. sign_bj selects
 * the case. Values "0" and "2" are debits shown with a minus sign in the reduce colour, labelled
 * 打卡失败 and 余额支付 respectively. Value "1" is a credit shown with a plus sign in the text_click
 * colour, labelled 打卡奖励.
 */
package com.cyvidex.ne.new_project_demo.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.model.SignInfoListActModel;

import java.util.List;

/**
 * 打卡
 */

public class PunchAdapter  extends BaseAdapter<SignInfoListActModel.SignInfoListData.SInfo>  {

    public PunchAdapter(Context context, List<SignInfoListActModel.SignInfoListData.SInfo> datas, boolean isOpenLoadMore) {
        super(context, datas, isOpenLoadMore);
    }

    @Override
    protected void convert(ViewHolder holder, SignInfoListActModel.SignInfoListData.SInfo data) {
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        TextView tv_type= (TextView) holder.getView(R.id.tv_type);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        tv_date.setText(data.getCreate_date());
        // Any other sign_bj value sets neither the type label nor the amount text or colour.
        if ("0".equals(data.getSign_bj()) || "2".equals(data.getSign_bj())) {
            // A minus is added only when the amount lacks one, so "5.00" shows as "-5.00" and
            // "-5.00" is kept as is. An empty money string throws from subSequence.
            if("-".equals(data.getMoney().subSequence(0,1))){
                tv_money.setText(data.getMoney());
            }else{
                tv_money.setText("-"+data.getMoney());
            }
            tv_money.setTextColor(holder.getConvertView().getContext().getResources().getColor(R.color.sign_reduce_money));
            if("0".equals(data.getSign_bj())){
                tv_type.setText("打卡失败");
            }else{
                tv_type.setText("余额支付");
            }
        } else if("1".equals(data.getSign_bj())){
            // The same check applies to a leading plus, e.g. "3" shows as "+3" and "+3" is kept.
            if("+".equals(data.getMoney().subSequence(0,1))){
                tv_money.setText(data.getMoney());
            }else{
                tv_money.setText("+"+data.getMoney());
            }
            tv_money.setTextColor(holder.getConvertView().getContext().getResources().getColor(R.color.text_click));
            tv_type.setText("打卡奖励");
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_punch;
    }
}
