/*
 * RxJava observer that unwraps ApiResponse: code 0 or 200 calls onSuccess with the data, while any
 * other code and any stream error go to onFailure, which by default forwards to the empty
 * onError(Throwable, String).
 */
package com.evmedor.ifdive.common;

import android.support.annotation.NonNull;

import com.evmedor.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ApiResponse<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ApiResponse<T> responseBody) {
        // Example: code 500 with message busy yields the text resultcode:500,error:busy and a
        // Throwable holding busy.
        if (responseBody.getCode() == 0 || responseBody.getCode() == 200) {
            onSuccess(responseBody.getData());
        } else {
            Throwable throwable = new Exception(responseBody.getMsg());
            onFailure(throwable, "resultcode:" + responseBody.getCode() + ",error:" + responseBody.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e, "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功
     *
     * @param data 服务器返回的数据
     */
    public abstract void onSuccess(T data);

    /**
     * Overriding this method skips onError; override onError instead to keep both routes.
     */
    public void onFailure(Throwable e, String msg) {
        onError(e, msg);
    }

    /**
     * The failure under the name that most callers override.
     */
    public void onError(Throwable e, String msg) {
    }
}
