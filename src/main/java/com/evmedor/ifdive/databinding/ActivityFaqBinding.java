/*
 * Binds the activity_faq layout, keeping its RecyclerView and its included toolbar in final
 * fields. inflate creates the view tree and delegates to bind. bind must find both views before
 * the private constructor runs, so fields are never null. A missing view raises a
 * NullPointerException carrying that id's resource name.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout. The cast in bind throws ClassCastException if the
   * layout's root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpRecyclerView;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  private ActivityFaqBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView helpRecyclerView, @NonNull ToolbarBinding titlelbarDetail) {
    this.rootView = rootView;
    this.helpRecyclerView = helpRecyclerView;
    this.titlelbarDetail = titlelbarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // Attaching is done here rather than by the inflater. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.help_recycler_view;
      // findChildViewById skips rootView itself and searches below it, so only a descendant
      // carrying this id counts.
      RecyclerView helpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpRecyclerView == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      return new ActivityFaqBinding((LinearLayout) rootView, helpRecyclerView,
          binding_titlelbarDetail);
    }
    // Reached only through a break, when id holds the one id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
