// Stand-in for Fresco (the served one needs its native libraries, which do not load on the JVM): an ImageView that shows what its controller loads.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class SimpleDraweeView extends ImageView {

    private DraweeController controller;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImagePipelineFactory.initialize(context);
    }

    public void setController(DraweeController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.attach(this);
        }
    }

    public DraweeController getController() {
        return controller;
    }
}
