// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): the image cache, which is Glide's memory cache here.
package com.facebook.imagepipeline.core;

import com.bumptech.glide.Glide;

public class ImagePipeline {

    private final android.content.Context context;

    ImagePipeline(android.content.Context context) {
        this.context = context;
    }

    /** Must run on the main thread, as Glide's memory cache requires. */
    public void clearMemoryCaches() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
