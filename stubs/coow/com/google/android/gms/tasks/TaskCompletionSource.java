// Stand-in for Google Play services Tasks (play-services-tasks, served only by Google's repository): the members the served CameraView calls.
package com.google.android.gms.tasks;

/** The producer side of a task: the first result or exception set completes it. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        if (!task.complete(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(T result) {
        return task.complete(result, null, false);
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e, false);
    }
}
