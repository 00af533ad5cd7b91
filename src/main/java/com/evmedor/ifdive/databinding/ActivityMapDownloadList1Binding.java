/*
 * Binds the views of the activity_map_download_list1 layout, including an osmdroid MapView, a
 * ColorRelativeLayout, a button, a text view, three linear layouts and a title bar, under a
 * constraint layout root. inflate builds the tree and hands it to bind, which looks up each id in
 * a fixed order and builds the instance only when all eight are found. The first id with no view
 * ends the lookups with a NullPointerException naming it, so a returned binding never holds a null
 * field.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.baseui.view.ColorRelativeLayout;
import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import org.osmdroid.views.MapView;

/**
 * Only stores references to views in one inflated tree; it sets no state on them.
 */
public final class ActivityMapDownloadList1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorRelativeLayout center;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout noNerwork;

  @NonNull
  public final Button submit;

  /**
   * The included title bar, held as the binding that ToolbarBinding.bind makes from it.
   */
  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final TextView toSeeting;

  @NonNull
  public final LinearLayout top;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityMapDownloadList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ColorRelativeLayout center, @NonNull LinearLayout location,
      @NonNull MapView mapView, @NonNull LinearLayout noNerwork, @NonNull Button submit,
      @NonNull ToolbarBinding titlelbarDetail, @NonNull TextView toSeeting,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.center = center;
    this.location = location;
    this.mapView = mapView;
    this.noNerwork = noNerwork;
    this.submit = submit;
    this.titlelbarDetail = titlelbarDetail;
    this.toSeeting = toSeeting;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapDownloadList1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapDownloadList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next lines do it, so attachToParent true requires a
    // non-null parent, and passing the parent here still gives the root matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_map_download_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapDownloadList1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides which id is reported: with both center and submit missing, the
      // message names center because it is looked up first.
      id = R.id.center;
      ColorRelativeLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view with id mapView must be an osmdroid MapView for this assignment to succeed.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.noNerwork;
      LinearLayout noNerwork = ViewBindings.findChildViewById(rootView, id);
      if (noNerwork == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Fetched as a plain View and null-checked before ToolbarBinding.bind, so bind always
      // receives a view.
      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      id = R.id.toSeeting;
      TextView toSeeting = ViewBindings.findChildViewById(rootView, id);
      if (toSeeting == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the top-level view of the layout to be a ConstraintLayout.
      return new ActivityMapDownloadList1Binding((ConstraintLayout) rootView, center, location,
          mapView, noNerwork, submit, binding_titlelbarDetail, toSeeting, top);
    }
    // Example: if the first six lookups succeed but toSeeting fails, id holds R.id.toSeeting here
    // and top is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
