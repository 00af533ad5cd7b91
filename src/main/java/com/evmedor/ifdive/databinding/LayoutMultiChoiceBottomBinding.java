/*
 * Binds the layout_multi_choice_bottom layout to typed fields: a plain View, a LinearLayout, two
 * RadioButton fields and the RelativeLayout root. inflate builds the tree from
 * R.layout.layout_multi_choice_bottom and optionally attaches it to a parent. bind then looks up
 * each of the four children by id and either returns a populated binding or throws
 * NullPointerException with the resource name of the first id not found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class LayoutMultiChoiceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divView;

  @NonNull
  public final LinearLayout radiogroupMultiChoice;

  @NonNull
  public final RadioButton tabRbnDelete;

  @NonNull
  public final RadioButton tabRbnDownload;

  private LayoutMultiChoiceBottomBinding(@NonNull RelativeLayout rootView, @NonNull View divView,
      @NonNull LinearLayout radiogroupMultiChoice, @NonNull RadioButton tabRbnDelete,
      @NonNull RadioButton tabRbnDownload) {
    this.rootView = rootView;
    this.divView = divView;
    this.radiogroupMultiChoice = radiogroupMultiChoice;
    this.tabRbnDelete = tabRbnDelete;
    this.tabRbnDownload = tabRbnDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiChoiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; the parent is still given to the
   * inflater so layout params come from it, while the view is added separately and at most once.
   */
  @NonNull
  public static LayoutMultiChoiceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_choice_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiChoiceBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run div_view, radiogroup_multi_choice, tab_rbn_delete, then tab_rbn_download; if the
    // last two are both missing, the message names tab_rbn_delete.
    missingId: {
      id = R.id.div_view;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.radiogroup_multi_choice;
      LinearLayout radiogroupMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupMultiChoice == null) {
        break missingId;
      }

      id = R.id.tab_rbn_delete;
      RadioButton tabRbnDelete = ViewBindings.findChildViewById(rootView, id);
      if (tabRbnDelete == null) {
        break missingId;
      }

      id = R.id.tab_rbn_download;
      RadioButton tabRbnDownload = ViewBindings.findChildViewById(rootView, id);
      if (tabRbnDownload == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new LayoutMultiChoiceBottomBinding((RelativeLayout) rootView, divView,
          radiogroupMultiChoice, tabRbnDelete, tabRbnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
