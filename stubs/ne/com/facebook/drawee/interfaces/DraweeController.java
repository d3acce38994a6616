// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): what a SimpleDraweeView shows and whom it tells.
package com.facebook.drawee.interfaces;

import android.widget.ImageView;

public interface DraweeController {

    /** Loads the image into the view and reports to the controller listener. */
    void attach(ImageView view);
}
