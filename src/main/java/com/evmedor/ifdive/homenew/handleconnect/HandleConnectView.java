/*
 * Calls the handle-connect presenter can make to show or hide the handle view.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface HandleConnectView extends MvpView {
    void showHandleView();
    void hideHandleView();
}
