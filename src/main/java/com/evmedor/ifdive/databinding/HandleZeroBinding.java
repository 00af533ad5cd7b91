/*
 * Binds the handle_zero layout, a RelativeLayout root holding the ImageView handleFrontImg. An
 * instance is created only after bind finds that image.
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

public final class HandleZeroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Only bind can call this, so handleFrontImg always refers to a found view.
   */
  private HandleZeroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleZeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The addView below does it and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.handle_zero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleZeroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.handle_front_img;
      // A null result here means the layout has no child with this id, and control jumps to the
      // error below.
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The RelativeLayout cast follows the lookup, so a root of another type fails only after the
      // image is found.
      return new HandleZeroBinding((RelativeLayout) rootView, handleFrontImg);
    }
    // Only one id is checked, so the message always names handle_front_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
