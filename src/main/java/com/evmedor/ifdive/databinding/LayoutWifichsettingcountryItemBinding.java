/*
 * Binds the layout layout_wifichsettingcountry_item: a ConstraintLayout root with two required
 * TextViews. bind casts the root first, then looks up country_name and country_short in that
 * order. It passes them, with the root, to the private constructor, so countryItemCl and getRoot
 * return the same object. A missing TextView stops binding with an exception that names it.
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

public final class LayoutWifichsettingcountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryItemCl;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryShort;

  private LayoutWifichsettingcountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryItemCl, @NonNull TextView countryName,
      @NonNull TextView countryShort) {
    this.rootView = rootView;
    this.countryItemCl = countryItemCl;
    this.countryName = countryName;
    this.countryShort = countryShort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifichsettingcountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifichsettingcountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_wifichsettingcountry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifichsettingcountryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root class throws ClassCastException before
      // id is ever set. No break can happen here, which keeps id definitely assigned at the throw
      // below.
      ConstraintLayout countryItemCl = (ConstraintLayout) rootView;

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_short;
      TextView countryShort = ViewBindings.findChildViewById(rootView, id);
      if (countryShort == null) {
        break missingId;
      }

      return new LayoutWifichsettingcountryItemBinding((ConstraintLayout) rootView, countryItemCl,
          countryName, countryShort);
    }
    // Example: with country_name present but country_short absent, id holds R.id.country_short,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
