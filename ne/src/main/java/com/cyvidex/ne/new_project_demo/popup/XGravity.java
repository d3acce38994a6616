/*
 * Declares five int codes for where a window sits horizontally against an anchor view. With
 * @IntDef and SOURCE retention, lint flags other ints passed where XGravity is expected, and the
 * annotation is dropped at compile time.
 */
package com.cyvidex.ne.new_project_demo.popup;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用来显示指定View的x轴位置
 */
@IntDef({
        XGravity.CENTER,
        XGravity.LEFT,
        XGravity.RIGHT,
        XGravity.ALIGN_LEFT,
        XGravity.ALIGN_RIGHT
})
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    //使窗口的中心与锚点的中心对齐
    int CENTER = 0;
    //使窗口的中心点位于锚点的左侧
    int LEFT = 1;
    //使窗口的中心点位于锚点的右侧
    int RIGHT = 2;
    //使窗口的左边缘与锚点的左边缘对齐
    int ALIGN_LEFT = 3;
    //使窗口的右边缘与锚点的右边缘对齐
    int ALIGN_RIGHT = 4;
}
