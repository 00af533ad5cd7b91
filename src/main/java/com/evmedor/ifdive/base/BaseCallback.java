package com.evmedor.ifdive.base;

/**
 * The view side of a contract: its presenter hands itself over when it is built.
 */
public interface BaseCallback<T> {

    void setPresenter(T presenter);
}
