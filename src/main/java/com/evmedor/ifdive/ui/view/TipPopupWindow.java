/*
 * Tip popup built from popupwindow_tip that closes when its body is tapped or a touch lands
 * outside it. It is placed with caller-supplied offsets through toggle. It matches
 * TipOnViewPopupWindow except for the layout used and for requiring an Activity rather than any
 * Context.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.evmedor.ifdive.R;

public class TipPopupWindow extends PopupWindow {

  private View contentView;

  @SuppressLint("InflateParams")
  public TipPopupWindow(final Activity context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.popupwindow_tip, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    update();

    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    // A background drawable must be set for outside touches to dismiss the popup; a transparent
    // one keeps it invisible.
    setBackgroundDrawable(dw);

    LinearLayout llTip = (LinearLayout) contentView.findViewById(R.id.popupwindow_tip_ll);
    // The tip body acts as its own close button.
    llTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  /**
   * The offsets are measured from the anchor's bottom-left corner; a call while the tip is showing
   * hides it instead.
   */
  public void toggle(View anchor, int offsetX, int offsetY) {
    if (!isShowing()) {
      this.showAsDropDown(anchor, offsetX, offsetY);
    } else {
      this.dismiss();
    }
  }
}
