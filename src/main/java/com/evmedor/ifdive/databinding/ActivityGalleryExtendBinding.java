/*
 * Binds the activity_gallery_extend layout, rooted in a RelativeLayout, to eighteen typed view
 * fields. These cover plain views, images, text, containers, a radio group with two radio buttons,
 * and a GalleryOperationView. inflate inflates the layout and passes the root to bind, which looks
 * up each view by id in alphabetical order of id name. Every field is a direct lookup from the
 * root with no nested binding, so views inside containers are found as well. Only when all
 * eighteen are present does bind call the private constructor; the first missing id ends the
 * search in a NullPointerException that names it.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityGalleryExtendBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout. frameContainer is also a RelativeLayout but is a
   * separate descendant, because lookups skip the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * actDimBg and divView are both typed View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View actDimBg;

  @NonNull
  public final View divView;

  @NonNull
  public final CardView fileRepairCard;

  @NonNull
  public final ImageView fileRepairProgressImg;

  @NonNull
  public final ImageView fileRepairStateImg;

  @NonNull
  public final TextView fileRepairStateTv;

  @NonNull
  public final TextView fileRepairTimeTv;

  @NonNull
  public final FrameLayout fragFirmUpgradeContanier;

  @NonNull
  public final RelativeLayout frameContainer;

  @NonNull
  public final ImageView galleryMenuDelete;

  @NonNull
  public final ImageView galleryMenuDownload;

  @NonNull
  public final LinearLayout galleryMenuLl;

  @NonNull
  public final TextView galleryMenuSelectNum;

  @NonNull
  public final GalleryOperationView galleryOperationview;

  @NonNull
  public final ImageView galleryPicDownloadAnim;

  @NonNull
  public final RadioGroup mainRadiogroup;

  /**
   * The two tab buttons are found by their own ids from the root, not through mainRadiogroup.
   * Their binding therefore does not depend on where they sit in the tree.
   */
  @NonNull
  public final RadioButton tabRboGallery;

  @NonNull
  public final RadioButton tabRboHome;

  /**
   * Private, so instances come only from bind, directly or through inflate. bind passes views it
   * has already checked to be non-null.
   */
  private ActivityGalleryExtendBinding(@NonNull RelativeLayout rootView, @NonNull View actDimBg,
      @NonNull View divView, @NonNull CardView fileRepairCard,
      @NonNull ImageView fileRepairProgressImg, @NonNull ImageView fileRepairStateImg,
      @NonNull TextView fileRepairStateTv, @NonNull TextView fileRepairTimeTv,
      @NonNull FrameLayout fragFirmUpgradeContanier, @NonNull RelativeLayout frameContainer,
      @NonNull ImageView galleryMenuDelete, @NonNull ImageView galleryMenuDownload,
      @NonNull LinearLayout galleryMenuLl, @NonNull TextView galleryMenuSelectNum,
      @NonNull GalleryOperationView galleryOperationview, @NonNull ImageView galleryPicDownloadAnim,
      @NonNull RadioGroup mainRadiogroup, @NonNull RadioButton tabRboGallery,
      @NonNull RadioButton tabRboHome) {
    this.rootView = rootView;
    this.actDimBg = actDimBg;
    this.divView = divView;
    this.fileRepairCard = fileRepairCard;
    this.fileRepairProgressImg = fileRepairProgressImg;
    this.fileRepairStateImg = fileRepairStateImg;
    this.fileRepairStateTv = fileRepairStateTv;
    this.fileRepairTimeTv = fileRepairTimeTv;
    this.fragFirmUpgradeContanier = fragFirmUpgradeContanier;
    this.frameContainer = frameContainer;
    this.galleryMenuDelete = galleryMenuDelete;
    this.galleryMenuDownload = galleryMenuDownload;
    this.galleryMenuLl = galleryMenuLl;
    this.galleryMenuSelectNum = galleryMenuSelectNum;
    this.galleryOperationview = galleryOperationview;
    this.galleryPicDownloadAnim = galleryPicDownloadAnim;
    this.mainRadiogroup = mainRadiogroup;
    this.tabRboGallery = tabRboGallery;
    this.tabRboHome = tabRboHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and attachToParent false; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, and a null
    // parent then throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_gallery_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryExtendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves the failed id in place. For
    // example, if file_repair_card and every later view are missing, only file_repair_card is
    // reported, since the block is left at that first failure.
    missingId: {
      id = R.id.act_dim_bg;
      View actDimBg = ViewBindings.findChildViewById(rootView, id);
      if (actDimBg == null) {
        break missingId;
      }

      id = R.id.div_view;
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child of the root, which searches every
      // descendant. Views nested inside containers such as this card are found too.
      id = R.id.file_repair_card;
      CardView fileRepairCard = ViewBindings.findChildViewById(rootView, id);
      if (fileRepairCard == null) {
        break missingId;
      }

      id = R.id.file_repair_progress_img;
      ImageView fileRepairProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (fileRepairProgressImg == null) {
        break missingId;
      }

      id = R.id.file_repair_state_img;
      ImageView fileRepairStateImg = ViewBindings.findChildViewById(rootView, id);
      if (fileRepairStateImg == null) {
        break missingId;
      }

      id = R.id.file_repair_state_tv;
      TextView fileRepairStateTv = ViewBindings.findChildViewById(rootView, id);
      if (fileRepairStateTv == null) {
        break missingId;
      }

      id = R.id.file_repair_time_tv;
      TextView fileRepairTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileRepairTimeTv == null) {
        break missingId;
      }

      id = R.id.frag_firm_upgrade_contanier;
      FrameLayout fragFirmUpgradeContanier = ViewBindings.findChildViewById(rootView, id);
      if (fragFirmUpgradeContanier == null) {
        break missingId;
      }

      id = R.id.frame_container;
      RelativeLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.gallery_menu_delete;
      ImageView galleryMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuDelete == null) {
        break missingId;
      }

      id = R.id.gallery_menu_download;
      ImageView galleryMenuDownload = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuDownload == null) {
        break missingId;
      }

      id = R.id.gallery_menu_ll;
      LinearLayout galleryMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuLl == null) {
        break missingId;
      }

      id = R.id.gallery_menu_select_num;
      TextView galleryMenuSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (galleryMenuSelectNum == null) {
        break missingId;
      }

      id = R.id.gallery_operationview;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here rather than producing a null.
      GalleryOperationView galleryOperationview = ViewBindings.findChildViewById(rootView, id);
      if (galleryOperationview == null) {
        break missingId;
      }

      id = R.id.gallery_pic_download_anim;
      ImageView galleryPicDownloadAnim = ViewBindings.findChildViewById(rootView, id);
      if (galleryPicDownloadAnim == null) {
        break missingId;
      }

      id = R.id.main_radiogroup;
      RadioGroup mainRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (mainRadiogroup == null) {
        break missingId;
      }

      id = R.id.tab_rbo_gallery;
      RadioButton tabRboGallery = ViewBindings.findChildViewById(rootView, id);
      if (tabRboGallery == null) {
        break missingId;
      }

      id = R.id.tab_rbo_home;
      RadioButton tabRboHome = ViewBindings.findChildViewById(rootView, id);
      if (tabRboHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; getRoot later returns it with
      // that type.
      return new ActivityGalleryExtendBinding((RelativeLayout) rootView, actDimBg, divView,
          fileRepairCard, fileRepairProgressImg, fileRepairStateImg, fileRepairStateTv,
          fileRepairTimeTv, fragFirmUpgradeContanier, frameContainer, galleryMenuDelete,
          galleryMenuDownload, galleryMenuLl, galleryMenuSelectNum, galleryOperationview,
          galleryPicDownloadAnim, mainRadiogroup, tabRboGallery, tabRboHome);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message ends in something like id/tab_rbo_home when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
