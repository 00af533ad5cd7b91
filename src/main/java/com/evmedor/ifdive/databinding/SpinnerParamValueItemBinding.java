/*
 * Binds the spinner_param_value_item layout, whose root is a single TextView. There are no child
 * lookups, so bind can fail only on a null root or one that is not a TextView.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * A view binding class for items in 'spinner_param_value_item.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class SpinnerParamValueItemBinding implements ViewBinding {
  /**
   * The same object as text1; both refer to the layout's only view.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerParamValueItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerParamValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerParamValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the TextView itself as the returned view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.spinner_param_value_item, parent, false);
    // parent must be non-null when attaching, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerParamValueItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    TextView text1 = (TextView) rootView;

    return new SpinnerParamValueItemBinding((TextView) rootView, text1);
  }
}
