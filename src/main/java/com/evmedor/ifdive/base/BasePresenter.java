package com.evmedor.ifdive.base;

/**
 * The presenter side of a contract; start runs when its view is ready.
 */
public interface BasePresenter {

    void start();
}
