/*
 * Binds the activity_wifichannels_settings layout: a LinearLayout root with btnWifiBack (a
 * TextView), btnWifiRefresh (an ImageView) and fragWifiCSettingsContanier (a FrameLayout). inflate
 * builds the layout from its resource and passes it to bind; bind finds the three children by ID
 * in that order and returns an instance holding all of them, or throws a NullPointerException
 * naming the first ID not found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityWifichannelsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnWifiBack;

  @NonNull
  public final ImageView btnWifiRefresh;

  /**
   * This class adds no child views to this FrameLayout; it only finds it and keeps a typed
   * reference.
   */
  @NonNull
  public final FrameLayout fragWifiCSettingsContanier;

  private ActivityWifichannelsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWifiBack, @NonNull ImageView btnWifiRefresh,
      @NonNull FrameLayout fragWifiCSettingsContanier) {
    this.rootView = rootView;
    this.btnWifiBack = btnWifiBack;
    this.btnWifiRefresh = btnWifiRefresh;
    this.fragWifiCSettingsContanier = fragWifiCSettingsContanier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifichannelsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifichannelsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; attaching is a separate step,
    // so bind always receives the LinearLayout root and never the parent.
    View root = inflater.inflate(R.layout.activity_wifichannels_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifichannelsSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_wifi_back;
      TextView btnWifiBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnWifiBack == null) {
        break missingId;
      }

      id = R.id.btn_wifi_refresh;
      ImageView btnWifiRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnWifiRefresh == null) {
        break missingId;
      }

      id = R.id.frag_wifi_c_settings_contanier;
      FrameLayout fragWifiCSettingsContanier = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragWifiCSettingsContanier == null) {
        break missingId;
      }

      return new ActivityWifichannelsSettingsBinding((LinearLayout) rootView, btnWifiBack,
          btnWifiRefresh, fragWifiCSettingsContanier);
    }
    // Reached only by a break, with id holding the last ID assigned; for example, if
    // btn_wifi_refresh is missing, the message names it and frag_wifi_c_settings_contanier is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
