/*
 * Runs a RequestTask's blocking run() on RxJava's io scheduler and hands the result or error to
 * the task's callbacks on the Android main thread. It returns the observer so the caller can
 * dispose it.
 */
package com.evmedor.network;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RequestHelper {
    public static DisposableObserver<Object> runAsync(final RequestTask task) {
        Observable observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // If run() throws, create() sends the exception to onError and so to onFailure. A
                // null result also reaches onFailure, as a NullPointerException, because RxJava 2
                // forbids null items.
                e.onNext(task.run());
                e.onComplete();
            }
        });
        DisposableObserver observer = new DisposableObserver<Object>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // getMessage() can be null, so errorMsg can be null too.
                task.onFailure(e, e.getMessage());
            }

            @Override
            public void onNext(Object response) {
                task.onResponse(response);
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        return observer;
    }
}
