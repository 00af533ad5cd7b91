/*
 * Small tip popup built from popupwindow_tip_on_view. It closes when its body is tapped or a touch
 * lands outside it. The caller positions it with explicit offsets from an anchor through toggle,
 * and no animation style is set, so the default one applies.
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

public class TipOnViewPopupWindow extends PopupWindow {

  private View contentView;

  @SuppressLint("InflateParams")
  public TipOnViewPopupWindow(final Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.popupwindow_tip_on_view, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    update();

    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    // A background drawable must be set for outside touches to dismiss the popup; a transparent
    // one adds no visible frame.
    setBackgroundDrawable(dw);

    LinearLayout llTip = (LinearLayout) contentView.findViewById(R.id.popupwindow_tip_ll);
    // Tapping anywhere on the tip body closes it.
    llTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The offsets are measured from the anchor's bottom-left corner; for example, offsetY of minus
   * the anchor height puts the tip at the anchor's top edge.
   */
  public void toggle(View anchor, int offsetX, int offsetY) {
    if (!isShowing()) {
      this.showAsDropDown(anchor, offsetX, offsetY);
    } else {
      this.dismiss();
    }
  }

}
