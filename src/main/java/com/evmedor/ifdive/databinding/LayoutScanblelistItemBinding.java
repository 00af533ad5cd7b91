/*
 * Binds the layout_scanblelist_item layout, exposing its ConstraintLayout root through getRoot and
 * two children, an ImageView and a TextView, as final fields. inflate builds the tree from
 * R.layout.layout_scanblelist_item and hands it to bind, which looks both children up by id. A
 * missing child ends in NullPointerException carrying its resource name instead of a partly filled
 * binding.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class LayoutScanblelistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bleListItemSelectedImg;

  @NonNull
  public final TextView scanBleListItemName;

  /**
   * Private, so every instance comes from bind with both references already checked for null.
   */
  private LayoutScanblelistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bleListItemSelectedImg, @NonNull TextView scanBleListItemName) {
    this.rootView = rootView;
    this.bleListItemSelectedImg = bleListItemSelectedImg;
    this.scanBleListItemName = scanBleListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() itself.
   */
  @NonNull
  public static LayoutScanblelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanblelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scanblelist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanblelistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // ble_list_item_selected_img is looked up first, so it is the id reported when both children
    // are absent.
    missingId: {
      id = R.id.ble_list_item_selected_img;
      ImageView bleListItemSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (bleListItemSelectedImg == null) {
        break missingId;
      }

      id = R.id.scan_ble_list_item_name;
      TextView scanBleListItemName = ViewBindings.findChildViewById(rootView, id);
      if (scanBleListItemName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutScanblelistItemBinding((ConstraintLayout) rootView, bleListItemSelectedImg,
          scanBleListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
