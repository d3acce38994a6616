// Stand-in for the maker's image-selector library (not served): the crop screen's layout, the app's R.layout.
package image.selector.lib;

import com.cyvidex.mss.R;

public final class ActivityPresenter {
    public static final int image_selector_activity_img_crop = R.layout.image_selector_activity_img_crop;

    private ActivityPresenter() {
    }
}
