/*
 * Gives typed access to the views of the activity_ship_inspection_grally layout. inflate builds
 * the tree and passes its root to bind, which looks up five required ids in a fixed order. bind
 * wraps the included toolbar with ToolbarFraGalleryBinding and hands all of them to the private
 * constructor. A returned binding therefore never holds a null field, and its root is a
 * ConstraintLayout.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityShipInspectionGrallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView pdf;

  /**
   * This is a ToolbarFraGalleryBinding rather than the ToolbarBinding used for the same id in
   * other layouts here, because the binding class follows the included layout, not the id.
   */
  @NonNull
  public final ToolbarFraGalleryBinding titlelbarDetail;

  private ActivityShipInspectionGrallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView list, @NonNull ImageView pdf,
      @NonNull ToolbarFraGalleryBinding titlelbarDetail) {
    this.rootView = rootView;
    this.delete = delete;
    this.linearLayout7 = linearLayout7;
    this.list = list;
    this.pdf = pdf;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipInspectionGrallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipInspectionGrallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ship_inspection_grally, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipInspectionGrallyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Checks run in this order and id is overwritten each time, so only the first absent view is
      // named.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by ToolbarFraGalleryBinding.bind inside the
      // included view.
      ToolbarFraGalleryBinding binding_titlelbarDetail = ToolbarFraGalleryBinding.bind(titlelbarDetail);

      // The cast requires the bound tree's root to be a ConstraintLayout.
      return new ActivityShipInspectionGrallyBinding((ConstraintLayout) rootView, delete,
          linearLayout7, list, pdf, binding_titlelbarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
