package com.cyvidex.coow.base;

import com.cyvidex.coow.model.BaseActModel;

import java.io.File;
import java.util.Map;

/**
 * Base of the screens' presenters: holds the view until detach() and calls the backend through {@link ApiClient};
 * answers that arrive after detach() are dropped.
 */
public class BasePresenter<V> {
    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isAttached() {
        return view != null;
    }

    public void detach() {
        view = null;
    }

    /** What a presenter does with an answer. */
    public interface OnOk<T> {
        void run(T model);
    }

    /** What a presenter does with a failure (its message). */
    public interface OnFail {
        void run(String msg);
    }

    /**
     * A picture for a form: the file at path, which {@link ApiClient} sends as its content; a path that names no file (an
     * address the server answered before) as text.
     */
    protected Object picture(String path) {
        return path != null && new File(path).isFile() ? new File(path) : path;
    }

    /** POSTs params to path; ok or fail runs on the main thread, and only while the view is attached. */
    protected <T extends BaseActModel> void post(String path, Map<String, ?> params, Class<T> type, OnOk<T> ok,
                                                 OnFail fail) {
        post(path, params, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T model) {
                ok.run(model);
            }

            @Override
            public void onFailure(String msg) {
                fail.run(msg);
            }
        });
    }

    /** POSTs params to path; the callback runs on the main thread, and only while the view is attached. */
    protected <T extends BaseActModel> void post(String path, Map<String, ?> params, Class<T> type,
                                                 ApiClient.Callback<T> callback) {
        ApiClient.post(path, params, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T model) {
                if (isAttached()) callback.onSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                if (isAttached()) callback.onFailure(msg);
            }
        });
    }
}
