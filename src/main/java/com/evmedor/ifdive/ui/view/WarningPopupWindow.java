/*
 * Shows an inflated tip layout as a transparent popup sized to its content, which can be toggled
 * open and closed under an anchor view. The constructor inflates and configures the content once.
 * After that, toggleDropDown decides from isShowing whether to show or dismiss it. A tap on the
 * layout's container also closes it.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evmedor.ifdive.R;

public class WarningPopupWindow extends PopupWindow {
    private View tipView;

    @SuppressLint("InflateParams")
    public WarningPopupWindow(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the tip layout's root layout params are dropped, so the size comes
        // only from the WRAP_CONTENT values set below; the lint warning for this is suppressed on
        // the constructor.
        tipView = inflater.inflate(R.layout.warning_popupwindow_tip, null);
        setContentView(tipView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key events, so the back key dismisses it, and outside touches
        // dismiss it as well.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        LinearLayout popupwindow_tip_ll = (LinearLayout) tipView.findViewById(R.id.popupwindow_tip_ll);
        popupwindow_tip_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the container closes the popup, just as a second toggle
                // would.
                dismiss();
            }
        });
    }

    /**
     * Offsets are in pixels from the anchor's bottom-left corner, so one button can open and close
     * the same popup.
     */
    public void toggleDropDown(View anchorView, int xOff, int yOff) {
        if (!isShowing()) {
            // 以下拉方式显示popupwindow
            showAsDropDown(anchorView, xOff, yOff);
        } else {
            dismiss();
        }
    }
}
