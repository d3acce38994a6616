// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): hands out the one ImagePipeline.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineFactory {

    private static ImagePipelineFactory instance;
    private final ImagePipeline pipeline;

    private ImagePipelineFactory(Context context) {
        pipeline = new ImagePipeline(context);
    }

    /** Set up by the first SimpleDraweeView, with its application context. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new ImagePipelineFactory(context.getApplicationContext());
        }
    }

    /** Throws as Fresco does when nothing set it up yet. */
    public static synchronized ImagePipelineFactory getInstance() {
        if (instance == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized");
        }
        return instance;
    }

    public ImagePipeline getImagePipeline() {
        return pipeline;
    }
}
