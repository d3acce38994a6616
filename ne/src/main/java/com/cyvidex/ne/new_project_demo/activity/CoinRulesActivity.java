/*
 * Shows a list of gold rules fetched once from the server in a list with refresh turned off.
 * initView first attaches an empty RuleAdapter to rrv and then requests the rules. The callback
 * either hands the list to rrv or switches rrv to its empty state. RuleAdapter fills one row per
 * rule with its title, its description and a signed gold amount.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.raltedex.library.adapter.http.model.SDResponse;
import com.cyvidex.ne.new_project_demo.R;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.BaseAdapter;
import com.cyvidex.ne.new_project_demo.adapter.baseadapter.ViewHolder;
import com.cyvidex.ne.new_project_demo.base.BaseActivity;
import com.cyvidex.ne.new_project_demo.common.CommonInterface;
import com.cyvidex.ne.new_project_demo.http.AppRequestCallback;
import com.cyvidex.ne.new_project_demo.model.GoldRuleActModel;
import com.cyvidex.ne.new_project_demo.utils.LogUtil;
import com.cyvidex.ne.new_project_demo.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CoinRulesActivity extends BaseTitleActivity {
    /**
     * Holds the rule rows; CoinRulesActivity_ViewBinding sets it and sets it back to null in its
     * unbind.
     */
    @BindView(R.id.rrv)
    RefreshRecyclerView<GoldRuleActModel.GoldRuleData.GoldRule> rrv;


    @Override
    public String setTitleText() {
        return "金币规则";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_rules;
    }

    @Override
    public void initView() {

        // The adapter is attached before getRules runs, so the callback always has a set-up list
        // to fill or mark empty.
        initRec();

        getRules();
    }

    private void getRules() {
        CommonInterface.getGoldRules(new AppRequestCallback<GoldRuleActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LogUtil.e(BaseActivity.TAG, sdResponse.getResult());
                // Three cases end in the empty state: a response that is not ok, no data object,
                // or a null or empty list. Only a non-empty list is shown.
                if (actModel.isOk()){
                    GoldRuleActModel.GoldRuleData data = actModel.getData();
                    if (data != null){
                        List<GoldRuleActModel.GoldRuleData.GoldRule> rules = data.getList();
                        if (rules!= null && rules.size()>0){
                            rrv.setNewData(rules);
                        }else{
                            rrv.setIsEmptyData(true);
                        }
                    }else {
                        rrv.setIsEmptyData(true);
                    }

                }else {
                    rrv.setIsEmptyData(true);
                }
            }
        });
    }

    private void initRec(){
        // Pull-to-refresh is off and the adapter is built with load-more false, so the single
        // request in getRules is the only data this screen receives.
        rrv.setRefreshDisabled();
        RuleAdapter adapter = new RuleAdapter(context, new ArrayList<GoldRuleActModel.GoldRuleData.GoldRule>(),false);
        rrv.setAdapter(adapter,false,null);
    }
    
    class RuleAdapter extends BaseAdapter<GoldRuleActModel.GoldRuleData.GoldRule>{
        

        public RuleAdapter(Context context, List<GoldRuleActModel.GoldRuleData.GoldRule> datas, boolean isOpenLoadMore) {
            super(context, datas, isOpenLoadMore);
        }

        @Override
        protected void convert(ViewHolder holder, GoldRuleActModel.GoldRuleData.GoldRule data) {
            TextView tv_rule_title = holder.getView(R.id.tv_rule_title);
            TextView tv_rule_desc = holder.getView(R.id.tv_rule_desc);
            TextView tv_credits = holder.getView(R.id.tv_credits);

            tv_rule_title.setText(data.getRule_title());
            tv_rule_desc.setText(data.getRule_desc());
            // Gold is shown with a plus sign in front, e.g. a gold value of 10 shows as "+10".
            tv_credits.setText("+" + data.getGold());
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_coin_rule;
        }
    }
}
