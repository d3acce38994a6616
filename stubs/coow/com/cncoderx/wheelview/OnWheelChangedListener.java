// Stand-in for cncoderx WheelView (not served): the wheel's change listener.
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
