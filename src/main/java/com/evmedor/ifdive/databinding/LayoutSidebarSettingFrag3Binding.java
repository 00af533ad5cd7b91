/*
 * Binds the layout layout_sidebar_setting_frag_3 to typed final fields, so callers reach its views
 * without repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required descendant by id, casts the root to ScrollView, and
 * passes everything to the private constructor. The fields never change afterwards, so the binding
 * returns the same view objects for its whole life. If a required view is absent from the tree,
 * binding stops with an exception that names the first absent id.
 */
package com.evmedor.ifdive.databinding;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutSidebarSettingFrag3Binding implements ViewBinding {
  /**
   * Holds the same object as sidebarSv3. It is kept private and handed out through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView continuousSnapNumRecyclerview;

  @NonNull
  public final BgSelectBoxView continuousSnapNumSelectBox;

  @NonNull
  public final View continuousSnapNumStateLine;

  @NonNull
  public final TextView continuousSnapNumStateTv;

  @NonNull
  public final TextView continuousSnapTitle;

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
  public final SeekBar seekBarShutter;

  @NonNull
  public final LinearLayout seekbarShutterLl;

  @NonNull
  public final BgSelectBoxView seekbarShutterLlSelectBox;

  @NonNull
  public final TextView shutterAutoBtn;

  @NonNull
  public final LinearLayout shutterBtnLl;

  @NonNull
  public final BgSelectBoxView shutterBtnLlSelectBox;

  @NonNull
  public final TextView shutterCurrentBrTv;

  @NonNull
  public final View shutterLine;

  @NonNull
  public final LinearLayout shutterLl;

  @NonNull
  public final TextView shutterManualBtn;

  @NonNull
  public final TextView shutterRangeTv;

  /**
   * Not looked up by id. bind fills it with the root itself cast to ScrollView, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ScrollView sidebarSv3;

  @NonNull
  public final TextView snapFormatBtn;

  @NonNull
  public final BgSelectBoxView snapFormatBtnSelectBox;

  @NonNull
  public final View snapFormatLine;

  @NonNull
  public final RecyclerView snapFormatRecyclerview;

  @NonNull
  public final TextView snapFormatTitle;

  @NonNull
  public final View view13;

  @NonNull
  public final ImageView warningImgContinuousSnapNum;

  @NonNull
  public final ImageView warningImgPreviewParameter;

  @NonNull
  public final ImageView warningImgShutterTime;

  @NonNull
  public final ImageView warningImgSnapFormat;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores the references without further checks, and the final fields
   * keep the binding tied to these exact views.
   */
  private LayoutSidebarSettingFrag3Binding(@NonNull ScrollView rootView,
      @NonNull RecyclerView continuousSnapNumRecyclerview,
      @NonNull BgSelectBoxView continuousSnapNumSelectBox,
      @NonNull View continuousSnapNumStateLine, @NonNull TextView continuousSnapNumStateTv,
      @NonNull TextView continuousSnapTitle, @NonNull View frag3RvsBg,
      @NonNull RecyclerView previewParameterBrRecyclerv, @NonNull TextView previewParameterBrTv,
      @NonNull BgSelectBoxView previewParameterBrTvSelectBox, @NonNull TextView previewParameterLl,
      @NonNull RecyclerView previewParameterResRecyclerv, @NonNull TextView previewParameterResTv,
      @NonNull BgSelectBoxView previewParameterResTvSelectBox, @NonNull SeekBar seekBarShutter,
      @NonNull LinearLayout seekbarShutterLl,
      @NonNull BgSelectBoxView seekbarShutterLlSelectBox, @NonNull TextView shutterAutoBtn,
      @NonNull LinearLayout shutterBtnLl, @NonNull BgSelectBoxView shutterBtnLlSelectBox,
      @NonNull TextView shutterCurrentBrTv, @NonNull View shutterLine,
      @NonNull LinearLayout shutterLl, @NonNull TextView shutterManualBtn,
      @NonNull TextView shutterRangeTv, @NonNull ScrollView sidebarSv3,
      @NonNull TextView snapFormatBtn, @NonNull BgSelectBoxView snapFormatBtnSelectBox,
      @NonNull View snapFormatLine, @NonNull RecyclerView snapFormatRecyclerview,
      @NonNull TextView snapFormatTitle, @NonNull View view13,
      @NonNull ImageView warningImgContinuousSnapNum,
      @NonNull ImageView warningImgPreviewParameter, @NonNull ImageView warningImgShutterTime,
      @NonNull ImageView warningImgSnapFormat) {
    this.rootView = rootView;
    this.continuousSnapNumRecyclerview = continuousSnapNumRecyclerview;
    this.continuousSnapNumSelectBox = continuousSnapNumSelectBox;
    this.continuousSnapNumStateLine = continuousSnapNumStateLine;
    this.continuousSnapNumStateTv = continuousSnapNumStateTv;
    this.continuousSnapTitle = continuousSnapTitle;
    this.frag3RvsBg = frag3RvsBg;
    this.previewParameterBrRecyclerv = previewParameterBrRecyclerv;
    this.previewParameterBrTv = previewParameterBrTv;
    this.previewParameterBrTvSelectBox = previewParameterBrTvSelectBox;
    this.previewParameterLl = previewParameterLl;
    this.previewParameterResRecyclerv = previewParameterResRecyclerv;
    this.previewParameterResTv = previewParameterResTv;
    this.previewParameterResTvSelectBox = previewParameterResTvSelectBox;
    this.seekBarShutter = seekBarShutter;
    this.seekbarShutterLl = seekbarShutterLl;
    this.seekbarShutterLlSelectBox = seekbarShutterLlSelectBox;
    this.shutterAutoBtn = shutterAutoBtn;
    this.shutterBtnLl = shutterBtnLl;
    this.shutterBtnLlSelectBox = shutterBtnLlSelectBox;
    this.shutterCurrentBrTv = shutterCurrentBrTv;
    this.shutterLine = shutterLine;
    this.shutterLl = shutterLl;
    this.shutterManualBtn = shutterManualBtn;
    this.shutterRangeTv = shutterRangeTv;
    this.sidebarSv3 = sidebarSv3;
    this.snapFormatBtn = snapFormatBtn;
    this.snapFormatBtnSelectBox = snapFormatBtnSelectBox;
    this.snapFormatLine = snapFormatLine;
    this.snapFormatRecyclerview = snapFormatRecyclerview;
    this.snapFormatTitle = snapFormatTitle;
    this.view13 = view13;
    this.warningImgContinuousSnapNum = warningImgContinuousSnapNum;
    this.warningImgPreviewParameter = warningImgPreviewParameter;
    this.warningImgShutterTime = warningImgShutterTime;
    this.warningImgSnapFormat = warningImgSnapFormat;
  }

  /**
   * Returns the ScrollView that was passed to bind. For an instance made by inflate, this is the
   * freshly inflated layout root, attached to the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and stays
   * detached until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutSidebarSettingFrag3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it. A null parent is accepted only with false.
   */
  @NonNull
  public static LayoutSidebarSettingFrag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the inflated root itself is returned rather than
    // the parent. The parent only supplies layout params here, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_sidebar_setting_frag_3, parent, false);
    if (attachToParent) {
      // addView without an index, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // bind checks every required view, so inflating a layout variant that lacks one throws from
    // here.
    return bind(root);
  }

  /**
   * Works on any view whose root is a ScrollView and that holds all the listed ids, not only one
   * made by inflate. It does no inflating of its own.
   */
  @NonNull
  public static LayoutSidebarSettingFrag3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    // Leaving this block by break skips the return and falls through to the exception below.
    // Finishing the block normally returns the binding.
    missingId: {
      id = R.id.continuous_snap_num_recyclerview;
      // The lookup is generic. If a view has this id but a different class, this assignment throws
      // ClassCastException instead of producing the missing-view error.
      RecyclerView continuousSnapNumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (continuousSnapNumRecyclerview == null) {
        break missingId;
      }

      id = R.id.continuous_snap_num_select_box;
      // BgSelectBoxView is the app's own view class. The lookup only requires a view of that class
      // or a subclass carrying this id.
      BgSelectBoxView continuousSnapNumSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (continuousSnapNumSelectBox == null) {
        break missingId;
      }

      id = R.id.continuous_snap_num_state_line;
      View continuousSnapNumStateLine = ViewBindings.findChildViewById(rootView, id);
      if (continuousSnapNumStateLine == null) {
        break missingId;
      }

      id = R.id.continuous_snap_num_state_tv;
      TextView continuousSnapNumStateTv = ViewBindings.findChildViewById(rootView, id);
      if (continuousSnapNumStateTv == null) {
        break missingId;
      }

      id = R.id.continuous_snap_title;
      TextView continuousSnapTitle = ViewBindings.findChildViewById(rootView, id);
      if (continuousSnapTitle == null) {
        break missingId;
      }

      id = R.id.frag_3_rvs_bg;
      View frag3RvsBg = ViewBindings.findChildViewById(rootView, id);
      if (frag3RvsBg == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_recyclerv;
      RecyclerView previewParameterBrRecyclerv = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrRecyclerv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_tv;
      TextView previewParameterBrTv = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrTv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_br_tv_select_box;
      BgSelectBoxView previewParameterBrTvSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterBrTvSelectBox == null) {
        break missingId;
      }

      // The layout must give this id to a TextView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.preview_parameter_ll;
      TextView previewParameterLl = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterLl == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_recyclerv;
      RecyclerView previewParameterResRecyclerv = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResRecyclerv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_tv;
      TextView previewParameterResTv = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResTv == null) {
        break missingId;
      }

      id = R.id.preview_parameter_res_tv_select_box;
      BgSelectBoxView previewParameterResTvSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (previewParameterResTvSelectBox == null) {
        break missingId;
      }

      id = R.id.seekBar_shutter;
      // This id is spelled seekBar_shutter with a capital B, while the next one is
      // seekbar_shutter_ll. Resource ids are case-sensitive, so each must match the layout's
      // spelling exactly.
      SeekBar seekBarShutter = ViewBindings.findChildViewById(rootView, id);
      if (seekBarShutter == null) {
        break missingId;
      }

      id = R.id.seekbar_shutter_ll;
      LinearLayout seekbarShutterLl = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShutterLl == null) {
        break missingId;
      }

      id = R.id.seekbar_shutter_ll_select_box;
      BgSelectBoxView seekbarShutterLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShutterLlSelectBox == null) {
        break missingId;
      }

      id = R.id.shutter_auto_btn;
      TextView shutterAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (shutterAutoBtn == null) {
        break missingId;
      }

      id = R.id.shutter_btn_ll;
      LinearLayout shutterBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (shutterBtnLl == null) {
        break missingId;
      }

      id = R.id.shutter_btn_ll_select_box;
      BgSelectBoxView shutterBtnLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (shutterBtnLlSelectBox == null) {
        break missingId;
      }

      id = R.id.shutter_current_br_tv;
      TextView shutterCurrentBrTv = ViewBindings.findChildViewById(rootView, id);
      if (shutterCurrentBrTv == null) {
        break missingId;
      }

      id = R.id.shutter_line;
      View shutterLine = ViewBindings.findChildViewById(rootView, id);
      if (shutterLine == null) {
        break missingId;
      }

      id = R.id.shutter_ll;
      LinearLayout shutterLl = ViewBindings.findChildViewById(rootView, id);
      if (shutterLl == null) {
        break missingId;
      }

      id = R.id.shutter_manual_btn;
      TextView shutterManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (shutterManualBtn == null) {
        break missingId;
      }

      id = R.id.shutter_range_tv;
      TextView shutterRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (shutterRangeTv == null) {
        break missingId;
      }

      // The root gets no id lookup. A root of any other class fails this cast with
      // ClassCastException, but only after the 24 lookups before it have already run.
      ScrollView sidebarSv3 = (ScrollView) rootView;

      id = R.id.snap_format_btn;
      TextView snapFormatBtn = ViewBindings.findChildViewById(rootView, id);
      if (snapFormatBtn == null) {
        break missingId;
      }

      id = R.id.snap_format_btn_select_box;
      BgSelectBoxView snapFormatBtnSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (snapFormatBtnSelectBox == null) {
        break missingId;
      }

      id = R.id.snap_format_line;
      View snapFormatLine = ViewBindings.findChildViewById(rootView, id);
      if (snapFormatLine == null) {
        break missingId;
      }

      id = R.id.snap_format_recyclerview;
      RecyclerView snapFormatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (snapFormatRecyclerview == null) {
        break missingId;
      }

      id = R.id.snap_format_title;
      TextView snapFormatTitle = ViewBindings.findChildViewById(rootView, id);
      if (snapFormatTitle == null) {
        break missingId;
      }

      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.warning_img_continuous_snap_num;
      ImageView warningImgContinuousSnapNum = ViewBindings.findChildViewById(rootView, id);
      if (warningImgContinuousSnapNum == null) {
        break missingId;
      }

      id = R.id.warning_img_preview_parameter;
      ImageView warningImgPreviewParameter = ViewBindings.findChildViewById(rootView, id);
      if (warningImgPreviewParameter == null) {
        break missingId;
      }

      id = R.id.warning_img_shutter_time;
      ImageView warningImgShutterTime = ViewBindings.findChildViewById(rootView, id);
      if (warningImgShutterTime == null) {
        break missingId;
      }

      // This is the last of the 34 lookups. When it succeeds, the block runs on to the return.
      id = R.id.warning_img_snap_format;
      ImageView warningImgSnapFormat = ViewBindings.findChildViewById(rootView, id);
      if (warningImgSnapFormat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list: many neighbouring parameters share a type, so a swap would still compile
      // and bind the wrong views.
      return new LayoutSidebarSettingFrag3Binding((ScrollView) rootView,
          continuousSnapNumRecyclerview, continuousSnapNumSelectBox, continuousSnapNumStateLine,
          continuousSnapNumStateTv, continuousSnapTitle, frag3RvsBg, previewParameterBrRecyclerv,
          previewParameterBrTv, previewParameterBrTvSelectBox, previewParameterLl,
          previewParameterResRecyclerv, previewParameterResTv, previewParameterResTvSelectBox,
          seekBarShutter, seekbarShutterLl, seekbarShutterLlSelectBox, shutterAutoBtn, shutterBtnLl,
          shutterBtnLlSelectBox, shutterCurrentBrTv, shutterLine, shutterLl, shutterManualBtn,
          shutterRangeTv, sidebarSv3, snapFormatBtn, snapFormatBtnSelectBox, snapFormatLine,
          snapFormatRecyclerview, snapFormatTitle, view13, warningImgContinuousSnapNum,
          warningImgPreviewParameter, warningImgShutterTime, warningImgSnapFormat);
    }
    // Example: if the layout lacks shutter_line, the first 20 lookups succeed and id holds
    // R.id.shutter_line. The message then ends with that id's full name in package:id/shutter_line
    // form. Only the first missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch this layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
