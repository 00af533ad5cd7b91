/*
 * Contract the presenter drives: show a typed message, or hide it.
 */
package com.evmedor.ifdive.utils.widgets.message;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface MessageView extends MvpView {
    void showMessage(int type, String text);
    void hide();
}
