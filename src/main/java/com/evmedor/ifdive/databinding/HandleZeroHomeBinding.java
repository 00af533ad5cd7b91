/*
 * Binds the handle_zero_home layout, a RelativeLayout root with a single ImageView,
 * handleFrontImg. Both inflate overloads funnel into bind, and bind throws NullPointerException
 * when that image is missing.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class HandleZeroHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Private and called only from bind after the lookup succeeds, so neither field is ever null.
   */
  private HandleZeroHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleZeroHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller gets a detached root whose layout-file params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleZeroHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The addView below attaches instead and needs
    // a non-null parent when asked.
    View root = inflater.inflate(R.layout.handle_zero_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleZeroHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.handle_front_img;
      // Searches only under this root, so the handle_front_img id shared with the other handle
      // layouts causes no clash.
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after the lookup, so a mismatched root throws
      // ClassCastException here.
      return new HandleZeroHomeBinding((RelativeLayout) rootView, handleFrontImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, a failure always reports handle_front_img by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
