/*
 * Binds the layout manual_upgrade_select_pop to typed fields: a LinearLayout root holding five
 * TextViews, a LinearLayout and a plain View. inflate builds the tree, and bind fetches each of
 * the seven views by id in alphabetical field order. It then passes them, with the root, to the
 * private constructor. No public field aliases the root, since popManualUpgradeSelectBottomLl is a
 * separate view found by id. The first missing view stops binding with a NullPointerException that
 * carries its resource name.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ManualUpgradeSelectPopBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, with no id check, and returned by getRoot. A root that is
   * not a LinearLayout fails at the cast in bind's return.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popApBtn;

  @NonNull
  public final TextView popCancelBtn;

  @NonNull
  public final TextView popGladiusBtn;

  @NonNull
  public final TextView popHandleBtn;

  @NonNull
  public final LinearLayout popManualUpgradeSelectBottomLl;

  @NonNull
  public final View popManualUpgradeSelectTopView;

  @NonNull
  public final TextView popMiniBtn;

  /**
   * Private. bind is the only caller and supplies non-null views, which are stored as final
   * references.
   */
  private ManualUpgradeSelectPopBinding(@NonNull LinearLayout rootView, @NonNull TextView popApBtn,
      @NonNull TextView popCancelBtn, @NonNull TextView popGladiusBtn,
      @NonNull TextView popHandleBtn, @NonNull LinearLayout popManualUpgradeSelectBottomLl,
      @NonNull View popManualUpgradeSelectTopView, @NonNull TextView popMiniBtn) {
    this.rootView = rootView;
    this.popApBtn = popApBtn;
    this.popCancelBtn = popCancelBtn;
    this.popGladiusBtn = popGladiusBtn;
    this.popHandleBtn = popHandleBtn;
    this.popManualUpgradeSelectBottomLl = popManualUpgradeSelectBottomLl;
    this.popManualUpgradeSelectTopView = popManualUpgradeSelectTopView;
    this.popMiniBtn = popMiniBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualUpgradeSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualUpgradeSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the popup root itself. The parent, if any, only shapes its
    // layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.manual_upgrade_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualUpgradeSelectPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.pop_ap_btn;
      TextView popApBtn = ViewBindings.findChildViewById(rootView, id);
      if (popApBtn == null) {
        break missingId;
      }

      id = R.id.pop_cancel_btn;
      TextView popCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (popCancelBtn == null) {
        break missingId;
      }

      id = R.id.pop_gladius_btn;
      TextView popGladiusBtn = ViewBindings.findChildViewById(rootView, id);
      if (popGladiusBtn == null) {
        break missingId;
      }

      id = R.id.pop_handle_btn;
      TextView popHandleBtn = ViewBindings.findChildViewById(rootView, id);
      if (popHandleBtn == null) {
        break missingId;
      }

      // Typed as LinearLayout. A view of another class with this id throws ClassCastException here
      // instead of being reported as missing.
      id = R.id.pop_manual_upgrade_select_bottom_ll;
      LinearLayout popManualUpgradeSelectBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (popManualUpgradeSelectBottomLl == null) {
        break missingId;
      }

      id = R.id.pop_manual_upgrade_select_top_view;
      View popManualUpgradeSelectTopView = ViewBindings.findChildViewById(rootView, id);
      if (popManualUpgradeSelectTopView == null) {
        break missingId;
      }

      id = R.id.pop_mini_btn;
      TextView popMiniBtn = ViewBindings.findChildViewById(rootView, id);
      if (popMiniBtn == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups. A missing view is therefore reported
      // before a wrong root class would be detected.
      return new ManualUpgradeSelectPopBinding((LinearLayout) rootView, popApBtn, popCancelBtn,
          popGladiusBtn, popHandleBtn, popManualUpgradeSelectBottomLl,
          popManualUpgradeSelectTopView, popMiniBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
