/*
 * Calls LivingPresenter makes to show the connected, disconnected, ticking and hidden live states.
 */
package com.evmedor.ifdive.homenew.living;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface LivingView extends MvpView {
    void showConnected();
    void showDisconnected();
    void blinkBall();
    void hideLayout();
}
