// Stand-in for LCardView (not served): a card, a FrameLayout with rounded white ground and a shadow.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable ground = new GradientDrawable();
            ground.setColor(0xFFFFFFFF);
            ground.setCornerRadius(8 * density);
            setBackground(ground);
            setElevation(3 * density);
        }
    }
}
