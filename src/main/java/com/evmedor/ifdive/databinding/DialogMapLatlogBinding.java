/*
 * Binds the dialog_map_latlog layout, a LinearLayout root with two text views and two image views,
 * into typed final fields. Both inflate overloads end in bind, which looks up lat, lock1, lock2
 * and longitude in that order. It throws with the resource name of the first missing one, and
 * otherwise builds the object.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogMapLatlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lat;

  @NonNull
  public final ImageView lock1;

  @NonNull
  public final ImageView lock2;

  @NonNull
  public final TextView longitude;

  /**
   * Holds the same view as rootView. bind casts the root into this field rather than looking it
   * up, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  private DialogMapLatlogBinding(@NonNull LinearLayout rootView, @NonNull TextView lat,
      @NonNull ImageView lock1, @NonNull ImageView lock2, @NonNull TextView longitude,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.lat = lat;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.longitude = longitude;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapLatlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapLatlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root is the inflated view, not the field. Passing false defers attaching to
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_map_latlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapLatlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each id is set before its lookup so a break leaves it naming the failing view. For
      // example, a missing lock2 leaves id at R.id.lock2, after lat and lock1 have passed.
      id = R.id.lat;
      TextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.lock1;
      ImageView lock1 = ViewBindings.findChildViewById(rootView, id);
      if (lock1 == null) {
        break missingId;
      }

      id = R.id.lock2;
      ImageView lock2 = ViewBindings.findChildViewById(rootView, id);
      if (lock2 == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // Cast, not looked up, because the lookup searches only below the root. This runs after all
      // four lookups, so a wrong root type surfaces only when every child was found.
      LinearLayout root = (LinearLayout) rootView;

      return new DialogMapLatlogBinding((LinearLayout) rootView, lat, lock1, lock2, longitude,
          root);
    }
    // The resource name makes the message identify the layout entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
