/*
 * Binds the fragment_bp_sonar_main layout, whose root is a FramePopLayout exposed through getRoot
 * and again as the field ba, together with twenty-three child views. These include a
 * GLSurfaceView, two RecyclerViews, a SeekBar, and ColorRelativeLayout and CircleView widgets. The
 * inflate overloads build the tree and delegate to bind, which resolves each child in a fixed
 * order and builds the binding only when all are present. The first id not found ends the lookups
 * and is named in the message of a NullPointerException.
 */
package com.evmedor.ifdive.databinding;

import android.opengl.GLSurfaceView;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.baseui.view.ColorRelativeLayout;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.FramePopLayout;
import com.evmedor.ifdive.utils.view.CircleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentBpSonarMainBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FramePopLayout so callers can use that type without a
   * cast.
   */
  @NonNull
  private final FramePopLayout rootView;

  /**
   * The field shares its type's simple name; Java tells them apart by context, so declarations
   * such as the same-named local in bind still compile.
   */
  @NonNull
  public final GLSurfaceView GLSurfaceView;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by lookup.
   */
  @NonNull
  public final FramePopLayout ba;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout botom;

  @NonNull
  public final RecyclerView bottomRecycle;

  @NonNull
  public final RecyclerView chooseColor;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView name;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView recording;

  @NonNull
  public final ColorRelativeLayout red;

  @NonNull
  public final ConstraintLayout root1;

  @NonNull
  public final ImageView setting2;

  @NonNull
  public final ImageView settting;

  @NonNull
  public final ImageView small;

  @NonNull
  public final TextView speed;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final CircleView video;

  @NonNull
  public final ImageView zhedie;

  private FragmentBpSonarMainBinding(@NonNull FramePopLayout rootView,
      @NonNull GLSurfaceView GLSurfaceView, @NonNull FramePopLayout ba,
      @NonNull ImageView back, @NonNull LinearLayout botom, @NonNull RecyclerView bottomRecycle,
      @NonNull RecyclerView chooseColor, @NonNull ImageView delete, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout linearLayout8, @NonNull TextView name, @NonNull SeekBar progress,
      @NonNull TextView recording, @NonNull ColorRelativeLayout red,
      @NonNull ConstraintLayout root1, @NonNull ImageView setting2, @NonNull ImageView settting,
      @NonNull ImageView small, @NonNull TextView speed, @NonNull LinearLayout top,
      @NonNull CircleView video, @NonNull ImageView zhedie) {
    this.rootView = rootView;
    this.GLSurfaceView = GLSurfaceView;
    this.ba = ba;
    this.back = back;
    this.botom = botom;
    this.bottomRecycle = bottomRecycle;
    this.chooseColor = chooseColor;
    this.delete = delete;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.linearLayout8 = linearLayout8;
    this.name = name;
    this.progress = progress;
    this.recording = recording;
    this.red = red;
    this.root1 = root1;
    this.setting2 = setting2;
    this.settting = settting;
    this.small = small;
    this.speed = speed;
    this.top = top;
    this.video = video;
    this.zhedie = zhedie;
  }

  @Override
  @NonNull
  public FramePopLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpSonarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root is free-standing and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpSonarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends layout params; the addView below does the attaching
    // and needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bp_sonar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpSonarMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break leaves with id naming the view just looked up; reaching the return means all
    // twenty-three were found.
    missingId: {
      // The GLSurfaceView lookup runs before the root cast, so if it is missing, the error names
      // it even when the root is of the wrong type.
      id = R.id.GLSurfaceView;
      GLSurfaceView GLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (GLSurfaceView == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only beneath rootView; a
      // root that is not a FramePopLayout throws ClassCastException here, after the first lookup
      // but before the rest.
      @NonNull
      FramePopLayout ba = (FramePopLayout) rootView;

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.botom;
      LinearLayout botom = ViewBindings.findChildViewById(rootView, id);
      if (botom == null) {
        break missingId;
      }

      id = R.id.bottom_recycle;
      RecyclerView bottomRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycle == null) {
        break missingId;
      }

      id = R.id.chooseColor;
      RecyclerView chooseColor = ViewBindings.findChildViewById(rootView, id);
      if (chooseColor == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recording;
      TextView recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      // Like every lookup here, the result is cast to the declared type at the assignment, so a
      // view of another class under this id throws ClassCastException rather than breaking out.
      id = R.id.red;
      ColorRelativeLayout red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.root1;
      ConstraintLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.setting2;
      ImageView setting2 = ViewBindings.findChildViewById(rootView, id);
      if (setting2 == null) {
        break missingId;
      }

      id = R.id.settting;
      ImageView settting = ViewBindings.findChildViewById(rootView, id);
      if (settting == null) {
        break missingId;
      }

      id = R.id.small;
      ImageView small = ViewBindings.findChildViewById(rootView, id);
      if (small == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.video;
      CircleView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.zhedie;
      ImageView zhedie = ViewBindings.findChildViewById(rootView, id);
      if (zhedie == null) {
        break missingId;
      }

      // Both rootView and ba receive the root, and the argument order matches the constructor's
      // parameter order, which has to be kept in step if a view is added or removed.
      return new FragmentBpSonarMainBinding((FramePopLayout) rootView, GLSurfaceView, ba,
          back, botom, bottomRecycle, chooseColor, delete, line, line2, line3, line4, linearLayout8,
          name, progress, recording, red, root1, setting2, settting, small, speed, top, video,
          zhedie);
    }
    // Example: if GLSurfaceView and back are found but botom is absent, id holds R.id.botom at the
    // break, getResourceName expands it to the package-qualified name, and that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
