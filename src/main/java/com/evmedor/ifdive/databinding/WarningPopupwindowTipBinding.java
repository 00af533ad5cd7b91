package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import e0.c_2;
import e0.d_2;

import annotations.a0_2;
import annotations.z_2;

/**
 * Binds warning_popupwindow_tip. The root must be a LinearLayout, and the one child,
 * popupwindow_tip_ll, is required.
 */
public final class WarningPopupwindowTipBinding implements c_2 {
  @z_2
  private final LinearLayout rootView;

  @z_2
  public final LinearLayout popupwindowTipLl;

  private WarningPopupwindowTipBinding(@z_2 LinearLayout rootView,
      @z_2 LinearLayout popupwindowTipLl) {
    this.rootView = rootView;
    this.popupwindowTipLl = popupwindowTipLl;
  }

  @Override
  @z_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @z_2
  public static WarningPopupwindowTipBinding inflate(@z_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @z_2
  public static WarningPopupwindowTipBinding inflate(@z_2 LayoutInflater inflater,
      @a0_2 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView attaches the view. A null parent
    // with attachToParent true fails.
    View root = inflater.inflate(R.layout.warning_popupwindow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @z_2
  public static WarningPopupwindowTipBinding bind(@z_2 View rootView) {
    // The lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.popupwindow_tip_ll;
      LinearLayout popupwindowTipLl = d_2.a(rootView, id);
      if (popupwindowTipLl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new WarningPopupwindowTipBinding((LinearLayout) rootView, popupwindowTipLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
