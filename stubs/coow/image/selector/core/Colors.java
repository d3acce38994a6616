// Stand-in for the maker's image-selector library (not served): its colours, the app's R.color.
package image.selector.core;

import com.cyvidex.mss.R;

public final class Colors {
    public static final int imageSelectorColorWhite = R.color.imageSelectorColorWhite;
    public static final int imageSelectorColorEnsureShadow = R.color.imageSelectorColorEnsureShadow;

    private Colors() {
    }
}
