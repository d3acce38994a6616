/*
 * Runs the household bill screens without setting a server URL. The payment menu starts the bill
 * form for the chosen kind, and the form's title, hint and icon follow that kind. The form's
 * company selector starts a company list, and entering an account number pays and closes the form.
 * A second test checks the water form's eight-digit hint and an empty record list with its empty
 * view. The third checks the health page's BMI text and its sex toggle.
 */
package com.cyvidex.coow.actlifepayment;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvidex.coow.acthealth.HealthActivity;
import com.cyvidex.coow.actlifecompany.LifeCompanyActivity;
import com.cyvidex.coow.actliferecord.LifeRecordActivity;
import com.cyvidex.coow.actlistadd.LifeAddActivity;
import com.cyvidex.mss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying a household bill (kind, account, company), the payment records, and the health index page. */
@RunWith(RobolectricTestRunner.class)
public class LifePaymentTest {

    @Test
    public void electricityBillOfAChosenCompany() {
        LifePaymentActivity life = Robolectric.setupActivity(LifePaymentActivity.class);
        life.findViewById(R.id.tvDian).performClick();
        // This takes the intent the electricity tap recorded; the bill form is then built from it,
        // so the kind it shows comes from that intent.
        Intent add = shadowOf(life).getNextStartedActivity();
        assertEquals(LifeAddActivity.class.getName(), add.getComponent().getClassName());
        LifeAddActivity bill = Robolectric.buildActivity(LifeAddActivity.class, add).setup().get();
        assertEquals("电费", ((TextView) bill.findViewById(R.id.tvTitle)).getText().toString());
        // The hint asks for 13 digits for electricity, and the number entered later has exactly
        // 13.
        assertEquals("请输入13位缴费户号", ((EditText) bill.findViewById(R.id.tvNum)).getHint().toString());
        // getCreatedFromResId shows which resource the icon was loaded from, which identifies it
        // without comparing bitmaps.
        assertEquals(R.drawable.dian, shadowOf(((ImageView) bill.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());

        bill.findViewById(R.id.viewSelect).performClick();
        Intent companies = shadowOf(bill).getNextStartedActivity();
        // The company list receives the kind as the string extra "2" for electricity.
        assertEquals("2", companies.getStringExtra("type"));
        LifeCompanyActivity company = Robolectric.buildActivity(LifeCompanyActivity.class, companies).setup().get();
        // findText searches the list's child views, so the list has to be laid out before any rows
        // exist.
        layout(company.getWindow().getDecorView());
        RecyclerView list = company.findViewById(R.id.mRecycleView);
        assertEquals(8, list.getAdapter().getItemCount());
        // Water companies appear in the electricity list: the list's contents here do not depend
        // on the "2" extra.
        assertNotNull(findText(list, "泰州市水务有限公司"));

        ((EditText) bill.findViewById(R.id.tvNum)).setText("1234567890123");
        bill.findViewById(R.id.tvNext).performClick();
        assertEquals("缴费成功", ShadowToast.getTextOfLatestToast());
        // After the success toast, the bill form finishes itself.
        assertTrue(bill.isFinishing());
    }

    @Test
    public void waterBillAndNoRecordsYet() {
        LifePaymentActivity life = Robolectric.setupActivity(LifePaymentActivity.class);
        life.findViewById(R.id.tvWater).performClick();
        LifeAddActivity bill = Robolectric.buildActivity(LifeAddActivity.class, shadowOf(life).getNextStartedActivity()).setup().get();
        assertEquals("水费", ((TextView) bill.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("请输入8位缴费户号", ((EditText) bill.findViewById(R.id.tvNum)).getHint().toString());

        life.findViewById(R.id.tvRecord).performClick();
        Intent records = shadowOf(life).getNextStartedActivity();
        LifeRecordActivity record = Robolectric.buildActivity(LifeRecordActivity.class, records).setup().get();
        // The cast to BaseQuickAdapter gives access to getData and hasEmptyView, which a plain
        // RecyclerView.Adapter lacks.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) record.findViewById(R.id.mRecycleView)).getAdapter();
        assertEquals(0, adapter.getData().size());
        // With no data, the adapter shows its empty view instead of rows.
        assertTrue(adapter.hasEmptyView());
        // The payment menu is still usable after starting the other screens, and its back control
        // finishes it.
        life.findViewById(R.id.layoutBack).performClick();
        assertTrue(life.isFinishing());
    }

    @Test
    public void healthIndexExplainsBmiAndSwitchesSex() {
        HealthActivity health = Robolectric.setupActivity(HealthActivity.class);
        assertTrue(((TextView) health.findViewById(R.id.tvInfo)).getText().toString().startsWith("身体健康指数 ( 简称 BMI )"));
        ImageView sex = health.findViewById(R.id.ivSex);
        // Each click switches the icon between the two drawables, so one click shows the woman
        // icon and a second click returns to the man icon.
        sex.performClick();
        assertEquals(R.drawable.btn_woman, shadowOf(sex.getDrawable()).getCreatedFromResId());
        sex.performClick();
        assertEquals(R.drawable.btn_man, shadowOf(sex.getDrawable()).getCreatedFromResId());
    }
}
