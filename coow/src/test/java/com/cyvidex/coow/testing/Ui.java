package com.cyvidex.coow.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cyvidex.coow.base.ApiClient;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.coow.dbmodel.CurrentCommunityModel;
import com.cyvidex.coow.dbmodel.UserDbModel;
import com.orm.SugarRecord;

/** What the CO tests do on screen: sign in, wait for the server's answers, find and tap views by their text. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the app's calls to the server are answered. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6000 && ApiClient.inFlight() > 0; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the picture loaded into the view has come and shows (not a placeholder, not a failed load), within 10 s. */
    public static boolean showsPicture(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Request load = new DrawableImageViewTarget(view).getRequest();
            if (load != null && load.isComplete()) return true;
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return false;
    }

    /** The first TextView under root showing exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows text (the row is the child of its RecyclerView). */
    public static void tapRow(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** Lays the window's views out again (lists bind their rows on layout). */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** User U1 signed in with his community 11 (阳光花园小区) as the current one, as choosing the community stores it. */
    public static void signInAtCommunity() {
        UserDbModel user = new UserDbModel();
        user.setUser_id("U1");
        SugarRecord.save(user);
        CurrentCommunityModel community = new CurrentCommunityModel();
        community.setCommunity_name("阳光花园小区");
        community.setIc_partner_id("11");
        SugarRecord.save(community);
    }

    /** As signInAtCommunity, with U1's house A1 there, which he owns. */
    public static void signInAsOwner() {
        signInAtCommunity();
        CurrentCommodityHouseModel house = new CurrentCommodityHouseModel();
        house.setAddress("阳光花园小区1号楼1单元101");
        house.setAddress_id("A1");
        house.setYfzgz("房主");
        SugarRecord.save(house);
    }
}
