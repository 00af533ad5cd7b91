/*
 * Binds the fragment_wifichsetting_country layout to a RecyclerView, three TextViews and a
 * ConstraintLayout root. Both inflate overloads build the layout and hand its root to bind. bind
 * checks each child id in order and returns a binding only when all four are found. The first
 * missing id ends the search and is reported by name in a NullPointerException.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentWifichsettingCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final TextView currentSelectCountryTv;

  @NonNull
  public final TextView textView20;

  /**
   * The view under wifichset_start_btn must be a TextView or a subclass of it. Any other class
   * throws ClassCastException at its lookup in bind.
   */
  @NonNull
  public final TextView wifichsetStartBtn;

  private FragmentWifichsettingCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryRecyclerView, @NonNull TextView currentSelectCountryTv,
      @NonNull TextView textView20, @NonNull TextView wifichsetStartBtn) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.currentSelectCountryTv = currentSelectCountryTv;
    this.textView20 = textView20;
    this.wifichsetStartBtn = wifichsetStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifichsettingCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root has no container layout params, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifichsettingCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root and not parent.
    // Attaching is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_wifichsetting_country, parent, false);
    if (attachToParent) {
      // addView is called on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifichsettingCountryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each lookup sets id first and breaks on null, so at the throw below id names the first child
    // that was not found.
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

      // Looked up last, so it is reported only when every earlier child was present.
      id = R.id.wifichset_start_btn;
      TextView wifichsetStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifichsetStartBtn == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentWifichsettingCountryBinding((ConstraintLayout) rootView,
          countryRecyclerView, currentSelectCountryTv, textView20, wifichsetStartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
