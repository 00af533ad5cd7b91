/*
 * Binds the fragment_webview layout. Both inflate overloads build it and hand the root to bind.
 * bind requires a ConstraintLayout, an ImageView and a WebView by id, then wraps them with the
 * root cast to RelativeLayout. A missing id makes bind throw NullPointerException with that id's
 * resource name, and a root of another type makes the cast throw.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView iv1;

  /**
   * The WebView is looked up last, so if both it and cl_empty are absent, the error names
   * cl_empty.
   */
  @NonNull
  public final WebView webviewInFragment;

  private FragmentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView iv1,
      @NonNull WebView webviewInFragment) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.iv1 = iv1;
    this.webviewInFragment = webviewInFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, the root is added
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the exception,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.iv1;
      // The assignment target fixes the expected class. A view of another class under iv1 throws
      // ClassCastException, not the missing-id error.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.webview_in_fragment;
      WebView webviewInFragment = ViewBindings.findChildViewById(rootView, id);
      if (webviewInFragment == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((RelativeLayout) rootView, clEmpty, iv1, webviewInFragment);
    }
    // The exception message uses the resource name of the id in id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
