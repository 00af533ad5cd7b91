/*
 * Wraps the fragment_blank layout, whose root FrameLayout is the only view it exposes; inflate
 * builds the tree and passes it to bind, which null-checks and casts it.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Throws with the parameter name as the message, because @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBlankBinding((FrameLayout) rootView);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; the attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
