// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): the size of a loaded image.
package com.facebook.imagepipeline.image;

public interface ImageInfo {

    int getWidth();

    int getHeight();
}
