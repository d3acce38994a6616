// Stand-in for Google Play services Tasks (play-services-tasks, served only by Google's repository): the members the served CameraView calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result that arrives later; listeners run on the main thread unless an executor is given. */
public class Task<T> {
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    synchronized boolean complete(T result, Exception exception, boolean canceled) {
        if (complete) return false;
        this.complete = true;
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
        for (Runnable r : waiting) r.run();
        waiting.clear();
        notifyAll();
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void await() throws InterruptedException {
        while (!complete) wait();
    }

    private synchronized void whenComplete(Executor executor, Runnable r) {
        if (complete) executor.execute(r);
        else waiting.add(() -> executor.execute(r));
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        whenComplete(MAIN, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
        return this;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                if (inner == null) next.complete(null, new NullPointerException("Continuation returned null"), false);
                else inner.whenComplete(Runnable::run, () -> next.complete(inner.result, inner.exception, inner.canceled));
            } catch (Exception e) {
                next.complete(null, e, false);
            }
        });
        return next;
    }

    public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        return continueWithTask(MAIN, t -> {
            if (!t.isSuccessful()) {
                Task<R> failed = new Task<>();
                failed.complete(null, t.exception, t.canceled);
                return failed;
            }
            return continuation.then(t.result);
        });
    }
}
