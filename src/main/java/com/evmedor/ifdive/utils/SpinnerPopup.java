/*
 * Shows a full-screen popup with a SpinKit loading animation, holding at most one popup in a
 * static field. show always dismisses any current popup before building a new one, and dismiss
 * clears the field only if the popup was showing.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.ScreenUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;

public class SpinnerPopup {
    private static PopupWindow popup;
    public static boolean isShowing() {
        if (popup != null) {
            return popup.isShowing();
        }
        return false;
    }
    public static void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
        }
    }
    public static void show(Context context, int styleIndex, int animStyle, View parent) {
        dismiss();
        // Inflating with a null root means the popup window supplies the layout size.
        View inflate = LayoutInflater.from(context).inflate(R.layout.spin_kit_popup_window, null);
        ((SpinKitView) inflate.findViewById(R.id.spinKitView))
                .setIndeterminateDrawable(SpriteFactory.create(Style.values()[styleIndex]));
        // Sized to the whole screen; false makes the popup non-focusable. styleIndex must be a
        // valid Style ordinal, otherwise the array lookup above throws.
        popup = new PopupWindow(inflate, ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context), false);
        // Zero keeps the default window animation.
        if (animStyle != 0) {
            popup.setAnimationStyle(animStyle);
        }
        // Gravity 17 is Gravity.CENTER, so the popup is centered on the parent's window.
        popup.showAtLocation(parent, 17, 0, 0);
    }
}
