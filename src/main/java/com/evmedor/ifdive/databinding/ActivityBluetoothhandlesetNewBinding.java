/*
 * Binds the activity_bluetoothhandleset_new layout, rooted at a LinearLayout, to seventeen typed
 * final fields, one of which is the root itself. inflate creates the root detached, attaches it
 * only on request and hands it to bind. bind searches sixteen child ids in a fixed order and
 * returns a complete binding or throws NullPointerException with the resource name of the first
 * one absent.
 */
package com.evmedor.ifdive.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Every field is final and set once, pointing into the one inflated root.
 */
public final class ActivityBluetoothhandlesetNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, like okBtn; the view under this id must be a TextView or subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final TextView backBtn;

  /**
   * Not a separate child: bind fills it by casting the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout bluetoothhandlesetLl;

  /**
   * The three toggles are custom SelfToggleButton views found by ids btset_togglebutton_1 to
   * btset_togglebutton_3.
   */
  @NonNull
  public final SelfToggleButton btsetTogglebutton1;

  @NonNull
  public final SelfToggleButton btsetTogglebutton2;

  @NonNull
  public final SelfToggleButton btsetTogglebutton3;

  /**
   * handleIv0 to handleIv2 are typed as plain View, so the layout may use any View class for them.
   */
  @NonNull
  public final View handleIv0;

  @NonNull
  public final View handleIv1;

  @NonNull
  public final View handleIv2;

  @NonNull
  public final LinearLayout handleLl;

  @NonNull
  public final TextView handleTypeDesc;

  /**
   * The support-library ViewPager, matching the android.support import rather than an androidx
   * one.
   */
  @NonNull
  public final ViewPager handleViewpager;

  @NonNull
  public final LinearLayout llBluetoothPermission;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvConnectionHandleTitle;

  @NonNull
  public final TextView tvHandleHint2;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvTitlebarTitle;

  /**
   * Private and reached only from bind, which has already checked every argument for null.
   */
  private ActivityBluetoothhandlesetNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backBtn, @NonNull LinearLayout bluetoothhandlesetLl,
      @NonNull SelfToggleButton btsetTogglebutton1, @NonNull SelfToggleButton btsetTogglebutton2,
      @NonNull SelfToggleButton btsetTogglebutton3, @NonNull View handleIv0,
      @NonNull View handleIv1, @NonNull View handleIv2, @NonNull LinearLayout handleLl,
      @NonNull TextView handleTypeDesc, @NonNull ViewPager handleViewpager,
      @NonNull LinearLayout llBluetoothPermission, @NonNull TextView okBtn,
      @NonNull TextView tvConnectionHandleTitle, @NonNull TextView tvHandleHint2,
      @NonNull TextView tvPermissionDesc, @NonNull TextView tvTitlebarTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bluetoothhandlesetLl = bluetoothhandlesetLl;
    this.btsetTogglebutton1 = btsetTogglebutton1;
    this.btsetTogglebutton2 = btsetTogglebutton2;
    this.btsetTogglebutton3 = btsetTogglebutton3;
    this.handleIv0 = handleIv0;
    this.handleIv1 = handleIv1;
    this.handleIv2 = handleIv2;
    this.handleLl = handleLl;
    this.handleTypeDesc = handleTypeDesc;
    this.handleViewpager = handleViewpager;
    this.llBluetoothPermission = llBluetoothPermission;
    this.okBtn = okBtn;
    this.tvConnectionHandleTitle = tvConnectionHandleTitle;
    this.tvHandleHint2 = tvHandleHint2;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvTitlebarTitle = tvTitlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothhandlesetNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent throws NullPointerException at parent.addView, so attachToParent
   * true needs a real parent.
   */
  @NonNull
  public static ActivityBluetoothhandlesetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs;
    // passing parent still gives that root layout params from it.
    View root = inflater.inflate(R.layout.activity_bluetoothhandleset_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either every required view is found and a binding is returned, or a NullPointerException is
   * thrown; no partial result escapes.
   */
  @NonNull
  public static ActivityBluetoothhandlesetNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so with several ids absent only the earliest is reported, for
    // example back_btn before ok_btn.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken by casting the root because findChildViewById only searches below it; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout bluetoothhandlesetLl = (LinearLayout) rootView;

      id = R.id.btset_togglebutton_1;
      SelfToggleButton btsetTogglebutton1 = ViewBindings.findChildViewById(rootView, id);
      if (btsetTogglebutton1 == null) {
        break missingId;
      }

      id = R.id.btset_togglebutton_2;
      SelfToggleButton btsetTogglebutton2 = ViewBindings.findChildViewById(rootView, id);
      if (btsetTogglebutton2 == null) {
        break missingId;
      }

      id = R.id.btset_togglebutton_3;
      SelfToggleButton btsetTogglebutton3 = ViewBindings.findChildViewById(rootView, id);
      if (btsetTogglebutton3 == null) {
        break missingId;
      }

      id = R.id.handle_iv0;
      View handleIv0 = ViewBindings.findChildViewById(rootView, id);
      if (handleIv0 == null) {
        break missingId;
      }

      id = R.id.handle_iv1;
      View handleIv1 = ViewBindings.findChildViewById(rootView, id);
      if (handleIv1 == null) {
        break missingId;
      }

      id = R.id.handle_iv2;
      View handleIv2 = ViewBindings.findChildViewById(rootView, id);
      if (handleIv2 == null) {
        break missingId;
      }

      id = R.id.handle_ll;
      LinearLayout handleLl = ViewBindings.findChildViewById(rootView, id);
      if (handleLl == null) {
        break missingId;
      }

      id = R.id.handle_type_desc;
      TextView handleTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (handleTypeDesc == null) {
        break missingId;
      }

      id = R.id.handle_viewpager;
      ViewPager handleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (handleViewpager == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_permission;
      LinearLayout llBluetoothPermission = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothPermission == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_connection_handle_title;
      TextView tvConnectionHandleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionHandleTitle == null) {
        break missingId;
      }

      id = R.id.tv_handle_hint_2;
      TextView tvHandleHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleHint2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_title;
      TextView tvTitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarTitle == null) {
        break missingId;
      }

      // Reached after all sixteen lookups succeed; the root is passed twice, as rootView and as
      // bluetoothhandlesetLl.
      return new ActivityBluetoothhandlesetNewBinding((LinearLayout) rootView, backBtn,
          bluetoothhandlesetLl, btsetTogglebutton1, btsetTogglebutton2, btsetTogglebutton3,
          handleIv0, handleIv1, handleIv2, handleLl, handleTypeDesc, handleViewpager,
          llBluetoothPermission, okBtn, tvConnectionHandleTitle, tvHandleHint2, tvPermissionDesc,
          tvTitlebarTitle);
    }
    // Example: if tv_handle_hint_2 is missing, id is R.id.tv_handle_hint_2 at this point,
    // tv_permission_desc and tv_titlebar_title are never searched, and the message appends the
    // name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
