package com.evmedor.network

import io.reactivex.disposables.b_2
import io.reactivex.disposables.c_2

interface DisposableHolder {

    /**
     * A null disposable is ignored, so callers may pass results unchecked.
     */
    fun setDisposable(disposable: c_2?) {
        disposable?.let {
            getCompositeDisposable().b(it)
        }
    }

    fun getCompositeDisposable(): b_2

    fun bindDisposable(d: BaseObserver<*>) {
        d.disposable?.let { getCompositeDisposable().b(it) }
    }

    fun dispose() {
        getCompositeDisposable().l()
    }
}
