/*
 * Unwraps ApiResponse items from an RxJava stream. Codes 0 and 200 pass getData() to onSuccess.
 * Any other code, and any stream error, goes to onFailure.
 */
package com.evmedor.network;

import android.support.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ApiResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ApiResponse<T> result) {
        if (result.getCode() == 0 || result.getCode() == 200) {
            onSuccess(result.getData());
        } else {
            // For code 404 with message x, errorMsg is "resultcode:404,error:x".
            onFailure(new Exception(result.getMessage()), "resultcode:" + result.getCode() + ",error:" + result.getMessage());
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e, "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
