/*
 * Declares five int codes for where a window sits vertically against an anchor view. With @IntDef
 * and SOURCE retention, lint flags other ints passed where YGravity is expected, and the
 * annotation is dropped at compile time.
 */
package com.cyvidex.ne.new_project_demo.popup;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用来显示指定View的y轴位置
 */
@IntDef({
        YGravity.CENTER,
        YGravity.ABOVE,
        YGravity.BELOW,
        YGravity.ALIGN_TOP,
        YGravity.ALIGN_BOTTOM
})
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    //使窗口的中心与锚点的中心对齐
    int CENTER = 0;
    //使窗口的中心点位于锚点的上方
    int ABOVE = 1;
    //使窗口的中心点位于锚点的下方
    int BELOW = 2;
    //使窗口的上边缘与锚点的上边缘对齐
    int ALIGN_TOP = 3;
    //使窗口的下边缘与锚点的下边缘对齐
    int ALIGN_BOTTOM = 4;
}
