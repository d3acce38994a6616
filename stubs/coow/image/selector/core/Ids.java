// Stand-in for the maker's image-selector library (not served): its view ids, the app's R.id.
package image.selector.core;

import com.cyvidex.mss.R;

public final class Ids {
    public static final int root_view = R.id.root_view;
    public static final int image = R.id.image;
    public static final int title = R.id.title;
    public static final int rel_top = R.id.rel_top;
    public static final int rel_bottom = R.id.rel_bottom;
    public static final int view_pager = R.id.view_pager;
    public static final int select_button_lin = R.id.select_button_lin;
    public static final int check_box = R.id.check_box;
    public static final int ensure_button = R.id.ensure_button;

    private Ids() {
    }
}
