/*
 * Binds the list item layout layout_wifichsettingchannels_item: a ConstraintLayout root holding
 * one required TextView. inflate builds the tree, and bind checks for channels_number_tv before
 * building the binding. countryItemCl is the root itself, not a separate child, and a missing
 * TextView raises an exception that names its id.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutWifichsettingchannelsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelsNumberTv;

  @NonNull
  public final ConstraintLayout countryItemCl;

  private LayoutWifichsettingchannelsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelsNumberTv, @NonNull ConstraintLayout countryItemCl) {
    this.rootView = rootView;
    this.channelsNumberTv = channelsNumberTv;
    this.countryItemCl = countryItemCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifichsettingchannelsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifichsettingchannelsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_wifichsettingchannels_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifichsettingchannelsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.channels_number_tv;
      TextView channelsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (channelsNumberTv == null) {
        break missingId;
      }

      // There is no id lookup: the root doubles as countryItemCl. A root of another class fails
      // this cast with ClassCastException.
      ConstraintLayout countryItemCl = (ConstraintLayout) rootView;

      return new LayoutWifichsettingchannelsItemBinding((ConstraintLayout) rootView,
          channelsNumberTv, countryItemCl);
    }
    // Reachable only with id set to R.id.channels_number_tv, the one lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
