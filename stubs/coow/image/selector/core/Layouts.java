// Stand-in for the maker's image-selector library (not served): its layouts, the app's R.layout.
package image.selector.core;

import com.cyvidex.mss.R;

public final class Layouts {
    public static final int image_selector_activity_image_show = R.layout.image_selector_activity_image_show;
    public static final int image_selector_activity_image_view_pager_preview = R.layout.image_selector_activity_image_view_pager_preview;

    private Layouts() {
    }
}
