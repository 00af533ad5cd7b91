/*
 * Binds the warning_popupwindow_tip layout, whose root is a LinearLayout, to an object holding
 * that root and one LinearLayout child found by ID; inflate passes the inflated root to bind,
 * which throws if the child is missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class WarningPopupwindowTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by ID, so it is a view inside the root rather than the root
   * itself.
   */
  @NonNull
  public final LinearLayout popupwindowTipLl;

  private WarningPopupwindowTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupwindowTipLl) {
    this.rootView = rootView;
    this.popupwindowTipLl = popupwindowTipLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningPopupwindowTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningPopupwindowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warning_popupwindow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningPopupwindowTipBinding bind(@NonNull View rootView) {
    // The lookup records its ID so that a missing view can be reported below.
    int id;
    // Left only when the lookup returns null, so the throw below always reports popupwindow_tip_ll
    // as the missing ID.
    missingId: {
      id = R.id.popupwindow_tip_ll;
      LinearLayout popupwindowTipLl = ViewBindings.findChildViewById(rootView, id);
      if (popupwindowTipLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new WarningPopupwindowTipBinding((LinearLayout) rootView, popupwindowTipLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
