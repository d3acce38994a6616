/*
 * Drives the questionnaire screen under Robolectric against the stub server. A saved user U1 opens
 * vote V3, and the test checks the description link. It then checks that an incomplete answer set
 * is refused with a toast and that a complete one is sent. The sent answers are read back from the
 * stub server's voteAnswers table and compared with the expected option ids.
 */
package com.cyvidex.coow.actquestionnaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.cyvidex.coow.actvotedesc.VoteDescActivity;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.coow.testing.Ui;
import com.cyvidex.mss.R;
import com.google.gson.JsonElement;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

/** A questionnaire: every question must be answered; single choice keeps one option, multiple choice several. */
@RunWith(RobolectricTestRunner.class)
public class QuestionNaireActivityTest {

    @BeforeClass
    public static void server() {
        // Set once for the class, before any activity is built, so the screen's requests reach the
        // shared stub server.
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /**
     * Taps the row showing the text, then lays the window out again so the next tap or lookup sees
     * the list as this tap left it.
     */
    private static View tap(Activity a, String text) throws InterruptedException {
        View root = a.getWindow().getDecorView();
        Ui.tapRow(root, text);
        Ui.layout(root);
        return root;
    }

    @Test
    public void answersAreSentOncePerQuestion() throws Exception {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        // U1 must be saved before the activity is built, because the answers are then filed under
        // userId U1, which the filter below relies on.
        SugarRecord.save(user);
        Activity a = Robolectric.buildActivity(QuestionNaireActivity.class, new Intent().putExtra("icId", "V3")).setup().get();
        Ui.idle();
        Ui.layout(a.getWindow().getDecorView());

        a.findViewById(R.id.tvVoteDesc).performClick();
        Intent desc = shadowOf(a).getNextStartedActivity();
        assertEquals(VoteDescActivity.class.getName(), desc.getComponent().getClassName());
        assertEquals("两种绿化方案任选其一;设施可多选", desc.getStringExtra("desc"));

        tap(a, "方案一：花园式");
        tap(a, "方案二：林荫式");
        a.findViewById(R.id.btnConfirm).performClick();
        // Both options of the single-choice question were tapped, but the facility question still
        // has no answer, so confirming is refused.
        assertEquals("请回答所有问题", ShadowToast.getTextOfLatestToast());

        tap(a, "健身器材");
        tap(a, "休息长椅");
        a.findViewById(R.id.btnConfirm).performClick();
        Ui.idle();
        assertEquals("投票成功", ((Button) a.findViewById(R.id.btnConfirm)).getText().toString());
        List<String> cast = new ArrayList<>();
        for (JsonElement e : Store.table(StubServer.shared().store().co(), "voteAnswers")) {
            if ("U1".equals(Store.str(e.getAsJsonObject(), "userId")) && "V3".equals(Store.str(e.getAsJsonObject(), "voteId"))) {
                cast.add(Store.str(e.getAsJsonObject(), "optionId"));
            }
        }
        // Three ids: one for the single-choice question, since the second tap replaced the first,
        // plus the two facilities, in the table's order.
        assertEquals(List.of("O32", "O41", "O43"), cast);
    }
}
