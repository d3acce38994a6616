// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): the entry point for building drawee controllers.
package com.facebook.drawee.backends.pipeline;

public class Fresco {

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
