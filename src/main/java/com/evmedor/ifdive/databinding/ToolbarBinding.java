/*
 * Binds the toolbar layout: an AppBarLayout root containing a Toolbar, two ImageViews and three
 * TextViews, each kept in a final field. inflate builds the tree and delegates to bind. bind
 * resolves the six child ids in a fixed order and builds the binding only when every one is found;
 * otherwise it throws with the resource name of the first missing id. The root is cast only at
 * construction, after all lookups.
 */
package com.evmedor.ifdive.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * A view binding class for items in 'toolbar.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView btnOperationBack;

  @NonNull
  public final ImageView btnOperationSeach;

  /**
   * Filled from the id toolbar_, not from an id matching the field name.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLeftToolbar;

  @NonNull
  public final TextView txtRightToolbar;

  @NonNull
  public final TextView txtTitleToolbar;

  /**
   * Reached only from bind, after all six children were found.
   */
  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView btnOperationBack,
      @NonNull ImageView btnOperationSeach, @NonNull Toolbar toolbar,
      @NonNull TextView txtLeftToolbar, @NonNull TextView txtRightToolbar,
      @NonNull TextView txtTitleToolbar) {
    this.rootView = rootView;
    this.btnOperationBack = btnOperationBack;
    this.btnOperationSeach = btnOperationSeach;
    this.toolbar = toolbar;
    this.txtLeftToolbar = txtLeftToolbar;
    this.txtRightToolbar = txtRightToolbar;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false, so the returned view is the AppBarLayout itself, which bind casts; the
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; after a break it is the id that was missing.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.btn_operation_back;
      ImageView btnOperationBack = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationBack == null) {
        break missingId;
      }

      id = R.id.btn_operation_seach;
      ImageView btnOperationSeach = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationSeach == null) {
        break missingId;
      }

      // The field toolbar is filled from the id toolbar_, so the layout must use that exact id for
      // this lookup to succeed.
      id = R.id.toolbar_;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_left_toolbar;
      TextView txtLeftToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftToolbar == null) {
        break missingId;
      }

      id = R.id.txt_right_toolbar;
      TextView txtRightToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtRightToolbar == null) {
        break missingId;
      }

      id = R.id.txt_title_toolbar;
      TextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an AppBarLayout.
      return new ToolbarBinding((AppBarLayout) rootView, btnOperationBack, btnOperationSeach,
          toolbar, txtLeftToolbar, txtRightToolbar, txtTitleToolbar);
    }
    // For example, with txt_right_toolbar absent, the first four lookups succeed, id stays
    // R.id.txt_right_toolbar, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
