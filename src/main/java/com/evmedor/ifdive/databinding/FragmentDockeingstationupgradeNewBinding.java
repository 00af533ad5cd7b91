/*
 * Wraps one inflated layout tree and gives callers typed, final references to its root and to
 * eighteen named views, so they read fields instead of looking views up. Both inflate overloads
 * end in bind, which is the only place the views are found. bind finds seventeen of them by id
 * below the root and takes the last one from the root itself. An instance exists only if every one
 * of those lookups returned a view. All fields are set once in the private constructor, so one
 * binding always belongs to exactly one view tree.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentDockeingstationupgradeNewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout exFirmupgradeProgressHorFl;

  @NonNull
  public final TextView exFirmupgradeProgressHorTv;

  @NonNull
  public final LinearLayout exFirmupgradeProgressLl;

  @NonNull
  public final TextView exFirmupgradeProgressTv;

  @NonNull
  public final TextView exFirmupgradeStartDownloadBtn;

  @NonNull
  public final LinearLayout exFirmupgradeUpdatingLl;

  @NonNull
  public final TextView exFirmupgradeUpgradeCurrVer;

  @NonNull
  public final TextView exFirmupgradeUpgradeNewVer;

  @NonNull
  public final TextView exFirmupgradeUpgradeNewVerDesc;

  @NonNull
  public final ImageView exFirmwareupgradeCloseBtn;

  @NonNull
  public final LinearLayout exFirmwareupgradeLl;

  /**
   * Refers to the very same object as rootView, because bind assigns it from the root rather than
   * from an id lookup, so changes through either field touch one view.
   */
  @NonNull
  public final RelativeLayout exFirmwareupgradeRl;

  @NonNull
  public final TextView exFirmwareupgradeTitle;

  @NonNull
  public final ProgressBar exLoadingProgressBar;

  @NonNull
  public final ImageView exMachineImg;

  /**
   * Declared as plain View, so bind casts nothing for it and any view class carrying this id is
   * accepted; the right-hand view below works the same way.
   */
  @NonNull
  public final View exProgressHorTopLeftView;

  @NonNull
  public final View exProgressHorTopRightView;

  @NonNull
  public final TextView exTipMsgTv;

  /**
   * Private, so instances come only from bind after each argument has been checked for null; the
   * constructor itself validates nothing.
   */
  private FragmentDockeingstationupgradeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout exFirmupgradeProgressHorFl, @NonNull TextView exFirmupgradeProgressHorTv,
      @NonNull LinearLayout exFirmupgradeProgressLl, @NonNull TextView exFirmupgradeProgressTv,
      @NonNull TextView exFirmupgradeStartDownloadBtn, @NonNull LinearLayout exFirmupgradeUpdatingLl,
      @NonNull TextView exFirmupgradeUpgradeCurrVer, @NonNull TextView exFirmupgradeUpgradeNewVer,
      @NonNull TextView exFirmupgradeUpgradeNewVerDesc, @NonNull ImageView exFirmwareupgradeCloseBtn,
      @NonNull LinearLayout exFirmwareupgradeLl, @NonNull RelativeLayout exFirmwareupgradeRl,
      @NonNull TextView exFirmwareupgradeTitle, @NonNull ProgressBar exLoadingProgressBar,
      @NonNull ImageView exMachineImg, @NonNull View exProgressHorTopLeftView,
      @NonNull View exProgressHorTopRightView, @NonNull TextView exTipMsgTv) {
    this.rootView = rootView;
    this.exFirmupgradeProgressHorFl = exFirmupgradeProgressHorFl;
    this.exFirmupgradeProgressHorTv = exFirmupgradeProgressHorTv;
    this.exFirmupgradeProgressLl = exFirmupgradeProgressLl;
    this.exFirmupgradeProgressTv = exFirmupgradeProgressTv;
    this.exFirmupgradeStartDownloadBtn = exFirmupgradeStartDownloadBtn;
    this.exFirmupgradeUpdatingLl = exFirmupgradeUpdatingLl;
    this.exFirmupgradeUpgradeCurrVer = exFirmupgradeUpgradeCurrVer;
    this.exFirmupgradeUpgradeNewVer = exFirmupgradeUpgradeNewVer;
    this.exFirmupgradeUpgradeNewVerDesc = exFirmupgradeUpgradeNewVerDesc;
    this.exFirmwareupgradeCloseBtn = exFirmwareupgradeCloseBtn;
    this.exFirmwareupgradeLl = exFirmwareupgradeLl;
    this.exFirmwareupgradeRl = exFirmwareupgradeRl;
    this.exFirmwareupgradeTitle = exFirmwareupgradeTitle;
    this.exLoadingProgressBar = exLoadingProgressBar;
    this.exMachineImg = exMachineImg;
    this.exProgressHorTopLeftView = exProgressHorTopLeftView;
    this.exProgressHorTopRightView = exProgressHorTopRightView;
    this.exTipMsgTv = exTipMsgTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDockeingstationupgradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDockeingstationupgradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout's own root rather than the parent,
    // which bind needs. A non-null parent still supplies layout params, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_dockeingstationupgrade_new, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDockeingstationupgradeNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets any lookup jump straight to the error path. Because id is set before
    // each lookup, it always names the view that came back null. For example, if
    // ex_firmupgrade_progress_ll is absent, the first two lookups succeed, id then holds that id,
    // and the exception message ends with its resource name.
    missingId: {
      id = R.id.ex_firmupgrade_progress_hor_fl;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The cast
      // throws ClassCastException if a view with this id is of another class, and the same holds
      // for every cast lookup below.
      FrameLayout exFirmupgradeProgressHorFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeProgressHorFl == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_progress_hor_tv;
      TextView exFirmupgradeProgressHorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeProgressHorTv == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_progress_ll;
      LinearLayout exFirmupgradeProgressLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeProgressLl == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_progress_tv;
      TextView exFirmupgradeProgressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeProgressTv == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_start_download_btn;
      TextView exFirmupgradeStartDownloadBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeStartDownloadBtn == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_updating_ll;
      LinearLayout exFirmupgradeUpdatingLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeUpdatingLl == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_upgrade_curr_ver;
      TextView exFirmupgradeUpgradeCurrVer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeUpgradeCurrVer == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_upgrade_new_ver;
      TextView exFirmupgradeUpgradeNewVer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeUpgradeNewVer == null) {
        break missingId;
      }

      id = R.id.ex_firmupgrade_upgrade_new_ver_desc;
      TextView exFirmupgradeUpgradeNewVerDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmupgradeUpgradeNewVerDesc == null) {
        break missingId;
      }

      id = R.id.ex_firmwareupgrade_close_btn;
      ImageView exFirmwareupgradeCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmwareupgradeCloseBtn == null) {
        break missingId;
      }

      id = R.id.ex_firmwareupgrade_ll;
      LinearLayout exFirmwareupgradeLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exFirmwareupgradeLl == null) {
        break missingId;
      }

      // No lookup and no null check here because the root is this view. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before any of the remaining
      // lookups run.
      RelativeLayout exFirmwareupgradeRl = (RelativeLayout) rootView;

      id = R.id.ex_firmwareupgrade_title;
      TextView exFirmwareupgradeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exFirmwareupgradeTitle == null) {
        break missingId;
      }

      id = R.id.ex_loading_progress_bar;
      ProgressBar exLoadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (exLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.ex_machine_img;
      ImageView exMachineImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exMachineImg == null) {
        break missingId;
      }

      id = R.id.ex_progress_hor_top_left_view;
      View exProgressHorTopLeftView = ViewBindings.findChildViewById(rootView, id);
      if (exProgressHorTopLeftView == null) {
        break missingId;
      }

      id = R.id.ex_progress_hor_top_right_view;
      View exProgressHorTopRightView = ViewBindings.findChildViewById(rootView, id);
      if (exProgressHorTopRightView == null) {
        break missingId;
      }

      id = R.id.ex_tip_msg_tv;
      TextView exTipMsgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exTipMsgTv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views; the root is cast again
      // for the rootView field.
      return new FragmentDockeingstationupgradeNewBinding((RelativeLayout) rootView,
          exFirmupgradeProgressHorFl, exFirmupgradeProgressHorTv, exFirmupgradeProgressLl,
          exFirmupgradeProgressTv, exFirmupgradeStartDownloadBtn, exFirmupgradeUpdatingLl,
          exFirmupgradeUpgradeCurrVer, exFirmupgradeUpgradeNewVer, exFirmupgradeUpgradeNewVerDesc,
          exFirmwareupgradeCloseBtn, exFirmwareupgradeLl, exFirmwareupgradeRl,
          exFirmwareupgradeTitle, exLoadingProgressBar, exMachineImg, exProgressHorTopLeftView,
          exProgressHorTopRightView, exTipMsgTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; a
    // layout that lacks any of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
