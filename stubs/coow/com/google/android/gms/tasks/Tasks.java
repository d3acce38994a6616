// Stand-in for Google Play services Tasks (play-services-tasks, served only by Google's repository): the members the served CameraView calls.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> t = new Task<>();
        t.complete(result, null, false);
        return t;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> t = new Task<>();
        t.complete(null, e, false);
        return t;
    }

    public static <T> Task<T> forCanceled() {
        Task<T> t = new Task<>();
        t.complete(null, null, true);
        return t;
    }

    /** Runs the callable on the main thread. */
    public static <T> Task<T> call(Callable<T> callable) {
        Task<T> t = new Task<>();
        Task.MAIN.execute(() -> {
            try {
                t.complete(callable.call(), null, false);
            } catch (Exception e) {
                t.complete(null, e, false);
            }
        });
        return t;
    }

    /** Blocks (off the main thread) until the task completes, and gives its result. */
    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        task.await();
        if (task.isCanceled()) throw new java.util.concurrent.CancellationException("Task is already canceled");
        if (task.getException() != null) throw new ExecutionException(task.getException());
        return task.getResult();
    }
}
