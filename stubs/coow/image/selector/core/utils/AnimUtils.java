// Stand-in for the maker's image-selector library (not served): the slide animation of its title and bottom bars.
package image.selector.core.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimUtils {
    private AnimUtils() {
    }

    /** Slides a top (or bottom) bar out by its own height, or back in; a hidden bar stays hidden. */
    public static Animation getSlideAnimation(boolean top, boolean show) {
        float out = top ? -1 : 1;
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_SELF, show ? out : 0, Animation.RELATIVE_TO_SELF, show ? 0 : out);
        animation.setDuration(300);
        animation.setFillAfter(!show);
        return animation;
    }
}
