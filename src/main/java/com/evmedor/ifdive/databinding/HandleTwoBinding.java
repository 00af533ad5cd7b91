/*
 * Binds the handle_two layout, a RelativeLayout root with a single ImageView, handleFrontImg, and
 * refuses to build an instance if that image cannot be found.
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

public final class HandleTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Reachable only through bind, which guarantees a non-null image before calling it.
   */
  private HandleTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so root layout params come out unset and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach, and the addView below attaches only on request, which fails
    // with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.handle_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleTwoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.handle_front_img;
      // Returns null when no child with this id exists under the root, which leads to the error
      // below.
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-RelativeLayout root throws ClassCastException
      // only once the image is found.
      return new HandleTwoBinding((RelativeLayout) rootView, handleFrontImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message always names handle_front_img, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
