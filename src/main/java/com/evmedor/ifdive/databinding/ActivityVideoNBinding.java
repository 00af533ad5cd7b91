/*
 * Gives typed, final references to the views of the activity_video_n layout: a root FrameLayout
 * and fifteen children found by ID, among them a SurfaceView, a SeekBar, two time TextViews, a
 * ProgressBar and several ImageView and LinearLayout controls. Both inflate overloads build the
 * layout and end in bind, and bind can also be called on a view tree built elsewhere. bind looks
 * up every child in a fixed order and either returns a fully filled instance or throws, so a
 * caller holding an instance can use any field without a null check.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityVideoNBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the FrameLayout type so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout imageDePagerBottomLl;

  @NonNull
  public final ImageView imageDePagerTopImg;

  @NonNull
  public final LinearLayout imageDetailPagerTopLl;

  @NonNull
  public final ProgressBar loadingShowvideo;

  @NonNull
  public final ImageView mediaForwardImg;

  @NonNull
  public final ImageView mediaRetreatImg;

  @NonNull
  public final TextView videoCurrTime;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoFullScreenImg;

  @NonNull
  public final ImageView videoPlayOutline;

  @NonNull
  public final SeekBar videoSeekbar;

  @NonNull
  public final SurfaceView videoSurface;

  @NonNull
  public final TextView videoTopLl480pBtn;

  @NonNull
  public final TextView videoTopLlRawBtn;

  @NonNull
  public final LinearLayout videoTopLlSwitch;

  private ActivityVideoNBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout imageDePagerBottomLl, @NonNull ImageView imageDePagerTopImg,
      @NonNull LinearLayout imageDetailPagerTopLl, @NonNull ProgressBar loadingShowvideo,
      @NonNull ImageView mediaForwardImg, @NonNull ImageView mediaRetreatImg,
      @NonNull TextView videoCurrTime, @NonNull TextView videoDuration,
      @NonNull ImageView videoFullScreenImg, @NonNull ImageView videoPlayOutline,
      @NonNull SeekBar videoSeekbar, @NonNull SurfaceView videoSurface,
      @NonNull TextView videoTopLl480pBtn, @NonNull TextView videoTopLlRawBtn,
      @NonNull LinearLayout videoTopLlSwitch) {
    this.rootView = rootView;
    this.imageDePagerBottomLl = imageDePagerBottomLl;
    this.imageDePagerTopImg = imageDePagerTopImg;
    this.imageDetailPagerTopLl = imageDetailPagerTopLl;
    this.loadingShowvideo = loadingShowvideo;
    this.mediaForwardImg = mediaForwardImg;
    this.mediaRetreatImg = mediaRetreatImg;
    this.videoCurrTime = videoCurrTime;
    this.videoDuration = videoDuration;
    this.videoFullScreenImg = videoFullScreenImg;
    this.videoPlayOutline = videoPlayOutline;
    this.videoSeekbar = videoSeekbar;
    this.videoSurface = videoSurface;
    this.videoTopLl480pBtn = videoTopLl480pBtn;
    this.videoTopLlRawBtn = videoTopLlRawBtn;
    this.videoTopLlSwitch = videoTopLlSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the returned root is
   * detached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityVideoNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters for the root;
    // attaching is done by hand below, so root is always the layout's own root, which bind must
    // cast.
    View root = inflater.inflate(R.layout.activity_video_n, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so a break still holds the ID that failed; for
    // example, if video_seekbar is absent, the ten lookups before it succeed and id is
    // R.id.video_seekbar when control reaches the throw.
    int id;
    // Any break skips the constructor and lands on the throw below; only falling through to the
    // return yields a binding, and with several views missing only the first in this order is
    // reported.
    missingId: {
      id = R.id.image_de_pager_bottom_ll;
      LinearLayout imageDePagerBottomLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageDePagerBottomLl == null) {
        break missingId;
      }

      id = R.id.image_de_pager_top_img;
      ImageView imageDePagerTopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDePagerTopImg == null) {
        break missingId;
      }

      id = R.id.image_detail_pager_top_ll;
      LinearLayout imageDetailPagerTopLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageDetailPagerTopLl == null) {
        break missingId;
      }

      id = R.id.loading_showvideo;
      ProgressBar loadingShowvideo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingShowvideo == null) {
        break missingId;
      }

      id = R.id.media_forward_img;
      ImageView mediaForwardImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaForwardImg == null) {
        break missingId;
      }

      id = R.id.media_retreat_img;
      ImageView mediaRetreatImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaRetreatImg == null) {
        break missingId;
      }

      id = R.id.video_curr_time;
      TextView videoCurrTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoCurrTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_full_screen_img;
      ImageView videoFullScreenImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenImg == null) {
        break missingId;
      }

      id = R.id.video_play_outline;
      ImageView videoPlayOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayOutline == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      SeekBar videoSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      id = R.id.video_surface;
      SurfaceView videoSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.video_top_ll_480p_btn;
      TextView videoTopLl480pBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTopLl480pBtn == null) {
        break missingId;
      }

      id = R.id.video_top_ll_raw_btn;
      TextView videoTopLlRawBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTopLlRawBtn == null) {
        break missingId;
      }

      id = R.id.video_top_ll_switch;
      LinearLayout videoTopLlSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoTopLlSwitch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with
      // ClassCastException even after all children were found.
      return new ActivityVideoNBinding((FrameLayout) rootView, imageDePagerBottomLl,
          imageDePagerTopImg, imageDetailPagerTopLl, loadingShowvideo, mediaForwardImg,
          mediaRetreatImg, videoCurrTime, videoDuration, videoFullScreenImg, videoPlayOutline,
          videoSeekbar, videoSurface, videoTopLl480pBtn, videoTopLlRawBtn, videoTopLlSwitch);
    }
    // getResourceName turns the saved numeric ID into its full resource name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
