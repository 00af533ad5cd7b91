/*
 * Wraps an RxJava Observer: it keeps the subscription's Disposable so callers can cancel it,
 * passes each item to onValue, and on error prints the stack trace and calls onFailure without the
 * error.
 */
package com.evmedor.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<T> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    fun dispose() {
        // Before onSubscribe the field is null, so this does nothing.
        disposable?.dispose()
    }

    override fun onNext(value: T & Any) {
        onValue(value)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        "请求失败  ${e.message}"
        onFailure()
    }

    override fun onComplete() {}

    abstract fun onValue(value: T)

    abstract fun onFailure()
}
