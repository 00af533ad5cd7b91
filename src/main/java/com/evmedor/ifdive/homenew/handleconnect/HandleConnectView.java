package com.evmedor.ifdive.homenew.handleconnect;

import mvp.BaseView;

/**
 * View contract for showing or hiding the handle-connection UI.
 */
public interface HandleConnectView extends BaseView {
    void showHandleView();
    void hideHandleView();
}
