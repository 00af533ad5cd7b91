/*
 * Binds the handle_one_home layout, a RelativeLayout root holding the ImageView handleFrontImg.
 * Both inflate overloads route through bind, which rejects the layout if that image is absent.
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

public final class HandleOneHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Only bind calls this, after the lookup has succeeded, so handleFrontImg is always set.
   */
  private HandleOneHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleOneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root comes back detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleOneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false, and the manual addView below needs parent to be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.handle_one_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleOneHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Uses the same handle_front_img id as the other handle layouts, but resolved within this
      // root only.
      id = R.id.handle_front_img;
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after the lookup, so a different root type throws
      // ClassCastException here.
      return new HandleOneHomeBinding((RelativeLayout) rootView, handleFrontImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so a failure always names handle_front_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
