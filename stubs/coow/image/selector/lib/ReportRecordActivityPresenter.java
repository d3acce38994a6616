// Stand-in for the maker's image-selector library (not served): the crop screen's image id, the app's R.id.
package image.selector.lib;

import com.cyvidex.mss.R;

public final class ReportRecordActivityPresenter {
    public static final int img = R.id.img;

    private ReportRecordActivityPresenter() {
    }
}
