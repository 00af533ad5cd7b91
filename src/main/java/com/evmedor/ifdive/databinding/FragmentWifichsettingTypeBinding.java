/*
 * Wraps the fragment_wifichsetting_type layout so callers reach countryRecyclerView,
 * currentSelectCountryTv, textView20 and wifichsetSetBtn through typed fields instead of repeated
 * lookups. Both inflate methods end in bind, which resolves each child by id and only then calls
 * the private constructor, so every instance holds all four children. A missing child stops
 * binding with a NullPointerException that names its id, and the root must be a ConstraintLayout
 * or the final cast fails.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentWifichsettingTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final TextView currentSelectCountryTv;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView wifichsetSetBtn;

  private FragmentWifichsettingTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryRecyclerView, @NonNull TextView currentSelectCountryTv,
      @NonNull TextView textView20, @NonNull TextView wifichsetSetBtn) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.currentSelectCountryTv = currentSelectCountryTv;
    this.textView20 = textView20;
    this.wifichsetSetBtn = wifichsetSetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifichsettingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so the root's
    // own layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifichsettingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it, and attaching is left to the
    // step below, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wifichsetting_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifichsettingTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.country_recycler_view;
      RecyclerView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_select_country_tv;
      TextView currentSelectCountryTv = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectCountryTv == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.wifichset_set_btn;
      TextView wifichsetSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifichsetSetBtn == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException only when all four children are present.
      return new FragmentWifichsettingTypeBinding((ConstraintLayout) rootView, countryRecyclerView,
          currentSelectCountryTv, textView20, wifichsetSetBtn);
    }
    // id still holds the lookup that failed. For example, if country_recycler_view is found but
    // current_select_country_tv is not, the message names current_select_country_tv, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
