/*
 * Binds the handle_one layout, a RelativeLayout root with one ImageView, handleFrontImg, and
 * builds an instance only after bind has found that image.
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

public final class HandleOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView handleFrontImg;

  /**
   * Private, so bind is the only way to get an instance, and handleFrontImg is never null.
   */
  private HandleOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView handleFrontImg) {
    this.rootView = rootView;
    this.handleFrontImg = handleFrontImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView does it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.handle_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandleOneBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.handle_front_img;
      ImageView handleFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (handleFrontImg == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a wrong root type only shows as
      // ClassCastException when the image exists.
      return new HandleOneBinding((RelativeLayout) rootView, handleFrontImg);
    }
    // Only handle_front_img can be missing here, so that is the id the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
