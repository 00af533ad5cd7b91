package com.evmedor.ifdive.utils.widgets.message;

import mvp.BaseView;

/**
 * hide is called after every message delay, even when already hidden.
 */
public interface MessageView extends BaseView {
    void showMessage(int type, String text);
    void hide();
}
