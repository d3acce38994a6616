package com.cyvidex.ne.new_project_demo.http;

import com.cyvidex.ne.new_project_demo.model.BaseActModel;
import com.google.gson.Gson;
import com.raltedex.library.adapter.http.model.SDResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gets one request's outcome on the main thread. {@link #actModel} holds the answer parsed into T
 * before onSuccess; onFinish comes last, after onSuccess or onError.
 */
public abstract class AppRequestCallback<T extends BaseActModel> {

    private static final Gson GSON = new Gson();

    protected T actModel;

    protected abstract void onSuccess(SDResponse sdResponse);

    protected void onError(SDResponse resp) {
    }

    protected void onFinish(SDResponse resp) {
    }

    /** Parses the body into actModel, then calls onSuccess, or onError when it can't be read. */
    void deliver(SDResponse resp) {
        try {
            if (resp.getThrowable() == null) {
                actModel = GSON.fromJson(resp.getResult(), modelType());
                if (actModel == null) {
                    throw new IllegalStateException("empty answer from the server");
                }
            }
        } catch (RuntimeException e) {
            resp.setThrowable(e);
        }
        if (resp.getThrowable() == null) {
            onSuccess(resp);
        } else {
            onError(resp);
        }
        onFinish(resp);
    }

    /** T as the anonymous subclass names it, e.g. new AppRequestCallback&lt;BillActModel&gt;(){}. */
    private Type modelType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return BaseActModel.class;
    }
}
