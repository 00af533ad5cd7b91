/*
 * Binds the fragment_wifichsetting_start layout, which has a ConstraintLayout root and three
 * required TextViews. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child by id in order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentWifichsettingStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * wifichsetStartBtn is bound as a TextView, so the layout view under this id must be a TextView
   * or a subclass of it.
   */
  @NonNull
  public final TextView wifichsetStartBtn;

  /**
   * textView20, textView21 and wifichsetStartBtn share a type, so bind must pass them in this
   * exact order to keep each field on its own view.
   */
  private FragmentWifichsettingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView wifichsetStartBtn) {
    this.rootView = rootView;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.wifichsetStartBtn = wifichsetStartBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifichsettingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifichsettingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. The root is attached separately, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_wifichsetting_start, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifichsettingStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A null lookup breaks out of this block, skipping construction and reaching the throw with id
    // still set to that child.
    missingId: {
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

      id = R.id.wifichset_start_btn;
      TextView wifichsetStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifichsetStartBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root of any class other than
      // ConstraintLayout fails this cast.
      return new FragmentWifichsettingStartBinding((ConstraintLayout) rootView, textView20,
          textView21, wifichsetStartBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only wifichset_start_btn is absent, id holds that id here, and its resource
    // name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
