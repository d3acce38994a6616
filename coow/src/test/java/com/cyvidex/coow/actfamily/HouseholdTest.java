/*
 * Follows a house owner through the household screens against the server whose URL is set before
 * all tests. The tests cover family members and one member's door track, moving members out and
 * back in, renewing a tenant's lease, asking to add a person and seeing the community decide, and
 * registering decoration. signIn() saves the user, the current community and one house, and the
 * house's relation decides what the owner screens allow. Screens are opened with open() or next(),
 * which follows the Intent the previous screen started. settle() and refresh() advance the looper
 * and idle so answers and laid-out rows exist before the text-finding helpers run.
 */
package com.cyvidex.coow.actfamily;

import static com.cyvidex.coow.testing.Ui.findText;
import static com.cyvidex.coow.testing.Ui.idle;
import static com.cyvidex.coow.testing.Ui.layout;
import static com.cyvidex.coow.testing.Ui.showsPicture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvidex.coow.actaddnewrerent.AddNewRerentActivity;
import com.cyvidex.coow.actagreement.HouseAgreementActivity;
import com.cyvidex.coow.actagreementdetail.AgreementDetailActivity;
import com.cyvidex.coow.actdecorationrecord.DecorationRecordActivity;
import com.cyvidex.coow.actdecorationregist.DecorationRegistActivity;
import com.cyvidex.coow.actdecorationreview.DecorationReviewActivity;
import com.cyvidex.coow.actfamilyslot.FamilySlotActivity;
import com.cyvidex.coow.actrenting.RentingActivity;
import com.cyvidex.coow.actrerent.RerentActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.cyvidex.mss.R;
import com.google.gson.JsonArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.orm.SugarRecord;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import stub.server.Store;
import stub.server.StubServer;

