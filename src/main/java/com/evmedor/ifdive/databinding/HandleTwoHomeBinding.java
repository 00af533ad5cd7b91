/*
 * Binds the handle_two_home layout, a RelativeLayout root with one ImageView, handleFrontImg. Each
 * inflate path ends in bind, which fails with a NullPointerException if the image is absent.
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

public final class HandleTwoHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Private, so every instance comes from bind after the image lookup has passed.
   */
  private HandleTwoHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleTwoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view unattached, so its root layout params from the
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleTwoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below handles attachToParent and requires a
    // non-null parent when it is true.
    View root = inflater.inflate(R.layout.handle_two_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleTwoHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.handle_front_img;
      // The lookup is made within this root alone, so the same id in another inflated layout does
      // not satisfy it.
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The cast runs last, after the lookup, and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new HandleTwoHomeBinding((RelativeLayout) rootView, handleFrontImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Since handle_front_img is the only lookup, it is always the id reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
