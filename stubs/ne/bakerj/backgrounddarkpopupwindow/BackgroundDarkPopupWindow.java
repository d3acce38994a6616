// Stand-in for BackgroundDarkPopupWindow (not served): a PopupWindow that darkens the screen below a chosen view while it shows.
package bakerj.backgrounddarkpopupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The dark layer is a second, untouchable window shown under this one and dismissed with it. */
public class BackgroundDarkPopupWindow extends PopupWindow {

    private int darkColor = 0x80000000;
    private int darkStyle;
    private View darkBelow;
    private PopupWindow darkWindow;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkStyle(int animationStyle) {
        darkStyle = animationStyle;
    }

    public void setDarkColor(int color) {
        darkColor = color;
    }

    /** Darkens the whole screen again. */
    public void resetDarkPosition() {
        darkBelow = null;
    }

    public void darkBelow(View view) {
        darkBelow = view;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (darkWindow != null) {
            darkWindow.dismiss();
            darkWindow = null;
        }
        super.dismiss();
    }

    private void showDark(View anyView) {
        if (darkWindow != null) {
            darkWindow.dismiss();
        }
        View root = anyView.getRootView();
        int top = 0;
        if (darkBelow != null) {
            int[] location = new int[2];
            darkBelow.getLocationInWindow(location);
            top = location[1] + darkBelow.getHeight();
        }
        View dark = new View(anyView.getContext());
        dark.setBackground(new ColorDrawable(darkColor));
        darkWindow = new PopupWindow(dark, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(0, root.getHeight() - top));
        darkWindow.setTouchable(false);
        darkWindow.setAnimationStyle(darkStyle);
        darkWindow.showAtLocation(root, Gravity.TOP | Gravity.START, 0, top);
    }
}
