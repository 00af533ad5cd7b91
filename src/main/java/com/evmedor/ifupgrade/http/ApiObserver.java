/*
 * RxJava observer base for server calls that return ResponseBean: it unwraps the payload and
 * routes every outcome to one of two abstract callbacks, onSuccess or onFailure.
 */
package com.evmedor.ifupgrade.http;

import android.content.Context;

import app.bean.ResponseBean;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ApiObserver<T> implements Observer<ResponseBean<T>> {

    public Context context;

    public ApiObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * Only status 0 reaches onSuccess. Any other status reaches onFailure.
     */
    @Override
    public void onNext(ResponseBean<T> response) {
        int code = response.getStatus();
        if (code == 0) {
            onSuccess(response.getData());
        } else {
            // A status of 3, for example, reaches onFailure as IllegalStateException "status 3"
            // with an empty message string.
            onFailure(new IllegalStateException("status " + code), "");
        }
    }

    /**
     * Stream errors also arrive with an empty errorMsg, so callers read details from the
     * Throwable.
     */
    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e, "");
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);
    public abstract void onFailure(Throwable e, String errorMsg);
}
