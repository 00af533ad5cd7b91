/*
 * Binds the ageing_adapter_layout layout, a RelativeLayout root holding two TextViews found by ID.
 * inflate builds the layout and passes it to bind; bind either returns an instance with both views
 * or throws a NullPointerException whose message carries the resource name of the first ID not
 * found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class AgeingAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appAgeingItemNicknameTv;

  @NonNull
  public final TextView appAgeingItemValueTv;

  /**
   * Private and reached only from bind after both lookups succeed, so both TextView fields are
   * always non-null and, being final, stay bound to the same views.
   */
  private AgeingAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appAgeingItemNicknameTv, @NonNull TextView appAgeingItemValueTv) {
    this.rootView = rootView;
    this.appAgeingItemNicknameTv = appAgeingItemNicknameTv;
    this.appAgeingItemValueTv = appAgeingItemValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeingAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgeingAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ageing_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeingAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_ageing_item_nickname_tv;
      TextView appAgeingItemNicknameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appAgeingItemNicknameTv == null) {
        break missingId;
      }

      id = R.id.app_ageing_item_value_tv;
      TextView appAgeingItemValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appAgeingItemValueTv == null) {
        break missingId;
      }

      return new AgeingAdapterLayoutBinding((RelativeLayout) rootView, appAgeingItemNicknameTv,
          appAgeingItemValueTv);
    }
    // Example: if app_ageing_item_value_tv is absent, the nickname lookup succeeds, id ends as
    // R.id.app_ageing_item_value_tv, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
