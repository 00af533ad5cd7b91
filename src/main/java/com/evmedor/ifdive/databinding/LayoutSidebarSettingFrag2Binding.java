/*
 * Gives typed access to the views of the layout_sidebar_setting_frag_2 resource, whose root must
 * be a ScrollView. Every instance is built by bind, either called directly on an existing view
 * tree or reached through the inflate overloads, which inflate the layout first and then hand its
 * root to bind. bind looks up each required child by ID in a fixed order inside a labelled block,
 * and the first lookup that returns null leaves the block early. The ID that failed is then turned
 * into a resource name and thrown as a NullPointerException, so callers never receive a partly
 * filled binding. All references are final and set once, so a binding keeps pointing at the tree
 * it was built from.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutSidebarSettingFrag2Binding implements ViewBinding {
  /**
   * Holds the root passed to bind and is what getRoot returns; bind casts the same root for
   * sidebarSv2, so both fields refer to one object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and is filled only from a non-null lookup result in bind,
   * which makes the NonNull annotations hold for any instance that exists.
   */
  @NonNull
  public final TextView btnVideoParamApply;

  @NonNull
  public final BgSelectBoxView btnVideoParamApplySelectBox;

  @NonNull
  public final ConstraintLayout dvLl;

  @NonNull
  public final TextView dvTitle;

  @NonNull
  public final SelfToggleButton dvTogglebutton;

  @NonNull
  public final BgSelectBoxView dvTogglebuttonSelectBox;

  @NonNull
  public final View frag3RvsBg;

  @NonNull
  public final RecyclerView previewParameterBrRecyclerv;

  @NonNull
  public final TextView previewParameterBrTv;

  @NonNull
  public final BgSelectBoxView previewParameterBrTvSelectBox;

  @NonNull
  public final TextView previewParameterLl;

  @NonNull
  public final RecyclerView previewParameterResRecyclerv;

  @NonNull
  public final TextView previewParameterResTv;

  @NonNull
  public final BgSelectBoxView previewParameterResTvSelectBox;

  @NonNull
  public final LinearLayout rateLl;

  @NonNull
  public final RecyclerView recyclerviewVideoFps;

  @NonNull
  public final SeekBar seekBarBitrate;

  @NonNull
  public final LinearLayout seekBarBitrateLl;

  @NonNull
  public final BgSelectBoxView seekBarBitrateLlSelectBox;

  /**
   * Unlike the other public fields, this one is not found by ID; bind assigns the root view
   * itself, so it always equals getRoot().
   */
  @NonNull
  public final ScrollView sidebarSv2;

  @NonNull
  public final ConstraintLayout tab2Layout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textViewBr;

  @NonNull
  public final TextView tvCurrentBr;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvVideoFpsModel;

  @NonNull
  public final BgSelectBoxView videoFpsLlSelectBox;

  @NonNull
  public final ConstraintLayout videoResLl;

  @NonNull
  public final TextView videoResModel1;

  @NonNull
  public final TextView videoResModel2;

  @NonNull
  public final TextView videoResModel3;

  @NonNull
  public final LinearLayout videoResModelLl;

  @NonNull
  public final BgSelectBoxView videoResModelLlSelectBox;

  /**
   * The view8 to view12 fields are typed as plain View because bind stores their lookups without a
   * cast, so no particular widget class is required for them.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final ImageView warningImgDv;

  @NonNull
  public final ImageView warningImgPreviewParameter;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded; no argument can therefore be null.
   */
  private LayoutSidebarSettingFrag2Binding(@NonNull ScrollView rootView,
      @NonNull TextView btnVideoParamApply, @NonNull BgSelectBoxView btnVideoParamApplySelectBox,
      @NonNull ConstraintLayout dvLl, @NonNull TextView dvTitle,
      @NonNull SelfToggleButton dvTogglebutton, @NonNull BgSelectBoxView dvTogglebuttonSelectBox,
      @NonNull View frag3RvsBg, @NonNull RecyclerView previewParameterBrRecyclerv,
      @NonNull TextView previewParameterBrTv,
      @NonNull BgSelectBoxView previewParameterBrTvSelectBox, @NonNull TextView previewParameterLl,
      @NonNull RecyclerView previewParameterResRecyclerv, @NonNull TextView previewParameterResTv,
      @NonNull BgSelectBoxView previewParameterResTvSelectBox, @NonNull LinearLayout rateLl,
      @NonNull RecyclerView recyclerviewVideoFps, @NonNull SeekBar seekBarBitrate,
      @NonNull LinearLayout seekBarBitrateLl,
      @NonNull BgSelectBoxView seekBarBitrateLlSelectBox, @NonNull ScrollView sidebarSv2,
      @NonNull ConstraintLayout tab2Layout, @NonNull TextView textView16,
      @NonNull TextView textViewBr, @NonNull TextView tvCurrentBr, @NonNull TextView tvFps,
      @NonNull TextView tvVideoFpsModel, @NonNull BgSelectBoxView videoFpsLlSelectBox,
      @NonNull ConstraintLayout videoResLl, @NonNull TextView videoResModel1,
      @NonNull TextView videoResModel2, @NonNull TextView videoResModel3,
      @NonNull LinearLayout videoResModelLl, @NonNull BgSelectBoxView videoResModelLlSelectBox,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view8,
      @NonNull View view9, @NonNull ImageView warningImgDv,
      @NonNull ImageView warningImgPreviewParameter) {
    // Plain field assignments with no dependency between them, so their order carries no meaning.
    this.rootView = rootView;
    this.btnVideoParamApply = btnVideoParamApply;
    this.btnVideoParamApplySelectBox = btnVideoParamApplySelectBox;
    this.dvLl = dvLl;
    this.dvTitle = dvTitle;
    this.dvTogglebutton = dvTogglebutton;
    this.dvTogglebuttonSelectBox = dvTogglebuttonSelectBox;
    this.frag3RvsBg = frag3RvsBg;
    this.previewParameterBrRecyclerv = previewParameterBrRecyclerv;
    this.previewParameterBrTv = previewParameterBrTv;
    this.previewParameterBrTvSelectBox = previewParameterBrTvSelectBox;
    this.previewParameterLl = previewParameterLl;
    this.previewParameterResRecyclerv = previewParameterResRecyclerv;
    this.previewParameterResTv = previewParameterResTv;
    this.previewParameterResTvSelectBox = previewParameterResTvSelectBox;
    this.rateLl = rateLl;
    this.recyclerviewVideoFps = recyclerviewVideoFps;
    this.seekBarBitrate = seekBarBitrate;
    this.seekBarBitrateLl = seekBarBitrateLl;
    this.seekBarBitrateLlSelectBox = seekBarBitrateLlSelectBox;
    this.sidebarSv2 = sidebarSv2;
    this.tab2Layout = tab2Layout;
    this.textView16 = textView16;
    this.textViewBr = textViewBr;
    this.tvCurrentBr = tvCurrentBr;
    this.tvFps = tvFps;
    this.tvVideoFpsModel = tvVideoFpsModel;
    this.videoFpsLlSelectBox = videoFpsLlSelectBox;
    this.videoResLl = videoResLl;
    this.videoResModel1 = videoResModel1;
    this.videoResModel2 = videoResModel2;
    this.videoResModel3 = videoResModel3;
    this.videoResModelLl = videoResModelLl;
    this.videoResModelLlSelectBox = videoResModelLlSelectBox;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view8 = view8;
    this.view9 = view9;
    this.warningImgDv = warningImgDv;
    this.warningImgPreviewParameter = warningImgPreviewParameter;
  }

  /**
   * Satisfies the ViewBinding contract with a covariant ScrollView return type, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which means LayoutInflater has nothing to build layout params from
   * and the root's layout_* attributes are ignored until the view is added somewhere.
   */
  @NonNull
  public static LayoutSidebarSettingFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, still lets the inflater create fitting layout params for the root,
   * even though the root is not attached during inflation.
   */
  @NonNull
  public static LayoutSidebarSettingFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself rather than
    // the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.layout_sidebar_setting_frag_2, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView and which contains every required ID. It
   * returns a full binding or throws; it never returns null.
   */
  @NonNull
  public static LayoutSidebarSettingFrag2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which the error message below needs.
    int id;
    // A labelled block stands in for one if/else per view: each failed lookup breaks out to the
    // shared error path after the block, while reaching the end returns the binding.
    missingId: {
      id = R.id.btn_video_param_apply;
      // findChildViewById searches the descendants of rootView for the ID. If that ID belongs to a
      // view of another class, the cast throws a ClassCastException rather than reporting the ID
      // as missing.
      TextView btnVideoParamApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoParamApply == null) {
        break missingId;
      }

      id = R.id.btn_video_param_apply_select_box;
      BgSelectBoxView btnVideoParamApplySelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoParamApplySelectBox == null) {
        break missingId;
      }

      id = R.id.dv_ll;
      ConstraintLayout dvLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dvLl == null) {
        break missingId;
      }

      id = R.id.dv_title;
      TextView dvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dvTitle == null) {
        break missingId;
      }

      id = R.id.dv_togglebutton;
      SelfToggleButton dvTogglebutton = (SelfToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (dvTogglebutton == null) {
        break missingId;
      }

      id = R.id.dv_togglebutton_select_box;
      BgSelectBoxView dvTogglebuttonSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (dvTogglebuttonSelectBox == null) {
        break missingId;
      }

      id = R.id.frag_3_rvs_bg;
      // No cast is applied here, so any view class with this ID is accepted.
      View frag3RvsBg = ViewBindings.findChildViewById(rootView, id);
      if (frag3RvsBg == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_recyclerv;
      RecyclerView previewParameterBrRecyclerv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrRecyclerv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_tv;
      TextView previewParameterBrTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrTv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_tv_select_box;
      BgSelectBoxView previewParameterBrTvSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrTvSelectBox == null) {
        break missingId;
      }

      id = R.id.preview_parameter_ll;
      TextView previewParameterLl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterLl == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_recyclerv;
      RecyclerView previewParameterResRecyclerv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResRecyclerv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_tv;
      TextView previewParameterResTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResTv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_tv_select_box;
      BgSelectBoxView previewParameterResTvSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResTvSelectBox == null) {
        break missingId;
      }

      id = R.id.rate_ll;
      LinearLayout rateLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateLl == null) {
        break missingId;
      }

      id = R.id.recyclerview_video_fps;
      RecyclerView recyclerviewVideoFps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewVideoFps == null) {
        break missingId;
      }

      id = R.id.seekBar_bitrate;
      SeekBar seekBarBitrate = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBitrate == null) {
        break missingId;
      }

      id = R.id.seekBar_bitrate_ll;
      LinearLayout seekBarBitrateLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBitrateLl == null) {
        break missingId;
      }

      id = R.id.seekBar_bitrate_ll_select_box;
      BgSelectBoxView seekBarBitrateLlSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (seekBarBitrateLlSelectBox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not changed, so no missing-ID message
      // can name it. A root that is not a ScrollView throws a ClassCastException here, and only
      // after the first 19 lookups have succeeded.
      ScrollView sidebarSv2 = (ScrollView) rootView;

      id = R.id.tab_2_layout;
      ConstraintLayout tab2Layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView_br;
      TextView textViewBr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBr == null) {
        break missingId;
      }

      id = R.id.tv_current_br;
      TextView tvCurrentBr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBr == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tv_video_fps_model;
      TextView tvVideoFpsModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFpsModel == null) {
        break missingId;
      }

      id = R.id.video_fps_ll_select_box;
      BgSelectBoxView videoFpsLlSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (videoFpsLlSelectBox == null) {
        break missingId;
      }

      id = R.id.video_res_ll;
      ConstraintLayout videoResLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoResLl == null) {
        break missingId;
      }

      id = R.id.video_res_model_1;
      TextView videoResModel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoResModel1 == null) {
        break missingId;
      }

      id = R.id.video_res_model_2;
      TextView videoResModel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoResModel2 == null) {
        break missingId;
      }

      id = R.id.video_res_model_3;
      TextView videoResModel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoResModel3 == null) {
        break missingId;
      }

      id = R.id.video_res_model_ll;
      LinearLayout videoResModelLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoResModelLl == null) {
        break missingId;
      }

      id = R.id.video_res_model_ll_select_box;
      BgSelectBoxView videoResModelLlSelectBox = (BgSelectBoxView) ViewBindings.findChildViewById(rootView, id);
      if (videoResModelLlSelectBox == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.warning_img_dv;
      ImageView warningImgDv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImgDv == null) {
        break missingId;
      }

      id = R.id.warning_img_preview_parameter;
      ImageView warningImgPreviewParameter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImgPreviewParameter == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found a view. The root is cast to ScrollView a
      // second time for the rootView field, so this argument and sidebarSv2 are the same object.
      return new LayoutSidebarSettingFrag2Binding((ScrollView) rootView, btnVideoParamApply,
          btnVideoParamApplySelectBox, dvLl, dvTitle, dvTogglebutton, dvTogglebuttonSelectBox,
          frag3RvsBg, previewParameterBrRecyclerv, previewParameterBrTv,
          previewParameterBrTvSelectBox, previewParameterLl, previewParameterResRecyclerv,
          previewParameterResTv, previewParameterResTvSelectBox, rateLl, recyclerviewVideoFps,
          seekBarBitrate, seekBarBitrateLl, seekBarBitrateLlSelectBox, sidebarSv2, tab2Layout,
          textView16, textViewBr, tvCurrentBr, tvFps, tvVideoFpsModel, videoFpsLlSelectBox,
          videoResLl, videoResModel1, videoResModel2, videoResModel3, videoResModelLl,
          videoResModelLlSelectBox, view10, view11, view12, view8, view9, warningImgDv,
          warningImgPreviewParameter);
    }
    // Turns the numeric ID into the resource's full name in package:type/entry form. For example,
    // if the dv_title lookup fails, id still holds R.id.dv_title, and the message ends in the
    // package name followed by ":id/dv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at this point means no binding object is ever created for a tree that lacks a
    // required view, so callers can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
