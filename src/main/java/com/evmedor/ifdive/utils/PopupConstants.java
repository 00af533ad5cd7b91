package com.evmedor.ifdive.utils;

import com.github.ybq.android.spinkit.Style;

/**
 * Settings shared by the app's popups.
 */
public final class PopupConstants {
    /**
     * Index into the SpinKit styles for SpinnerPopup.show: the circle spinner.
     */
    public static final int POPUP_STYLE = Style.CIRCLE.ordinal();

    private PopupConstants() {
    }
}
