/*
 * Binds the guide_vp_adapter_fragment_end layout, a CardView holding content text, an image, a
 * title and two button TextViews, handjoyBtn and ipegaBtn, to public fields. Either inflate
 * overload produces the unattached tree and hands it to bind. bind resolves the five children in a
 * fixed order, and the private constructor runs only when all are present. A missing child raises
 * NullPointerException naming its id, and a non-CardView root raises ClassCastException before any
 * lookup. cardView and getRoot return the same view.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class GuideVpAdapterFragmentEndBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same view as rootView, because bind casts the root once and passes it for both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView guideVpAdapterFragContent;

  @NonNull
  public final ImageView guideVpAdapterFragImg;

  @NonNull
  public final TextView guideVpAdapterFragTitle;

  @NonNull
  public final TextView handjoyBtn;

  @NonNull
  public final TextView ipegaBtn;

  private GuideVpAdapterFragmentEndBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView guideVpAdapterFragContent, @NonNull ImageView guideVpAdapterFragImg,
      @NonNull TextView guideVpAdapterFragTitle, @NonNull TextView handjoyBtn,
      @NonNull TextView ipegaBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideVpAdapterFragContent = guideVpAdapterFragContent;
    this.guideVpAdapterFragImg = guideVpAdapterFragImg;
    this.guideVpAdapterFragTitle = guideVpAdapterFragTitle;
    this.handjoyBtn = handjoyBtn;
    this.ipegaBtn = ipegaBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVpAdapterFragmentEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout params declared in the layout file are dropped and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVpAdapterFragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and attaching happens through addView below. This
    // keeps the root returned here, but attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.guide_vp_adapter_fragment_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVpAdapterFragmentEndBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a wrong root type is reported as ClassCastException even when
      // children are missing too.
      CardView cardView = (CardView) rootView;

      id = R.id.guide_vp_adapter_frag_content;
      TextView guideVpAdapterFragContent = ViewBindings.findChildViewById(rootView, id);
      if (guideVpAdapterFragContent == null) {
        break missingId;
      }

      id = R.id.guide_vp_adapter_frag_img;
      ImageView guideVpAdapterFragImg = ViewBindings.findChildViewById(rootView, id);
      if (guideVpAdapterFragImg == null) {
        break missingId;
      }

      id = R.id.guide_vp_adapter_frag_title;
      TextView guideVpAdapterFragTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideVpAdapterFragTitle == null) {
        break missingId;
      }

      // The two buttons are checked last, so a layout missing both handjoy_btn and the title
      // reports only the title.
      id = R.id.handjoy_btn;
      TextView handjoyBtn = ViewBindings.findChildViewById(rootView, id);
      if (handjoyBtn == null) {
        break missingId;
      }

      id = R.id.ipega_btn;
      TextView ipegaBtn = ViewBindings.findChildViewById(rootView, id);
      if (ipegaBtn == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, so no field can hold null.
      return new GuideVpAdapterFragmentEndBinding((CardView) rootView, cardView,
          guideVpAdapterFragContent, guideVpAdapterFragImg, guideVpAdapterFragTitle, handjoyBtn,
          ipegaBtn);
    }
    // id holds the last assigned lookup. For example, if the first four children are found but
    // ipega_btn is absent, the message names ipega_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
