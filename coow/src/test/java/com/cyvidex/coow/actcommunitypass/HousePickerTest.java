/*
 * Tests the house picker dialog on the community pass screen and on the owner's open-door screen.
 * Before each test two houses are saved. Each screen starts by showing the first house in
 * tvHouseName. pick() opens the dialog, turns its wheel to the second entry and taps confirm or
 * cancel. Confirm must close the dialog and replace the shown house; cancel must close it and keep
 * the house.
 */
package com.cyvidex.coow.actcommunitypass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvidex.coow.actowneropendoor.OwnerOpenDoorActivity;
import com.cyvidex.coow.dbmodel.CurrentCommodityHouseModel;
import com.cyvidex.mss.R;
import com.orm.SugarRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The community pass and the owner's door: the user's houses, the first shown, another chosen in the picker. */
@RunWith(RobolectricTestRunner.class)
public class HousePickerTest {

    @Before
    public void houses() {
        // Saved in this order, so index 0 is the house each screen shows at start and index 1 is
        // the other one.
        for (String address : new String[] {"1号楼1单元101", "2号楼2单元202"}) {
            CurrentCommodityHouseModel house = new CurrentCommodityHouseModel();
            house.setAddress(address);
            SugarRecord.save(house);
        }
    }

    /**
     * Depth-first search that returns the first NumberPicker it meets, or null when the tree has
     * none.
     */
    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String house(Activity a) {
        return ((TextView) a.findViewById(R.id.tvHouseName)).getText().toString();
    }

    /** Opens the picker from the given view, turns the wheel to the second house, and taps the given button. */
    private static Dialog pick(Activity a, int opener, int button) {
        a.findViewById(opener).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Value 1 is the second saved house. If the dialog has no NumberPicker, wheel() returns
        // null and this line throws.
        wheel(picker.getWindow().getDecorView()).setValue(1);
        picker.findViewById(button).performClick();
        // Idles the main looper so anything the button posted, such as closing the dialog, has run
        // before the caller checks isShowing.
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void passShowsTheFirstHouseAndTakesTheChosenOne() {
        CommunityPassActivity pass = Robolectric.setupActivity(CommunityPassActivity.class);
        assertEquals("1号楼1单元101", house(pass));
        Dialog picker = pick(pass, R.id.tvHouseName, R.id.tvConfirm);
        // The title shows which screen opened the picker: 选择社区 here, and 选择开门地址 on the door
        // screen.
        assertEquals("选择社区", ((TextView) picker.findViewById(R.id.tvTagTitle)).getText().toString());
        assertFalse(picker.isShowing());
        assertEquals("2号楼2单元202", house(pass));
    }

    @Test
    public void doorPickerCancelKeepsTheHouse() {
        OwnerOpenDoorActivity door = Robolectric.setupActivity(OwnerOpenDoorActivity.class);
        // Cancel is tapped with the wheel already on the second house, so the check shows that
        // cancel throws that choice away.
        Dialog picker = pick(door, R.id.clHouse, R.id.tvCancel);
        assertEquals("选择开门地址", ((TextView) picker.findViewById(R.id.tvTagTitle)).getText().toString());
        assertFalse(picker.isShowing());
        assertEquals("1号楼1单元101", house(door));
        pick(door, R.id.clHouse, R.id.tvConfirm);
        assertEquals("2号楼2单元202", house(door));
    }
}
