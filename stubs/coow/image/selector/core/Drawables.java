// Stand-in for the maker's image-selector library (not served): its drawables, the app's R.drawable.
package image.selector.core;

import com.cyvidex.mss.R;

public final class Drawables {
    public static final int image_selector_style_ensure_button = R.drawable.image_selector_style_ensure_button;
    public static final int image_selector_style_ensure_button2 = R.drawable.image_selector_style_ensure_button2;

    private Drawables() {
    }
}
