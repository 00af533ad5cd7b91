/*
 * Binds the spin_kit_popup_window layout, a RelativeLayout root holding one SpinKitView from the
 * spinkit library. inflate builds the tree and calls bind, which either wraps both views or
 * throws, naming the spinKitView id, when that view is absent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * A view binding class for items in 'spin_kit_popup_window.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class SpinKitPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView spinKitView;

  private SpinKitPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView spinKitView) {
    this.rootView = rootView;
    this.spinKitView = spinKitView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinKitPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinKitPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, so bind can cast it; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.spin_kit_popup_window, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinKitPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the missing view.
    missingId: {
      id = R.id.spinKitView;
      // Searched below rootView; a null result means the tree has no view with this id.
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SpinKitPopupWindowBinding((RelativeLayout) rootView, spinKitView);
    }
    // At this point id can only be R.id.spinKitView, the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