/** A house owner's household: family members and their track, tenants' leases and renewals, adding people, decoration. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HouseholdTest {
    /**
     * The exact address the owner's stored house carries; screens showing the current house must
     * show it unchanged.
     */
    private static final String HOUSE = "阳光花园小区1号楼1单元101";

    @BeforeClass
    public static void server() {
        System.setProperty("mss.server.url", StubServer.shared().url());
    }

    /** U1 signed in, in 阳光花园小区, with his houses there as the binding stored them. */
    private static void signIn(String relation) {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        CurrentCommunityModel c = new CurrentCommunityModel();
        c.setCommunity_name("阳光花园小区");
        // Partner id 11 and the resident phone are what the screens read for the current
        // community; the decoration form shows this phone as its default.
        c.setIc_partner_id("11");
        c.setResident_phone("13800000001");
        SugarRecord.save(c);
        CurrentCommodityHouseModel h = new CurrentCommodityHouseModel();
        // Only the owner relation gets this community's house with address id A1. Any other
        // relation gets a house in another community with id C6.
        h.setAddress("房主".equals(relation) ? HOUSE : "翠湖社区3栋1单元502");
        h.setAddress_id("房主".equals(relation) ? "A1" : "C6");
        h.setYfzgz(relation);
        SugarRecord.save(h);
    }

    /**
     * Builds and resumes the activity from the given Intent, then settles it so its first loads
     * have finished.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle(a);
        return a;
    }

    /** Lets a pull-to-refresh that the screen started run, waits for the answers and lays the rows out. */
    private static void settle(Activity a) throws Exception {
        // The looper advance comes before idle(), so the requests a delayed refresh starts are
        // already under way when idle() waits for them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        layout(a.getWindow().getDecorView());
    }

    private static void refresh(Activity a) throws Exception {
        ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) a).onRefresh(a.findViewById(R.id.srl));
        settle(a);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong navigation fails here with both class names, instead of failing later on a
        // missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Taps the view with id in the list row that shows text. */
    private static void tapInRow(View root, String text, int id) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    /** The text of the view with id in the list row that shows text. */
    private static String inRow(View root, String text, int id) {
        View v = findText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int rows(Activity a, int list) {
        // Counts the adapter's items, so rows scrolled off screen count too.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toastAfter(View tap) throws Exception {
        tap.performClick();
        // idle() lets a toast that depends on a server answer appear. The latest toast is
        // returned, which may come from an earlier step if this tap shows none.
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Chooses the wheel's entry in the showing option picker and confirms it. */
    private static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Takes the first NumberPicker in the newest dialog. Indexes start at 0, so pick(2) is the
        // third entry.
        find(d.getWindow().getDecorView(), NumberPicker.class).setValue(index);
        d.findViewById(R.id.tvConfirm).performClick();
    }

    /** Confirms the date the showing date picker offers (today). */
    private static void confirmDate() {
        // Also confirms a date set beforehand with updateDate(), as the next-year test does.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
    }

    /**
     * Generic depth-first search that returns the first view of the given class, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent picked(String name) throws Exception {
        // ID card pictures use this card number unless another one is given.
        return picked(name, "370102199003033456");
    }

    /** The picture the image picker returns; an ID card's picture carries the card's number in its QR code. */
    private static Intent picked(String name, String cardNum) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Only names beginning with idcard get the QR code. Other pictures stay black, because a
        // new TYPE_INT_RGB image starts with every pixel 0.
        if (name.startsWith("idcard")) {
            BitMatrix qr = new QRCodeWriter().encode(cardNum, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xffffff);
        }
        ImageIO.write(image, "png", file);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The caller's request code decides which field the screen fills: 1 is the ID card, or the
        // lease in the renewal screen, and 2 is the contract in the add screen.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    @Test
    public void ownerSeesHisFamilyTheirTrackAndMovesOneOutAndIn() throws Exception {
        signIn("房主");
        FamilyPersonActivity family = open(FamilyPersonActivity.class, new Intent());
        assertEquals(HOUSE, text(family, R.id.tvHouseName));
        int living = rows(family, R.id.recycle_person);
        // At least three people live in the house; the exact count is kept to check the move out
        // and back in.
        assertTrue(living >= 3);

        tapInRow(family.findViewById(R.id.recycle_person), "李梅", R.id.tv_todaySlot);
        FamilySlotActivity track = next(family, FamilySlotActivity.class);
        assertEquals("家属", text(track, R.id.tvRelation));
        // today's doors only, the latest first
        assertEquals(3, rows(track, R.id.recycle_today));
        // findViewById returns the top row's tv_time, so with the latest entry first this is the
        // newest time, dated today.
        assertEquals(LocalDate.now() + " 18:31:05", text(track, R.id.tv_time));

        tapInRow(family.findViewById(R.id.recycle_person), "李梅", R.id.tvOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(family);
        assertEquals(living - 1, rows(family, R.id.recycle_person));
        // the same request moves her back in
        family.getBasePresenter().icLineToMoveOutOrInResident("IC2");
        settle(family);
        assertEquals(living, rows(family, R.id.recycle_person));
    }

    @Test
    public void onlyTheOwnerManagesTheHouseholdAndStaysInIt() throws Exception {
        signIn("房主");
        FamilyPersonActivity family = open(FamilyPersonActivity.class, new Intent());
        int living = rows(family, R.id.recycle_person);
        tapInRow(family.findViewById(R.id.recycle_person), "张三", R.id.tvOut);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The owner is refused with a toast. settle() afterwards shows that the list kept its
        // count.
        idle();
        assertEquals("房主不能迁出", ShadowToast.getTextOfLatestToast());
        settle(family);
        assertEquals(living, rows(family, R.id.recycle_person));

        // The houses are cleared so that the next signIn leaves only the non-owner house stored.
        SugarRecord.deleteAll(CurrentCommodityHouseModel.class);
        signIn("家属");
        FamilyPersonActivity member = open(FamilyPersonActivity.class, new Intent());
        // A non-owner sees no house name and gets the permission toast instead.
        assertEquals("", text(member, R.id.tvHouseName));
        assertEquals("非房主人员没有权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownerRenewsATenantsLease() throws Exception {
        signIn("房主");
        FamilyPersonActivity family = open(FamilyPersonActivity.class, new Intent());
        tapInRow(family.findViewById(R.id.recycle_person), "赵强", R.id.tv_agreement);
        HouseAgreementActivity lease = next(family, HouseAgreementActivity.class);
        assertEquals("2026-12-20", text(lease, R.id.tv_date));
        assertEquals("13800000012", text(lease, R.id.tv_phoneNumber));
        lease.findViewById(R.id.ivAgreementBig).performClick();
        // Tapping the small picture opens a viewer, with the picture's url passed as an extra.
        assertEquals("lease_zhaoqiang.jpg", shadowOf(lease).getNextStartedActivity().getStringExtra("url"));

        lease.findViewById(R.id.btnConfirm).performClick();
        RentingActivity renew = next(lease, RentingActivity.class);
        // Missing fields are refused one at a time, each with its own toast: the term first, then
        // the contract.
        assertEquals("请选择租房期限", toastAfter(renew.findViewById(R.id.btnConfirm)));
        renew.findViewById(R.id.layout_time).performClick();
        confirmDate();
        String today = LocalDate.now().toString();
        assertEquals(today, text(renew, R.id.tv_date));
        assertEquals("请上传租房合同", toastAfter(renew.findViewById(R.id.btnConfirm)));
        shadowOf(renew).callOnActivityResult(1, Activity.RESULT_OK, picked("lease.png"));
        renew.findViewById(R.id.btnConfirm).performClick();
        idle();
        // the screen closes 5 s after the answer
        Thread.sleep(5300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(renew.isFinishing());

        lease.findViewById(R.id.btn_agreedetail).performClick();
        AgreementDetailActivity renewals = next(lease, AgreementDetailActivity.class);
        // The renewal shows as pending at first; one refresh later it is approved and its new end
        // date is today.
        assertEquals("待审核", text(renewals, R.id.tv_status));
        refresh(renewals);
        assertEquals("审核通过", text(renewals, R.id.tv_status));
        assertEquals(today, text(renewals, R.id.tv_nowtime));
        // Reopening the lease screen from its own Intent shows the new end date, so the approval
        // changed the lease itself.
        assertEquals(today, text(open(HouseAgreementActivity.class, lease.getIntent()), R.id.tv_date));
    }

    @Test
    public void ownerAddsATenantWhoMovesInOnceApproved() throws Exception {
        signIn("房主");
        FamilyPersonActivity family = open(FamilyPersonActivity.class, new Intent());
        family.findViewById(R.id.btnConfirm).performClick();
        RerentActivity applies = next(family, RerentActivity.class);
        assertEquals("赵强", text(applies, R.id.tv_name));

        applies.findViewById(R.id.btnConfirm).performClick();
        AddNewRerentActivity add = next(applies, AddNewRerentActivity.class);
        assertEquals(HOUSE, text(add, R.id.tvHouse));
        // The checks run in a fixed order: ID card, mobile, relation, term, contract. Each field
        // filled clears one toast and reveals the next.
        assertEquals("请上传身份证照片", toastAfter(add.findViewById(R.id.btnConfirm)));
        shadowOf(add).callOnActivityResult(1, Activity.RESULT_OK, picked("idcard.png"));
        idle();
        assertEquals("王芳", text(add, R.id.tv_name));
        assertEquals("请输入正确的手机号", toastAfter(add.findViewById(R.id.btnConfirm)));
        ((TextView) add.findViewById(R.id.et_mobile)).setText("13900000009");
        assertEquals("请选择与房主的关系", toastAfter(add.findViewById(R.id.btnConfirm)));
        add.findViewById(R.id.layout_who).performClick();
        // Index 2 is the tenant relation, which needs a lease term and a contract.
        pick(2);
        assertEquals("租客", text(add, R.id.tv_reation));
        assertEquals("请选择租房期限", toastAfter(add.findViewById(R.id.btnConfirm)));
        add.findViewById(R.id.layout_time).performClick();
        confirmDate();
        assertEquals("请上传租房合同", toastAfter(add.findViewById(R.id.btnConfirm)));
        shadowOf(add).callOnActivityResult(2, Activity.RESULT_OK, picked("contract.png"));
        add.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(add.isFinishing());
        // the ID card picture itself is sent and kept, not its file name on the phone
        JsonArray sent = Store.table(StubServer.shared().store().co(), "householdApplies");
        // The last entry in the server's householdApplies table is the application just sent.
        String idCardImg = Store.str(sent.get(sent.size() - 1).getAsJsonObject(), "idCardImg");
        // The server URL prefix is stripped to get the key under which the server kept the
        // uploaded file; a null here means only a name arrived.
        assertNotNull(StubServer.shared().store().file(idCardImg.replace(StubServer.shared().url(), "")));

        // seen once pending, then decided by the community: she lives here now
        refresh(applies);
        // Two refreshes: the first still shows the application as pending, and by the second the
        // server has decided it.
        assertEquals("待审核", inRow(applies.findViewById(R.id.recycle_list), "王芳", R.id.tv_status));
        refresh(applies);
        assertEquals("审核通过", inRow(applies.findViewById(R.id.recycle_list), "王芳", R.id.tv_status));
        int living = rows(family, R.id.recycle_person);
        refresh(family);
        // A refresh of the family list shows the new member as one more row.
        assertEquals(living + 1, rows(family, R.id.recycle_person));
        tapInRow(family.findViewById(R.id.recycle_person), "王芳", R.id.tv_agreement);
        assertTrue("the contract sent is not shown", showsPicture(next(family, HouseAgreementActivity.class).findViewById(R.id.ivHouseAgreement)));
    }

    @Test
    public void aTenantsLeaseCanEndNextYear() throws Exception {
        signIn("房主");
        AddNewRerentActivity add = open(AddNewRerentActivity.class, new Intent());
        add.findViewById(R.id.layout_who).performClick();
        pick(2);
        add.findViewById(R.id.layout_time).performClick();
        LocalDate end = LocalDate.now().plusYears(1);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class)
                .updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        confirmDate();
        assertEquals(end.toString(), text(add, R.id.tv_date));
    }

    @Test
    public void theCommunityRefusesASecondOwner() throws Exception {
        signIn("房主");
        // The type, house id and name extras open the applications list straight onto the owner's
        // house.
        Intent intent = new Intent().putExtra("type", "1").putExtra("id", "A1").putExtra("name", HOUSE);
        RerentActivity applies = open(RerentActivity.class, intent);
        applies.findViewById(R.id.btnConfirm).performClick();
        AddNewRerentActivity add = next(applies, AddNewRerentActivity.class);
        // This picture carries a different card number from the default one.
        shadowOf(add).callOnActivityResult(1, Activity.RESULT_OK, picked("idcard2.png", "370102198502022345"));
        idle();
        ((TextView) add.findViewById(R.id.et_mobile)).setText("13900000010");
        add.findViewById(R.id.layout_who).performClick();
        pick(0);
        // Index 0 is the owner relation. The term row is hidden for it, and the form is sent
        // without a term or a contract.
        assertEquals(View.GONE, add.findViewById(R.id.layout_time).getVisibility());
        add.findViewById(R.id.btnConfirm).performClick();
        idle();
        assertTrue(add.isFinishing());
        refresh(applies);
        refresh(applies);
        // The refused row is found by the reason it shows, and its status is read from that row.
        assertEquals("审核拒绝", inRow(applies.findViewById(R.id.recycle_list), "该房屋已有房主", R.id.tv_status));
    }

    @Test
    public void withoutAHouseTheDecorationAddressStaysUnchosen() throws Exception {
        signIn("房主");
        // Houses are deleted after signIn, so the address picker has no entries and pick(0)
        // chooses nothing.
        SugarRecord.deleteAll(CurrentCommodityHouseModel.class);
        DecorationRegistActivity form = open(DecorationRegistActivity.class, new Intent());
        form.findViewById(R.id.tvDecorationAddress).performClick();
        pick(0);
        assertEquals("请选择装修房屋", toastAfter(form.findViewById(R.id.btnConfirm)));
    }

    @Test
    public void decorationIsRegisteredReviewedAndChanged() throws Exception {
        signIn("房主");
        DecorationRegistActivity form = open(DecorationRegistActivity.class, new Intent());
        assertEquals("13800000001", text(form, R.id.etPhone));
        View submit = form.findViewById(R.id.btnConfirm);
        assertEquals("请选择装修房屋", toastAfter(submit));
        form.findViewById(R.id.tvDecorationAddress).performClick();
        pick(0);
        assertEquals("请选择房屋类型", toastAfter(submit));
        form.findViewById(R.id.viewDecorationTypeOld).performClick();
        // Choosing the old-house type reveals the scope choices.
        assertEquals(View.VISIBLE, form.findViewById(R.id.clDecorationScope).getVisibility());
        assertEquals("请选择装修范围", toastAfter(submit));
        form.findViewById(R.id.viewScope1).performClick();
        form.findViewById(R.id.viewScope2).performClick();
        // Scope 2 is tapped a second time, which turns it off, so only scopes 1 and 5 stay
        // selected.
        form.findViewById(R.id.viewScope2).performClick();
        form.findViewById(R.id.viewScope5).performClick();
        assertEquals("请选择开工时间", toastAfter(submit));
        form.findViewById(R.id.tvOpenTime).performClick();
        confirmDate();
        ((TextView) form.findViewById(R.id.etMqmyContent)).setText("厨房翻新");
        submit.performClick();
        idle();
        assertTrue(form.isFinishing());

        // under review: the registration opens again to be changed, as it was sent
        DecorationReviewActivity review = open(DecorationReviewActivity.class,
                new Intent().putExtra("icId", "D2"));
        review.findViewById(R.id.tvAddData).performClick();
        DecorationRegistActivity again = next(review, DecorationRegistActivity.class);
        assertEquals(HOUSE, text(again, R.id.tvDecorationAddress));
        assertEquals("厨房翻新", text(again, R.id.etMqmyContent));
        assertEquals(LocalDate.now().toString(), text(again, R.id.tvOpenTime));
        // The reopened form's presenter returns the scope names in order, matching the two scopes
        // left selected.
        assertEquals(java.util.Arrays.asList("厨房", "卧室客厅"), again.getBasePresenter().selectedScopes());

        // The record list must show three registrations.
        assertEquals(3, rows(open(DecorationRecordActivity.class, new Intent()), R.id.rvState));
    }
}
