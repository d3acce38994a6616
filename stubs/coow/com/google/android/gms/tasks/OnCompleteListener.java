// Stand-in for Google Play services Tasks (play-services-tasks, served only by Google's repository): the members the served CameraView calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
