/*
 * Gives implementers one CompositeDisposable that collects subscriptions from raw Disposables or a
 * BaseObserver and skips nulls; dispose clears and disposes them all, and the container stays
 * usable for new additions.
 */
package com.evmedor.network

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DisposableHolder {

    fun setDisposable(disposable: Disposable?) {
        disposable?.let {
            getCompositeDisposable().add(it)
        }
    }

    fun getCompositeDisposable(): CompositeDisposable

    fun bindDisposable(d: BaseObserver<*>) {
        d.getDisposable()?.let { getCompositeDisposable().add(it) }
    }

    fun dispose() {
        getCompositeDisposable().clear()
    }
}
