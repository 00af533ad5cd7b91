package com.evmedor.ifdive.ui.blurbehind;

/**
 * Told when {@link BlurBehindBuilder#execute} has taken and blurred the screen, so the caller can
 * open the screen that shows it as its background.
 */
public interface BlurBehindCallback {
    void onFinished();
}
