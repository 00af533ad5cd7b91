/*
 * Binds the fragment_wifichsetting_channels layout to a RecyclerView, four TextViews and a
 * ConstraintLayout root. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child id in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming it. Otherwise it passes all five children to the private
 * constructor. The fields are final, so a binding always refers to the views found when it was
 * built.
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

public final class FragmentWifichsettingChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countryRecyclerView;

  @NonNull
  public final TextView currentSelectCountryTv;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * wifichsetSetBtn is typed as a TextView, so the view under this id must be a TextView or a
   * subclass of it, and it is handled through TextView's API.
   */
  @NonNull
  public final TextView wifichsetSetBtn;

  /**
   * Parameter order must match the call in bind. Four parameters are TextViews, so a swap there
   * would compile but cross the fields.
   */
  private FragmentWifichsettingChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryRecyclerView, @NonNull TextView currentSelectCountryTv,
      @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView wifichsetSetBtn) {
    this.rootView = rootView;
    this.countryRecyclerView = countryRecyclerView;
    this.currentSelectCountryTv = currentSelectCountryTv;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.wifichsetSetBtn = wifichsetSetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifichsettingChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifichsettingChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind needs, and
    // uses parent only for layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_wifichsetting_channels, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifichsettingChannelsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break from this block leaves id holding the lookup that returned null, and control falls
    // through to the throw.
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

      // textView20 and textView21 are required like every other child. Removing either from the
      // layout makes bind fail even if nothing reads them.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.wifichset_set_btn;
      TextView wifichsetSetBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifichsetSetBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentWifichsettingChannelsBinding((ConstraintLayout) rootView,
          countryRecyclerView, currentSelectCountryTv, textView20, textView21, wifichsetSetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if current_select_country_tv is absent, the lookup at that step leaves id set
    // to it, and the message carries that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
