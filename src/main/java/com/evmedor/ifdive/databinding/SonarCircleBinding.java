/*
 * Wraps the sonar_circle layout in an object that holds typed references to eighteen child views
 * under a LinearLayout root, so callers reach each view through a final field instead of repeated
 * id lookups. Either inflate overload builds the view tree and hands it to bind, and bind can also
 * be called directly on a tree inflated elsewhere. bind resolves every id before it constructs
 * anything, so a binding exists only when all eighteen views were found; otherwise it throws with
 * the name of the first missing id. Every field is set once in the constructor and never
 * reassigned.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * A view binding class for items in 'sonar_circle.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class SonarCircleBinding implements ViewBinding {
  /**
   * The same object that was passed to bind; getRoot returns it, and it is the view to place in a
   * window or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView zhuangDiQian;

  @NonNull
  public final ImageView zhuangDiXia;

  @NonNull
  public final ImageView zhuangDiZou;

  @NonNull
  public final ImageView zhuangDiyou;

  @NonNull
  public final ImageView zhuangQianJian;

  @NonNull
  public final TextView zhuangQianText;

  @NonNull
  public final TextView zhuangQianbutton;

  @NonNull
  public final ImageView zhuangXiaJian;

  @NonNull
  public final TextView zhuangXiaText;

  @NonNull
  public final TextView zhuangXiabutton;

  @NonNull
  public final ImageView zhuangYouJian;

  @NonNull
  public final TextView zhuangYouText;

  @NonNull
  public final TextView zhuangYoubutton;

  @NonNull
  public final ImageView zhuangZuoJian;

  @NonNull
  public final TextView zhuangZuoText;

  @NonNull
  public final TextView zhuangzZuobutton;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private SonarCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView zhuangDiQian,
      @NonNull ImageView zhuangDiXia, @NonNull ImageView zhuangDiZou,
      @NonNull ImageView zhuangDiyou, @NonNull ImageView zhuangQianJian,
      @NonNull TextView zhuangQianText, @NonNull TextView zhuangQianbutton,
      @NonNull ImageView zhuangXiaJian, @NonNull TextView zhuangXiaText,
      @NonNull TextView zhuangXiabutton, @NonNull ImageView zhuangYouJian,
      @NonNull TextView zhuangYouText, @NonNull TextView zhuangYoubutton,
      @NonNull ImageView zhuangZuoJian, @NonNull TextView zhuangZuoText,
      @NonNull TextView zhuangzZuobutton) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.zhuangDiQian = zhuangDiQian;
    this.zhuangDiXia = zhuangDiXia;
    this.zhuangDiZou = zhuangDiZou;
    this.zhuangDiyou = zhuangDiyou;
    this.zhuangQianJian = zhuangQianJian;
    this.zhuangQianText = zhuangQianText;
    this.zhuangQianbutton = zhuangQianbutton;
    this.zhuangXiaJian = zhuangXiaJian;
    this.zhuangXiaText = zhuangXiaText;
    this.zhuangXiabutton = zhuangXiabutton;
    this.zhuangYouJian = zhuangYouJian;
    this.zhuangYouText = zhuangYouText;
    this.zhuangYoubutton = zhuangYoubutton;
    this.zhuangZuoJian = zhuangZuoJian;
    this.zhuangZuoText = zhuangZuoText;
    this.zhuangzZuobutton = zhuangzZuobutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SonarCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SonarCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, which bind needs for its cast. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.sonar_circle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SonarCircleBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.imageView4;
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.zhuangDiQian;
      ImageView zhuangDiQian = ViewBindings.findChildViewById(rootView, id);
      if (zhuangDiQian == null) {
        break missingId;
      }

      id = R.id.zhuangDiXia;
      ImageView zhuangDiXia = ViewBindings.findChildViewById(rootView, id);
      if (zhuangDiXia == null) {
        break missingId;
      }

      id = R.id.zhuangDiZou;
      ImageView zhuangDiZou = ViewBindings.findChildViewById(rootView, id);
      if (zhuangDiZou == null) {
        break missingId;
      }

      id = R.id.zhuangDiyou;
      ImageView zhuangDiyou = ViewBindings.findChildViewById(rootView, id);
      if (zhuangDiyou == null) {
        break missingId;
      }

      id = R.id.zhuangQianJian;
      ImageView zhuangQianJian = ViewBindings.findChildViewById(rootView, id);
      if (zhuangQianJian == null) {
        break missingId;
      }

      id = R.id.zhuangQianText;
      // The generic lookup takes its type from the variable, so a view with this id that is not a
      // TextView fails with a ClassCastException rather than a null.
      TextView zhuangQianText = ViewBindings.findChildViewById(rootView, id);
      if (zhuangQianText == null) {
        break missingId;
      }

      id = R.id.zhuangQianbutton;
      TextView zhuangQianbutton = ViewBindings.findChildViewById(rootView, id);
      if (zhuangQianbutton == null) {
        break missingId;
      }

      id = R.id.zhuangXiaJian;
      ImageView zhuangXiaJian = ViewBindings.findChildViewById(rootView, id);
      if (zhuangXiaJian == null) {
        break missingId;
      }

      id = R.id.zhuangXiaText;
      TextView zhuangXiaText = ViewBindings.findChildViewById(rootView, id);
      if (zhuangXiaText == null) {
        break missingId;
      }

      id = R.id.zhuangXiabutton;
      TextView zhuangXiabutton = ViewBindings.findChildViewById(rootView, id);
      if (zhuangXiabutton == null) {
        break missingId;
      }

      id = R.id.zhuangYouJian;
      ImageView zhuangYouJian = ViewBindings.findChildViewById(rootView, id);
      if (zhuangYouJian == null) {
        break missingId;
      }

      id = R.id.zhuangYouText;
      TextView zhuangYouText = ViewBindings.findChildViewById(rootView, id);
      if (zhuangYouText == null) {
        break missingId;
      }

      id = R.id.zhuangYoubutton;
      TextView zhuangYoubutton = ViewBindings.findChildViewById(rootView, id);
      if (zhuangYoubutton == null) {
        break missingId;
      }

      id = R.id.zhuangZuoJian;
      ImageView zhuangZuoJian = ViewBindings.findChildViewById(rootView, id);
      if (zhuangZuoJian == null) {
        break missingId;
      }

      id = R.id.zhuangZuoText;
      TextView zhuangZuoText = ViewBindings.findChildViewById(rootView, id);
      if (zhuangZuoText == null) {
        break missingId;
      }

      id = R.id.zhuangzZuobutton;
      TextView zhuangzZuobutton = ViewBindings.findChildViewById(rootView, id);
      if (zhuangzZuobutton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and it runs
      // only after all eighteen lookups succeed.
      return new SonarCircleBinding((LinearLayout) rootView, imageView4, imageView6, zhuangDiQian,
          zhuangDiXia, zhuangDiZou, zhuangDiyou, zhuangQianJian, zhuangQianText, zhuangQianbutton,
          zhuangXiaJian, zhuangXiaText, zhuangXiabutton, zhuangYouJian, zhuangYouText,
          zhuangYoubutton, zhuangZuoJian, zhuangZuoText, zhuangzZuobutton);
    }
    // Reached only by a break. The numeric id is turned into its resource name, so the message
    // reads, for example, "Missing required view with ID: com.evmedor.ifdive:id/zhuangXiaText"
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
