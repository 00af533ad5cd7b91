/*
 * Contract for showing and hiding a loading indicator, used by BaseFragment.
 */
package com.evmedor.ifdive.base;

public interface LoadingView {
    void showLoading();

    void hideLoading();
}
