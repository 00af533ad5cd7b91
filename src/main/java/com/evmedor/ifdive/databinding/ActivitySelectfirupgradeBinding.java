/*
 * Gives typed access to the views of the activity_selectfirupgrade layout. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up nine required child views by id, in
 * a fixed order, and stores them with the root in final fields. Only bind calls the private
 * constructor, so a returned binding never holds a null view and its root is a LinearLayout. A
 * tree inflated elsewhere can be passed to bind directly, as long as its root is a LinearLayout
 * and all nine ids are present.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivitySelectfirupgradeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView automaticCheckUpgradeBtn;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView checkAppUpgradeBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView firmwareVersionStatusTv;

  @NonNull
  public final TextView manualUpgradeBtn;

  @NonNull
  public final TextView scanQrcodeBtn;

  @NonNull
  public final ImageView upgradeHelpImg;

  @NonNull
  public final EditText upgradeUrlEt;

  private ActivitySelectfirupgradeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView automaticCheckUpgradeBtn, @NonNull LinearLayout bottom,
      @NonNull TextView checkAppUpgradeBtn, @NonNull ImageView closeBtn,
      @NonNull TextView firmwareVersionStatusTv, @NonNull TextView manualUpgradeBtn,
      @NonNull TextView scanQrcodeBtn, @NonNull ImageView upgradeHelpImg,
      @NonNull EditText upgradeUrlEt) {
    this.rootView = rootView;
    this.automaticCheckUpgradeBtn = automaticCheckUpgradeBtn;
    this.bottom = bottom;
    this.checkAppUpgradeBtn = checkAppUpgradeBtn;
    this.closeBtn = closeBtn;
    this.firmwareVersionStatusTv = firmwareVersionStatusTv;
    this.manualUpgradeBtn = manualUpgradeBtn;
    this.scanQrcodeBtn = scanQrcodeBtn;
    this.upgradeHelpImg = upgradeHelpImg;
    this.upgradeUrlEt = upgradeUrlEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectfirupgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params come from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectfirupgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by the next step, so
    // root stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_selectfirupgrade, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectfirupgradeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Checks run top to bottom, so the error names the first absent id in this order even if
      // later ones are missing too.
      id = R.id.automatic_check_upgrade_btn;
      TextView automaticCheckUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (automaticCheckUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.bottom;
      // bottom is bound as a LinearLayout; if the view with this id is another class, the inferred
      // cast fails with ClassCastException.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.check_app_upgrade_btn;
      TextView checkAppUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkAppUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.firmware_version_status_tv;
      TextView firmwareVersionStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersionStatusTv == null) {
        break missingId;
      }

      id = R.id.manual_upgrade_btn;
      TextView manualUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.scan_qrcode_btn;
      TextView scanQrcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeBtn == null) {
        break missingId;
      }

      id = R.id.upgrade_help_img;
      ImageView upgradeHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHelpImg == null) {
        break missingId;
      }

      id = R.id.upgrade_url_et;
      EditText upgradeUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (upgradeUrlEt == null) {
        break missingId;
      }

      // Casting rootView requires the bound tree's root to be a LinearLayout.
      return new ActivitySelectfirupgradeBinding((LinearLayout) rootView, automaticCheckUpgradeBtn,
          bottom, checkAppUpgradeBtn, closeBtn, firmwareVersionStatusTv, manualUpgradeBtn,
          scanQrcodeBtn, upgradeHelpImg, upgradeUrlEt);
    }
    // The message carries the full resource name, e.g. "com.evmedor.ifdive:id/close_btn", not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, when id holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
