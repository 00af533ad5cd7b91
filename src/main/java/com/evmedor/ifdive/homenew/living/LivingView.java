package com.evmedor.ifdive.homenew.living;

import mvp.BaseView;

/**
 * LivingPresenter calls these only from its main-thread event handler.
 */
public interface LivingView extends BaseView {
    void showConnected();
    void showDisconnected();
    void blinkBall();
    void hideLayout();
}
