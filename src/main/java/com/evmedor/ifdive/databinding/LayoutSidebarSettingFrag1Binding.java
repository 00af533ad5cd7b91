/*
 * Holds typed references to the identified views of the layout_sidebar_setting_frag_1 layout, so
 * callers can reach them without repeated id lookups. Callers get an instance from inflate, which
 * inflates the layout and may add it to a parent, or from bind when the root is already inflated.
 * Both paths end in bind, which looks up each id under the root in a fixed order and passes the
 * results to the private constructor. If any id is absent, bind throws a NullPointerException
 * naming the first missing one, so no instance exists with an unfilled view field. The root must
 * be a ScrollView, and getRoot returns that same object.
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
import com.evmedor.ifdive.ui.view.SelfSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this concrete type. The
 * class is final and its only constructor is private, so bind is the single place where instances
 * are created. Every public field is final, so the references are fixed for the life of the
 * binding and point into the one view tree it was bound to. Holding a binding after that tree is
 * discarded keeps all of these views reachable through its strong references.
 */
public final class LayoutSidebarSettingFrag1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public sidebarSv1
   * field, because bind passes the one root reference into both constructor parameters.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, the declared type must match, or be a supertype of, the class of
   * the view with the matching id in the layout. When it does not, bind's assignment of the
   * looked-up view fails with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ConstraintLayout clColorRendition;

  @NonNull
  public final ConstraintLayout clOsdVideo;

  @NonNull
  public final ConstraintLayout clSaturation;

  /**
   * Declared as a plain View, so only View members are available through it. The layout may use
   * any View subclass under this id, since every View passes the assignment into this type.
   */
  @NonNull
  public final View colorReditionBottomLine;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView contrastCurrentBrTv;

  @NonNull
  public final LinearLayout contrastRangeLl;

  @NonNull
  public final TextView contrastRangeTv;

  @NonNull
  public final View denoiseBottomLine;

  @NonNull
  public final ImageView flipBtn;

  /**
   * The binding does not connect the select-box views to the controls they are named after. It
   * only stores the reference and sets nothing on it, so any link between flipBtnSelectBox and
   * flipBtn is made by the callers that use the binding.
   */
  @NonNull
  public final BgSelectBoxView flipBtnSelectBox;

  @NonNull
  public final TextView flipTitle;

  /**
   * Typed as a plain View, so callers needing a more specific type must cast it themselves, and
   * the cast succeeds only if the layout uses that class under this id.
   */
  @NonNull
  public final View frag1RvsBg;

  @NonNull
  public final ImageView imageView1;

  /**
   * isoAutoBtn and isoManualBtn are typed as TextView. The binding sets no listeners on any view,
   * so any click handling is whatever the caller installs through the View listener methods.
   */
  @NonNull
  public final TextView isoAutoBtn;

  @NonNull
  public final LinearLayout isoBtnLl;

  @NonNull
  public final BgSelectBoxView isoBtnLlSelectBox;

  @NonNull
  public final LinearLayout isoLl;

  @NonNull
  public final BgSelectBoxView isoLlSelectBox;

  @NonNull
  public final TextView isoManualBtn;

  /**
   * isoValue0Tv through isoValue6Tv are independent references, each looked up by its own id. The
   * binding offers no array or index over them, so code that treats them as a sequence must list
   * them itself.
   */
  @NonNull
  public final TextView isoValue0Tv;

  @NonNull
  public final TextView isoValue1Tv;

  @NonNull
  public final TextView isoValue2Tv;

  @NonNull
  public final TextView isoValue3Tv;

  @NonNull
  public final TextView isoValue4Tv;

  @NonNull
  public final TextView isoValue5Tv;

  @NonNull
  public final TextView isoValue6Tv;

  /**
   * The ImageView fields whose names contain warning are fetched and stored like the others. Their
   * visibility and images stay as inflated, and any change comes from callers.
   */
  @NonNull
  public final ImageView ivWarningColorRedition;

  @NonNull
  public final ImageView ivWarningDenoise;

  @NonNull
  public final ImageView ivWarningOsdVideo;

  @NonNull
  public final ImageView ivWarningSaturation;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llColorRedition;

  @NonNull
  public final LinearLayout llColorReditionSeekbar;

  @NonNull
  public final LinearLayout llDenoiseHint;

  @NonNull
  public final LinearLayout llDenoiseSeekbar;

  @NonNull
  public final LinearLayout llOsdVideo;

  @NonNull
  public final LinearLayout llSaturationSeekbar;

  @NonNull
  public final LinearLayout llShrinkSeekbar;

  @NonNull
  public final LinearLayout llShrinkTitle;

  @NonNull
  public final View mirrorBottomLine;

  @NonNull
  public final ImageView mirrorBtn;

  @NonNull
  public final BgSelectBoxView mirrorBtnSelectBox;

  /**
   * Typed as the support-library RecyclerView from android.support.v7.widget. The element under
   * rlv_parameter_slow_video must therefore be that class or a subclass, or bind fails the cast
   * when it assigns the lookup result.
   */
  @NonNull
  public final RecyclerView rlvParameterSlowVideo;

  @NonNull
  public final View saturationBottomLine;

  @NonNull
  public final SeekBar seekBarColorRedition;

  @NonNull
  public final SeekBar seekBarContrast;

  @NonNull
  public final LinearLayout seekBarContrastLl;

  @NonNull
  public final BgSelectBoxView seekBarContrastLlSelectBox;

  @NonNull
  public final SeekBar seekBarDenoise;

  @NonNull
  public final SeekBar seekBarSaturation;

  @NonNull
  public final SeekBar seekBarSharpen;

  @NonNull
  public final LinearLayout seekBarSharpenLl;

  @NonNull
  public final BgSelectBoxView seekBarSharpenLlSelectBox;

  @NonNull
  public final SeekBar seekbarIso;

  @NonNull
  public final SeekBar seekbarShrink;

  @NonNull
  public final SeekBar seekbarTonal;

  /**
   * The three white-balance gain bars use SelfSeekBar, while the other bars use the platform
   * SeekBar. Callers therefore get that type's members directly, without a cast.
   */
  @NonNull
  public final SelfSeekBar seekbarWhiteBalanceGainB;

  @NonNull
  public final SelfSeekBar seekbarWhiteBalanceGainG;

  @NonNull
  public final SelfSeekBar seekbarWhiteBalanceGainR;

  @NonNull
  public final BgSelectBoxView selectBoxColorRedition;

  @NonNull
  public final BgSelectBoxView selectBoxColorReditionBtn;

  @NonNull
  public final BgSelectBoxView selectBoxDenoise;

  @NonNull
  public final BgSelectBoxView selectBoxOsdVideoBtn;

  @NonNull
  public final BgSelectBoxView selectBoxSaturation;

  @NonNull
  public final TextView sharpenCurrentBrTv;

  @NonNull
  public final LinearLayout sharpenRangeLl;

  @NonNull
  public final TextView sharpenRangeTv;

  /**
   * Refers to the root ScrollView itself, not to a descendant. bind sets it by casting rootView
   * instead of looking up an id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView sidebarSv1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final LinearLayout tonalBrLl;

  @NonNull
  public final BgSelectBoxView tonalBrLlSelectBox;

  @NonNull
  public final TextView tone;

  @NonNull
  public final TextView tvColorReditionAuto;

  @NonNull
  public final TextView tvColorReditionHint;

  @NonNull
  public final TextView tvColorReditionLimited;

  @NonNull
  public final TextView tvColorReditionOff;

  @NonNull
  public final TextView tvCurrentColorRedition;

  @NonNull
  public final TextView tvCurrentDenoise;

  @NonNull
  public final TextView tvCurrentSaturation;

  @NonNull
  public final TextView tvDenoiseHintLimited;

  @NonNull
  public final TextView tvOsdVideoHint;

  @NonNull
  public final TextView tvOsdVideoLimited;

  @NonNull
  public final TextView tvOsdVideoOff;

  @NonNull
  public final TextView tvOsdVideoOn;

  @NonNull
  public final TextView tvParmasSlowVideoBtn;

  @NonNull
  public final TextView tvSaturationHint;

  @NonNull
  public final TextView tvSaturationLimited;

  @NonNull
  public final TextView tvShrinkVideoProgress;

  @NonNull
  public final TextView tvShrinkVideoTitle;

  @NonNull
  public final TextView tvSlowVideoTitle;

  @NonNull
  public final TextView tvTonal;

  @NonNull
  public final TextView tvWhiteBalanceB;

  @NonNull
  public final TextView tvWhiteBalanceG;

  @NonNull
  public final TextView tvWhiteBalanceR;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewShrinkVideoLine;

  @NonNull
  public final View viewSlowVideoLine;

  @NonNull
  public final ImageView warningImgContrast;

  @NonNull
  public final ImageView warningImgFlip;

  @NonNull
  public final ImageView warningImgIso;

  @NonNull
  public final ImageView warningImgSharpen;

  @NonNull
  public final ImageView warningImgTone;

  @NonNull
  public final ImageView warningImgWhiteBalance;

  /**
   * Like the other ConstraintLayout fields, this uses the android.support.constraint class
   * imported above, so the view under the watermark id must be that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout watermark;

  @NonNull
  public final View watermarkLine;

  @NonNull
  public final TextView watermarkOpen;

  @NonNull
  public final TextView watermarktitle;

  /**
   * Each field name mirrors its layout id; for example, whiteBBrGainBLlSelectBox comes from
   * white_b_br_gain_b_ll_select_box, while whiteBalanceBrGainBLl comes from
   * white_balance_br_gain_b_ll. The two prefixes differ, so search the layout by the id form when
   * tracing a field back to its view.
   */
  @NonNull
  public final BgSelectBoxView whiteBBrGainBLlSelectBox;

  @NonNull
  public final BgSelectBoxView whiteBBrGainGLlSelectBox;

  @NonNull
  public final BgSelectBoxView whiteBBrGainRLlSelectBox;

  @NonNull
  public final TextView whiteBalanceAutoBtn;

  @NonNull
  public final LinearLayout whiteBalanceBrGainBLl;

  @NonNull
  public final TextView whiteBalanceBrGainBTv;

  @NonNull
  public final LinearLayout whiteBalanceBrGainGLl;

  @NonNull
  public final TextView whiteBalanceBrGainGTv;

  @NonNull
  public final LinearLayout whiteBalanceBrGainRLl;

  @NonNull
  public final TextView whiteBalanceBrGainRTv;

  @NonNull
  public final LinearLayout whiteBalanceLl;

  @NonNull
  public final BgSelectBoxView whiteBalanceLlSelectBox;

  @NonNull
  public final TextView whiteBalanceManualBtn;

  @NonNull
  public final TextView whiteBalanceTitleTv;

  /**
   * Stores each argument into the field of the same name and performs no checks, because bind has
   * already rejected nulls. Arguments are matched by position, and many neighbouring parameters
   * share a type such as TextView or View. Swapping two of them in the call inside bind would
   * still compile but would wire the wrong views to the fields. Whenever a view is added or
   * removed, keep this parameter order in step with that call.
   */
  private LayoutSidebarSettingFrag1Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clColorRendition, @NonNull ConstraintLayout clOsdVideo,
      @NonNull ConstraintLayout clSaturation, @NonNull View colorReditionBottomLine,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView contrastCurrentBrTv, @NonNull LinearLayout contrastRangeLl,
      @NonNull TextView contrastRangeTv, @NonNull View denoiseBottomLine,
      @NonNull ImageView flipBtn, @NonNull BgSelectBoxView flipBtnSelectBox,
      @NonNull TextView flipTitle, @NonNull View frag1RvsBg, @NonNull ImageView imageView1,
      @NonNull TextView isoAutoBtn, @NonNull LinearLayout isoBtnLl,
      @NonNull BgSelectBoxView isoBtnLlSelectBox, @NonNull LinearLayout isoLl,
      @NonNull BgSelectBoxView isoLlSelectBox, @NonNull TextView isoManualBtn,
      @NonNull TextView isoValue0Tv, @NonNull TextView isoValue1Tv, @NonNull TextView isoValue2Tv,
      @NonNull TextView isoValue3Tv, @NonNull TextView isoValue4Tv, @NonNull TextView isoValue5Tv,
      @NonNull TextView isoValue6Tv, @NonNull ImageView ivWarningColorRedition,
      @NonNull ImageView ivWarningDenoise, @NonNull ImageView ivWarningOsdVideo,
      @NonNull ImageView ivWarningSaturation, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llColorRedition, @NonNull LinearLayout llColorReditionSeekbar,
      @NonNull LinearLayout llDenoiseHint, @NonNull LinearLayout llDenoiseSeekbar,
      @NonNull LinearLayout llOsdVideo, @NonNull LinearLayout llSaturationSeekbar,
      @NonNull LinearLayout llShrinkSeekbar, @NonNull LinearLayout llShrinkTitle,
      @NonNull View mirrorBottomLine, @NonNull ImageView mirrorBtn,
      @NonNull BgSelectBoxView mirrorBtnSelectBox, @NonNull RecyclerView rlvParameterSlowVideo,
      @NonNull View saturationBottomLine, @NonNull SeekBar seekBarColorRedition,
      @NonNull SeekBar seekBarContrast, @NonNull LinearLayout seekBarContrastLl,
      @NonNull BgSelectBoxView seekBarContrastLlSelectBox, @NonNull SeekBar seekBarDenoise,
      @NonNull SeekBar seekBarSaturation, @NonNull SeekBar seekBarSharpen,
      @NonNull LinearLayout seekBarSharpenLl, @NonNull BgSelectBoxView seekBarSharpenLlSelectBox,
      @NonNull SeekBar seekbarIso, @NonNull SeekBar seekbarShrink, @NonNull SeekBar seekbarTonal,
      @NonNull SelfSeekBar seekbarWhiteBalanceGainB, @NonNull SelfSeekBar seekbarWhiteBalanceGainG,
      @NonNull SelfSeekBar seekbarWhiteBalanceGainR,
      @NonNull BgSelectBoxView selectBoxColorRedition,
      @NonNull BgSelectBoxView selectBoxColorReditionBtn, @NonNull BgSelectBoxView selectBoxDenoise,
      @NonNull BgSelectBoxView selectBoxOsdVideoBtn, @NonNull BgSelectBoxView selectBoxSaturation,
      @NonNull TextView sharpenCurrentBrTv, @NonNull LinearLayout sharpenRangeLl,
      @NonNull TextView sharpenRangeTv, @NonNull ScrollView sidebarSv1,
      @NonNull TextView textView10, @NonNull LinearLayout tonalBrLl,
      @NonNull BgSelectBoxView tonalBrLlSelectBox, @NonNull TextView tone,
      @NonNull TextView tvColorReditionAuto, @NonNull TextView tvColorReditionHint,
      @NonNull TextView tvColorReditionLimited, @NonNull TextView tvColorReditionOff,
      @NonNull TextView tvCurrentColorRedition, @NonNull TextView tvCurrentDenoise,
      @NonNull TextView tvCurrentSaturation, @NonNull TextView tvDenoiseHintLimited,
      @NonNull TextView tvOsdVideoHint, @NonNull TextView tvOsdVideoLimited,
      @NonNull TextView tvOsdVideoOff, @NonNull TextView tvOsdVideoOn,
      @NonNull TextView tvParmasSlowVideoBtn, @NonNull TextView tvSaturationHint,
      @NonNull TextView tvSaturationLimited, @NonNull TextView tvShrinkVideoProgress,
      @NonNull TextView tvShrinkVideoTitle, @NonNull TextView tvSlowVideoTitle,
      @NonNull TextView tvTonal, @NonNull TextView tvWhiteBalanceB,
      @NonNull TextView tvWhiteBalanceG, @NonNull TextView tvWhiteBalanceR, @NonNull View view11,
      @NonNull View view12, @NonNull View view6, @NonNull View view7, @NonNull View viewLine1,
      @NonNull View viewShrinkVideoLine, @NonNull View viewSlowVideoLine,
      @NonNull ImageView warningImgContrast, @NonNull ImageView warningImgFlip,
      @NonNull ImageView warningImgIso, @NonNull ImageView warningImgSharpen,
      @NonNull ImageView warningImgTone, @NonNull ImageView warningImgWhiteBalance,
      @NonNull ConstraintLayout watermark, @NonNull View watermarkLine,
      @NonNull TextView watermarkOpen, @NonNull TextView watermarktitle,
      @NonNull BgSelectBoxView whiteBBrGainBLlSelectBox,
      @NonNull BgSelectBoxView whiteBBrGainGLlSelectBox,
      @NonNull BgSelectBoxView whiteBBrGainRLlSelectBox, @NonNull TextView whiteBalanceAutoBtn,
      @NonNull LinearLayout whiteBalanceBrGainBLl, @NonNull TextView whiteBalanceBrGainBTv,
      @NonNull LinearLayout whiteBalanceBrGainGLl, @NonNull TextView whiteBalanceBrGainGTv,
      @NonNull LinearLayout whiteBalanceBrGainRLl, @NonNull TextView whiteBalanceBrGainRTv,
      @NonNull LinearLayout whiteBalanceLl, @NonNull BgSelectBoxView whiteBalanceLlSelectBox,
      @NonNull TextView whiteBalanceManualBtn, @NonNull TextView whiteBalanceTitleTv) {
    // rootView and sidebarSv1 receive the same reference from bind, so both fields alias the root
    // ScrollView.
    this.rootView = rootView;
    this.clColorRendition = clColorRendition;
    this.clOsdVideo = clOsdVideo;
    this.clSaturation = clSaturation;
    this.colorReditionBottomLine = colorReditionBottomLine;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.contrastCurrentBrTv = contrastCurrentBrTv;
    this.contrastRangeLl = contrastRangeLl;
    this.contrastRangeTv = contrastRangeTv;
    this.denoiseBottomLine = denoiseBottomLine;
    this.flipBtn = flipBtn;
    this.flipBtnSelectBox = flipBtnSelectBox;
    this.flipTitle = flipTitle;
    this.frag1RvsBg = frag1RvsBg;
    this.imageView1 = imageView1;
    this.isoAutoBtn = isoAutoBtn;
    this.isoBtnLl = isoBtnLl;
    this.isoBtnLlSelectBox = isoBtnLlSelectBox;
    this.isoLl = isoLl;
    this.isoLlSelectBox = isoLlSelectBox;
    this.isoManualBtn = isoManualBtn;
    this.isoValue0Tv = isoValue0Tv;
    this.isoValue1Tv = isoValue1Tv;
    this.isoValue2Tv = isoValue2Tv;
    this.isoValue3Tv = isoValue3Tv;
    this.isoValue4Tv = isoValue4Tv;
    this.isoValue5Tv = isoValue5Tv;
    this.isoValue6Tv = isoValue6Tv;
    this.ivWarningColorRedition = ivWarningColorRedition;
    this.ivWarningDenoise = ivWarningDenoise;
    this.ivWarningOsdVideo = ivWarningOsdVideo;
    this.ivWarningSaturation = ivWarningSaturation;
    this.linearLayout4 = linearLayout4;
    this.llColorRedition = llColorRedition;
    this.llColorReditionSeekbar = llColorReditionSeekbar;
    this.llDenoiseHint = llDenoiseHint;
    this.llDenoiseSeekbar = llDenoiseSeekbar;
    this.llOsdVideo = llOsdVideo;
    this.llSaturationSeekbar = llSaturationSeekbar;
    this.llShrinkSeekbar = llShrinkSeekbar;
    this.llShrinkTitle = llShrinkTitle;
    this.mirrorBottomLine = mirrorBottomLine;
    this.mirrorBtn = mirrorBtn;
    this.mirrorBtnSelectBox = mirrorBtnSelectBox;
    this.rlvParameterSlowVideo = rlvParameterSlowVideo;
    this.saturationBottomLine = saturationBottomLine;
    this.seekBarColorRedition = seekBarColorRedition;
    this.seekBarContrast = seekBarContrast;
    this.seekBarContrastLl = seekBarContrastLl;
    this.seekBarContrastLlSelectBox = seekBarContrastLlSelectBox;
    this.seekBarDenoise = seekBarDenoise;
    this.seekBarSaturation = seekBarSaturation;
    this.seekBarSharpen = seekBarSharpen;
    this.seekBarSharpenLl = seekBarSharpenLl;
    this.seekBarSharpenLlSelectBox = seekBarSharpenLlSelectBox;
    this.seekbarIso = seekbarIso;
    this.seekbarShrink = seekbarShrink;
    this.seekbarTonal = seekbarTonal;
    this.seekbarWhiteBalanceGainB = seekbarWhiteBalanceGainB;
    this.seekbarWhiteBalanceGainG = seekbarWhiteBalanceGainG;
    this.seekbarWhiteBalanceGainR = seekbarWhiteBalanceGainR;
    this.selectBoxColorRedition = selectBoxColorRedition;
    this.selectBoxColorReditionBtn = selectBoxColorReditionBtn;
    this.selectBoxDenoise = selectBoxDenoise;
    this.selectBoxOsdVideoBtn = selectBoxOsdVideoBtn;
    this.selectBoxSaturation = selectBoxSaturation;
    this.sharpenCurrentBrTv = sharpenCurrentBrTv;
    this.sharpenRangeLl = sharpenRangeLl;
    this.sharpenRangeTv = sharpenRangeTv;
    this.sidebarSv1 = sidebarSv1;
    this.textView10 = textView10;
    this.tonalBrLl = tonalBrLl;
    this.tonalBrLlSelectBox = tonalBrLlSelectBox;
    this.tone = tone;
    this.tvColorReditionAuto = tvColorReditionAuto;
    this.tvColorReditionHint = tvColorReditionHint;
    this.tvColorReditionLimited = tvColorReditionLimited;
    this.tvColorReditionOff = tvColorReditionOff;
    this.tvCurrentColorRedition = tvCurrentColorRedition;
    this.tvCurrentDenoise = tvCurrentDenoise;
    this.tvCurrentSaturation = tvCurrentSaturation;
    this.tvDenoiseHintLimited = tvDenoiseHintLimited;
    this.tvOsdVideoHint = tvOsdVideoHint;
    this.tvOsdVideoLimited = tvOsdVideoLimited;
    this.tvOsdVideoOff = tvOsdVideoOff;
    this.tvOsdVideoOn = tvOsdVideoOn;
    this.tvParmasSlowVideoBtn = tvParmasSlowVideoBtn;
    this.tvSaturationHint = tvSaturationHint;
    this.tvSaturationLimited = tvSaturationLimited;
    this.tvShrinkVideoProgress = tvShrinkVideoProgress;
    this.tvShrinkVideoTitle = tvShrinkVideoTitle;
    this.tvSlowVideoTitle = tvSlowVideoTitle;
    this.tvTonal = tvTonal;
    this.tvWhiteBalanceB = tvWhiteBalanceB;
    this.tvWhiteBalanceG = tvWhiteBalanceG;
    this.tvWhiteBalanceR = tvWhiteBalanceR;
    this.view11 = view11;
    this.view12 = view12;
    this.view6 = view6;
    this.view7 = view7;
    this.viewLine1 = viewLine1;
    this.viewShrinkVideoLine = viewShrinkVideoLine;
    this.viewSlowVideoLine = viewSlowVideoLine;
    this.warningImgContrast = warningImgContrast;
    this.warningImgFlip = warningImgFlip;
    this.warningImgIso = warningImgIso;
    this.warningImgSharpen = warningImgSharpen;
    this.warningImgTone = warningImgTone;
    this.warningImgWhiteBalance = warningImgWhiteBalance;
    this.watermark = watermark;
    this.watermarkLine = watermarkLine;
    this.watermarkOpen = watermarkOpen;
    this.watermarktitle = watermarktitle;
    this.whiteBBrGainBLlSelectBox = whiteBBrGainBLlSelectBox;
    this.whiteBBrGainGLlSelectBox = whiteBBrGainGLlSelectBox;
    this.whiteBBrGainRLlSelectBox = whiteBBrGainRLlSelectBox;
    this.whiteBalanceAutoBtn = whiteBalanceAutoBtn;
    this.whiteBalanceBrGainBLl = whiteBalanceBrGainBLl;
    this.whiteBalanceBrGainBTv = whiteBalanceBrGainBTv;
    this.whiteBalanceBrGainGLl = whiteBalanceBrGainGLl;
    this.whiteBalanceBrGainGTv = whiteBalanceBrGainGTv;
    this.whiteBalanceBrGainRLl = whiteBalanceBrGainRLl;
    this.whiteBalanceBrGainRTv = whiteBalanceBrGainRTv;
    this.whiteBalanceLl = whiteBalanceLl;
    this.whiteBalanceLlSelectBox = whiteBalanceLlSelectBox;
    this.whiteBalanceManualBtn = whiteBalanceManualBtn;
    this.whiteBalanceTitleTv = whiteBalanceTitleTv;
  }

  /**
   * Satisfies ViewBinding with the covariant ScrollView return type, so callers can use ScrollView
   * methods on the root without a cast. It returns the stored reference, so repeated calls yield
   * the same object and nothing is inflated or looked up again.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and never attaches. With a null parent, the inflater has nothing to
   * build layout params from, so the root's layout_ attributes take effect only once the caller
   * adds the returned root to a container.
   */
  @NonNull
  public static LayoutSidebarSettingFrag1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly. Passing a parent while
   * attachToParent is false still lets the inflater create layout params suited to that parent,
   * without adding the view.
   */
  @NonNull
  public static LayoutSidebarSettingFrag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind needs that ScrollView root as its argument. If true were passed, the parent
    // would come back instead, and bind would look up the ids beneath the wrong view. Attaching is
    // therefore done separately below.
    View root = inflater.inflate(R.layout.layout_sidebar_setting_frag_1, parent, false);
    // Attaching happens before bind. If bind then throws for a missing id, the inflated tree has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind, whether a NullPointerException for a missing id or a
    // ClassCastException for a wrong view type, propagates to the caller unchanged.
    return bind(root);
  }

  /**
   * Resolves each required id beneath rootView and returns a binding whose fields all hold
   * non-null views. rootView must be this layout's root and a ScrollView. If it is not a
   * ViewGroup, the very first lookup returns null and cl_color_rendition is reported missing.
   * Lookups run in a fixed order, and the first missing id ends the search, so only that one id is
   * reported even when several are absent.
   */
  @NonNull
  public static LayoutSidebarSettingFrag1Binding bind(@NonNull View rootView) {
    // The first required view that is not found leaves the block with its id set.
    int id;
    // Each failed lookup does break missingId, which jumps past the success return to the error
    // code after the block. The block ends with a return, so the code after it is reached only
    // through a break. This keeps every check at one level instead of nesting a long chain of ifs.
    missingId: {
      // id is assigned before each lookup rather than after, so that on a break it already names
      // the view that failed. For example, if cl_color_rendition exists but cl_osd_video does not,
      // id holds R.id.cl_osd_video when the block is left, and that name goes into the exception.
      id = R.id.cl_color_rendition;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. It
      // returns null when rootView is not a ViewGroup or when no descendant carries the id. The
      // assignment casts its result to the declared local type, so a view of the wrong class
      // raises ClassCastException here rather than causing a break.
      ConstraintLayout clColorRendition = ViewBindings.findChildViewById(rootView, id);
      if (clColorRendition == null) {
        break missingId;
      }

      id = R.id.cl_osd_video;
      ConstraintLayout clOsdVideo = ViewBindings.findChildViewById(rootView, id);
      if (clOsdVideo == null) {
        break missingId;
      }

      id = R.id.cl_saturation;
      ConstraintLayout clSaturation = ViewBindings.findChildViewById(rootView, id);
      if (clSaturation == null) {
        break missingId;
      }

      id = R.id.color_redition_bottom_line;
      View colorReditionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (colorReditionBottomLine == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.contrast_current_br_tv;
      TextView contrastCurrentBrTv = ViewBindings.findChildViewById(rootView, id);
      if (contrastCurrentBrTv == null) {
        break missingId;
      }

      id = R.id.contrast_range_ll;
      LinearLayout contrastRangeLl = ViewBindings.findChildViewById(rootView, id);
      if (contrastRangeLl == null) {
        break missingId;
      }

      id = R.id.contrast_range_tv;
      TextView contrastRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (contrastRangeTv == null) {
        break missingId;
      }

      id = R.id.denoise_bottom_line;
      View denoiseBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (denoiseBottomLine == null) {
        break missingId;
      }

      id = R.id.flip_btn;
      ImageView flipBtn = ViewBindings.findChildViewById(rootView, id);
      if (flipBtn == null) {
        break missingId;
      }

      id = R.id.flip_btn_select_box;
      BgSelectBoxView flipBtnSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (flipBtnSelectBox == null) {
        break missingId;
      }

      id = R.id.flip_title;
      TextView flipTitle = ViewBindings.findChildViewById(rootView, id);
      if (flipTitle == null) {
        break missingId;
      }

      id = R.id.frag_1_rvs_bg;
      View frag1RvsBg = ViewBindings.findChildViewById(rootView, id);
      if (frag1RvsBg == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iso_auto_btn;
      TextView isoAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (isoAutoBtn == null) {
        break missingId;
      }

      id = R.id.iso_btn_ll;
      LinearLayout isoBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (isoBtnLl == null) {
        break missingId;
      }

      id = R.id.iso_btn_ll_select_box;
      BgSelectBoxView isoBtnLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (isoBtnLlSelectBox == null) {
        break missingId;
      }

      id = R.id.iso_ll;
      LinearLayout isoLl = ViewBindings.findChildViewById(rootView, id);
      if (isoLl == null) {
        break missingId;
      }

      id = R.id.iso_ll_select_box;
      BgSelectBoxView isoLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (isoLlSelectBox == null) {
        break missingId;
      }

      id = R.id.iso_manual_btn;
      TextView isoManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (isoManualBtn == null) {
        break missingId;
      }

      // Each ISO value TextView is looked up separately, and the lookups after a missing one are
      // not attempted. If both iso_value_3_tv and iso_value_5_tv are absent, only iso_value_3_tv
      // appears in the exception; the other is found only after the first is restored.
      id = R.id.iso_value_0_tv;
      TextView isoValue0Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue0Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_1_tv;
      TextView isoValue1Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue1Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_2_tv;
      TextView isoValue2Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue2Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_3_tv;
      TextView isoValue3Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue3Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_4_tv;
      TextView isoValue4Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue4Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_5_tv;
      TextView isoValue5Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue5Tv == null) {
        break missingId;
      }

      id = R.id.iso_value_6_tv;
      TextView isoValue6Tv = ViewBindings.findChildViewById(rootView, id);
      if (isoValue6Tv == null) {
        break missingId;
      }

      id = R.id.iv_warning_color_redition;
      ImageView ivWarningColorRedition = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningColorRedition == null) {
        break missingId;
      }

      id = R.id.iv_warning_denoise;
      ImageView ivWarningDenoise = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningDenoise == null) {
        break missingId;
      }

      id = R.id.iv_warning_osd_video;
      ImageView ivWarningOsdVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningOsdVideo == null) {
        break missingId;
      }

      id = R.id.iv_warning_saturation;
      ImageView ivWarningSaturation = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningSaturation == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_color_redition;
      LinearLayout llColorRedition = ViewBindings.findChildViewById(rootView, id);
      if (llColorRedition == null) {
        break missingId;
      }

      id = R.id.ll_color_redition_seekbar;
      LinearLayout llColorReditionSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llColorReditionSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_denoise_hint;
      LinearLayout llDenoiseHint = ViewBindings.findChildViewById(rootView, id);
      if (llDenoiseHint == null) {
        break missingId;
      }

      id = R.id.ll_denoise_seekbar;
      LinearLayout llDenoiseSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llDenoiseSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_osd_video;
      LinearLayout llOsdVideo = ViewBindings.findChildViewById(rootView, id);
      if (llOsdVideo == null) {
        break missingId;
      }

      id = R.id.ll_saturation_seekbar;
      LinearLayout llSaturationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llSaturationSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_shrink_seekbar;
      LinearLayout llShrinkSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llShrinkSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_shrink_title;
      LinearLayout llShrinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (llShrinkTitle == null) {
        break missingId;
      }

      id = R.id.mirror_bottom_line;
      View mirrorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mirrorBottomLine == null) {
        break missingId;
      }

      id = R.id.mirror_btn;
      ImageView mirrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (mirrorBtn == null) {
        break missingId;
      }

      id = R.id.mirror_btn_select_box;
      BgSelectBoxView mirrorBtnSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (mirrorBtnSelectBox == null) {
        break missingId;
      }

      // Only the reference is fetched here. No adapter or layout manager is set, so the caller
      // must supply whatever the list needs before it can show items.
      id = R.id.rlv_parameter_slow_video;
      RecyclerView rlvParameterSlowVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlvParameterSlowVideo == null) {
        break missingId;
      }

      id = R.id.saturation_bottom_line;
      View saturationBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (saturationBottomLine == null) {
        break missingId;
      }

      id = R.id.seekBar_color_redition;
      SeekBar seekBarColorRedition = ViewBindings.findChildViewById(rootView, id);
      if (seekBarColorRedition == null) {
        break missingId;
      }

      id = R.id.seekBar_contrast;
      SeekBar seekBarContrast = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContrast == null) {
        break missingId;
      }

      id = R.id.seekBar_contrast_ll;
      LinearLayout seekBarContrastLl = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContrastLl == null) {
        break missingId;
      }

      id = R.id.seekBar_contrast_ll_select_box;
      BgSelectBoxView seekBarContrastLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContrastLlSelectBox == null) {
        break missingId;
      }

      id = R.id.seekBar_denoise;
      SeekBar seekBarDenoise = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDenoise == null) {
        break missingId;
      }

      id = R.id.seekBar_saturation;
      SeekBar seekBarSaturation = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSaturation == null) {
        break missingId;
      }

      id = R.id.seekBar_sharpen;
      SeekBar seekBarSharpen = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSharpen == null) {
        break missingId;
      }

      id = R.id.seekBar_sharpen_ll;
      LinearLayout seekBarSharpenLl = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSharpenLl == null) {
        break missingId;
      }

      id = R.id.seekBar_sharpen_ll_select_box;
      BgSelectBoxView seekBarSharpenLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSharpenLlSelectBox == null) {
        break missingId;
      }

      id = R.id.seekbar_iso;
      SeekBar seekbarIso = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIso == null) {
        break missingId;
      }

      id = R.id.seekbar_shrink;
      SeekBar seekbarShrink = ViewBindings.findChildViewById(rootView, id);
      if (seekbarShrink == null) {
        break missingId;
      }

      id = R.id.seekbar_tonal;
      SeekBar seekbarTonal = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTonal == null) {
        break missingId;
      }

      // The white-balance gain bars are assigned to SelfSeekBar locals, so the view under each of
      // these ids must be a SelfSeekBar or a subclass. A plain SeekBar in the layout would fail
      // the cast at this point.
      id = R.id.seekbar_white_balance_gain_b;
      SelfSeekBar seekbarWhiteBalanceGainB = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWhiteBalanceGainB == null) {
        break missingId;
      }

      id = R.id.seekbar_white_balance_gain_g;
      SelfSeekBar seekbarWhiteBalanceGainG = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWhiteBalanceGainG == null) {
        break missingId;
      }

      id = R.id.seekbar_white_balance_gain_r;
      SelfSeekBar seekbarWhiteBalanceGainR = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWhiteBalanceGainR == null) {
        break missingId;
      }

      id = R.id.select_box_color_redition;
      BgSelectBoxView selectBoxColorRedition = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxColorRedition == null) {
        break missingId;
      }

      id = R.id.select_box_color_redition_btn;
      BgSelectBoxView selectBoxColorReditionBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxColorReditionBtn == null) {
        break missingId;
      }

      id = R.id.select_box_denoise;
      BgSelectBoxView selectBoxDenoise = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxDenoise == null) {
        break missingId;
      }

      id = R.id.select_box_osd_video_btn;
      BgSelectBoxView selectBoxOsdVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxOsdVideoBtn == null) {
        break missingId;
      }

      id = R.id.select_box_saturation;
      BgSelectBoxView selectBoxSaturation = ViewBindings.findChildViewById(rootView, id);
      if (selectBoxSaturation == null) {
        break missingId;
      }

      id = R.id.sharpen_current_br_tv;
      TextView sharpenCurrentBrTv = ViewBindings.findChildViewById(rootView, id);
      if (sharpenCurrentBrTv == null) {
        break missingId;
      }

      id = R.id.sharpen_range_ll;
      LinearLayout sharpenRangeLl = ViewBindings.findChildViewById(rootView, id);
      if (sharpenRangeLl == null) {
        break missingId;
      }

      id = R.id.sharpen_range_tv;
      TextView sharpenRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (sharpenRangeTv == null) {
        break missingId;
      }

      // sidebarSv1 is not looked up by id, because findChildViewById searches only below the root
      // and would never find the root itself. Instead rootView is cast directly, which throws
      // ClassCastException if the root is not a ScrollView. The cast sits between lookups, so a
      // missing id among the lookups before it is reported before the cast is tried.
      ScrollView sidebarSv1 = (ScrollView) rootView;

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tonal_br_ll;
      LinearLayout tonalBrLl = ViewBindings.findChildViewById(rootView, id);
      if (tonalBrLl == null) {
        break missingId;
      }

      id = R.id.tonal_br_ll_select_box;
      BgSelectBoxView tonalBrLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (tonalBrLlSelectBox == null) {
        break missingId;
      }

      id = R.id.tone;
      TextView tone = ViewBindings.findChildViewById(rootView, id);
      if (tone == null) {
        break missingId;
      }

      id = R.id.tv_color_redition_auto;
      TextView tvColorReditionAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvColorReditionAuto == null) {
        break missingId;
      }

      id = R.id.tv_color_redition_hint;
      TextView tvColorReditionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvColorReditionHint == null) {
        break missingId;
      }

      id = R.id.tv_color_redition_limited;
      TextView tvColorReditionLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvColorReditionLimited == null) {
        break missingId;
      }

      id = R.id.tv_color_redition_off;
      TextView tvColorReditionOff = ViewBindings.findChildViewById(rootView, id);
      if (tvColorReditionOff == null) {
        break missingId;
      }

      id = R.id.tv_current_color_redition;
      TextView tvCurrentColorRedition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorRedition == null) {
        break missingId;
      }

      id = R.id.tv_current_denoise;
      TextView tvCurrentDenoise = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDenoise == null) {
        break missingId;
      }

      id = R.id.tv_current_saturation;
      TextView tvCurrentSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSaturation == null) {
        break missingId;
      }

      id = R.id.tv_denoise_hint_limited;
      TextView tvDenoiseHintLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoiseHintLimited == null) {
        break missingId;
      }

      id = R.id.tv_osd_video_hint;
      TextView tvOsdVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdVideoHint == null) {
        break missingId;
      }

      id = R.id.tv_osd_video_limited;
      TextView tvOsdVideoLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdVideoLimited == null) {
        break missingId;
      }

      id = R.id.tv_osd_video_off;
      TextView tvOsdVideoOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdVideoOff == null) {
        break missingId;
      }

      id = R.id.tv_osd_video_on;
      TextView tvOsdVideoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOsdVideoOn == null) {
        break missingId;
      }

      id = R.id.tv_parmas_slow_video_btn;
      TextView tvParmasSlowVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvParmasSlowVideoBtn == null) {
        break missingId;
      }

      id = R.id.tv_saturation_hint;
      TextView tvSaturationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationHint == null) {
        break missingId;
      }

      id = R.id.tv_saturation_limited;
      TextView tvSaturationLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturationLimited == null) {
        break missingId;
      }

      id = R.id.tv_shrink_video_progress;
      TextView tvShrinkVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkVideoProgress == null) {
        break missingId;
      }

      id = R.id.tv_shrink_video_title;
      TextView tvShrinkVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShrinkVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_slow_video_title;
      TextView tvSlowVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlowVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_tonal;
      TextView tvTonal = ViewBindings.findChildViewById(rootView, id);
      if (tvTonal == null) {
        break missingId;
      }

      id = R.id.tv_white_balance_b;
      TextView tvWhiteBalanceB = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBalanceB == null) {
        break missingId;
      }

      id = R.id.tv_white_balance_g;
      TextView tvWhiteBalanceG = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBalanceG == null) {
        break missingId;
      }

      id = R.id.tv_white_balance_r;
      TextView tvWhiteBalanceR = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBalanceR == null) {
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

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_shrink_video_line;
      View viewShrinkVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (viewShrinkVideoLine == null) {
        break missingId;
      }

      id = R.id.view_slow_video_line;
      View viewSlowVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSlowVideoLine == null) {
        break missingId;
      }

      id = R.id.warning_img_contrast;
      ImageView warningImgContrast = ViewBindings.findChildViewById(rootView, id);
      if (warningImgContrast == null) {
        break missingId;
      }

      id = R.id.warning_img_flip;
      ImageView warningImgFlip = ViewBindings.findChildViewById(rootView, id);
      if (warningImgFlip == null) {
        break missingId;
      }

      id = R.id.warning_img_iso;
      ImageView warningImgIso = ViewBindings.findChildViewById(rootView, id);
      if (warningImgIso == null) {
        break missingId;
      }

      id = R.id.warning_img_sharpen;
      ImageView warningImgSharpen = ViewBindings.findChildViewById(rootView, id);
      if (warningImgSharpen == null) {
        break missingId;
      }

      id = R.id.warning_img_tone;
      ImageView warningImgTone = ViewBindings.findChildViewById(rootView, id);
      if (warningImgTone == null) {
        break missingId;
      }

      id = R.id.warning_img_white_balance;
      ImageView warningImgWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (warningImgWhiteBalance == null) {
        break missingId;
      }

      // The watermarkLine, watermarkOpen and watermarktitle lookups that follow also search from
      // rootView, not from this container. Each is found wherever it sits under the root, whatever
      // its parent in the layout.
      id = R.id.watermark;
      ConstraintLayout watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermark_line;
      View watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = R.id.watermarkOpen;
      TextView watermarkOpen = ViewBindings.findChildViewById(rootView, id);
      if (watermarkOpen == null) {
        break missingId;
      }

      id = R.id.watermarktitle;
      TextView watermarktitle = ViewBindings.findChildViewById(rootView, id);
      if (watermarktitle == null) {
        break missingId;
      }

      id = R.id.white_b_br_gain_b_ll_select_box;
      BgSelectBoxView whiteBBrGainBLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBBrGainBLlSelectBox == null) {
        break missingId;
      }

      id = R.id.white_b_br_gain_g_ll_select_box;
      BgSelectBoxView whiteBBrGainGLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBBrGainGLlSelectBox == null) {
        break missingId;
      }

      id = R.id.white_b_br_gain_r_ll_select_box;
      BgSelectBoxView whiteBBrGainRLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBBrGainRLlSelectBox == null) {
        break missingId;
      }

      id = R.id.white_balance_auto_btn;
      TextView whiteBalanceAutoBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceAutoBtn == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_b_ll;
      LinearLayout whiteBalanceBrGainBLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainBLl == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_b_tv;
      TextView whiteBalanceBrGainBTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainBTv == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_g_ll;
      LinearLayout whiteBalanceBrGainGLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainGLl == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_g_tv;
      TextView whiteBalanceBrGainGTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainGTv == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_r_ll;
      LinearLayout whiteBalanceBrGainRLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainRLl == null) {
        break missingId;
      }

      id = R.id.white_balance_br_gain_r_tv;
      TextView whiteBalanceBrGainRTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceBrGainRTv == null) {
        break missingId;
      }

      id = R.id.white_balance_ll;
      LinearLayout whiteBalanceLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceLl == null) {
        break missingId;
      }

      id = R.id.white_balance_ll_select_box;
      BgSelectBoxView whiteBalanceLlSelectBox = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceLlSelectBox == null) {
        break missingId;
      }

      id = R.id.white_balance_manual_btn;
      TextView whiteBalanceManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceManualBtn == null) {
        break missingId;
      }

      // This is the last required lookup. Passing its check means every id was found and every
      // local is non-null.
      id = R.id.white_balance_title_tv;
      TextView whiteBalanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceTitleTv == null) {
        break missingId;
      }

      // Builds the binding from the locals in the exact parameter order of the private
      // constructor. The root is passed twice: once cast as rootView and once as the already-cast
      // sidebarSv1. Returning from inside the labeled block skips the error code that follows it.
      return new LayoutSidebarSettingFrag1Binding((ScrollView) rootView, clColorRendition, clOsdVideo,
          clSaturation, colorReditionBottomLine, constraintLayout3, constraintLayout4,
          contrastCurrentBrTv, contrastRangeLl, contrastRangeTv, denoiseBottomLine, flipBtn,
          flipBtnSelectBox, flipTitle, frag1RvsBg, imageView1, isoAutoBtn, isoBtnLl,
          isoBtnLlSelectBox, isoLl, isoLlSelectBox, isoManualBtn, isoValue0Tv, isoValue1Tv,
          isoValue2Tv, isoValue3Tv, isoValue4Tv, isoValue5Tv, isoValue6Tv, ivWarningColorRedition,
          ivWarningDenoise, ivWarningOsdVideo, ivWarningSaturation, linearLayout4, llColorRedition,
          llColorReditionSeekbar, llDenoiseHint, llDenoiseSeekbar, llOsdVideo, llSaturationSeekbar,
          llShrinkSeekbar, llShrinkTitle, mirrorBottomLine, mirrorBtn, mirrorBtnSelectBox,
          rlvParameterSlowVideo, saturationBottomLine, seekBarColorRedition, seekBarContrast,
          seekBarContrastLl, seekBarContrastLlSelectBox, seekBarDenoise, seekBarSaturation,
          seekBarSharpen, seekBarSharpenLl, seekBarSharpenLlSelectBox, seekbarIso, seekbarShrink,
          seekbarTonal, seekbarWhiteBalanceGainB, seekbarWhiteBalanceGainG, seekbarWhiteBalanceGainR,
          selectBoxColorRedition, selectBoxColorReditionBtn, selectBoxDenoise,
          selectBoxOsdVideoBtn, selectBoxSaturation, sharpenCurrentBrTv, sharpenRangeLl,
          sharpenRangeTv, sidebarSv1, textView10, tonalBrLl, tonalBrLlSelectBox, tone,
          tvColorReditionAuto, tvColorReditionHint, tvColorReditionLimited, tvColorReditionOff,
          tvCurrentColorRedition, tvCurrentDenoise, tvCurrentSaturation, tvDenoiseHintLimited,
          tvOsdVideoHint, tvOsdVideoLimited, tvOsdVideoOff, tvOsdVideoOn, tvParmasSlowVideoBtn,
          tvSaturationHint, tvSaturationLimited, tvShrinkVideoProgress, tvShrinkVideoTitle,
          tvSlowVideoTitle, tvTonal, tvWhiteBalanceB, tvWhiteBalanceG, tvWhiteBalanceR, view11,
          view12, view6, view7, viewLine1, viewShrinkVideoLine, viewSlowVideoLine,
          warningImgContrast, warningImgFlip, warningImgIso, warningImgSharpen, warningImgTone,
          warningImgWhiteBalance, watermark, watermarkLine, watermarkOpen, watermarktitle,
          whiteBBrGainBLlSelectBox, whiteBBrGainGLlSelectBox, whiteBBrGainRLlSelectBox,
          whiteBalanceAutoBtn, whiteBalanceBrGainBLl, whiteBalanceBrGainBTv, whiteBalanceBrGainGLl,
          whiteBalanceBrGainGTv, whiteBalanceBrGainRLl, whiteBalanceBrGainRTv, whiteBalanceLl,
          whiteBalanceLlSelectBox, whiteBalanceManualBtn, whiteBalanceTitleTv);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that integer into its full resource name, in the package:type/entry form Android uses.
    // The message therefore shows the layout id, such as one ending in id/cl_osd_video, rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so neither inflate nor bind ever hands back a
    // partly filled binding. A caller that must cope with a layout lacking some of these views has
    // to catch this exception, because the binding has no optional fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
