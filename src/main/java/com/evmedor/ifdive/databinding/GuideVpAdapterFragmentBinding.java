/*
 * Gives typed access to the guide_vp_adapter_fragment layout: a CardView root with a content
 * TextView, an ImageView and a title TextView. inflate produces the tree unattached and delegates
 * to bind. bind fails fast on the first child it cannot find, so the private constructor only ever
 * receives non-null views. Both rootView and cardView refer to the root card.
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

public final class GuideVpAdapterFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root again under a public name. getRoot returns the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView guideVpAdapterFragContent;

  @NonNull
  public final ImageView guideVpAdapterFragImg;

  @NonNull
  public final TextView guideVpAdapterFragTitle;

  private GuideVpAdapterFragmentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView guideVpAdapterFragContent, @NonNull ImageView guideVpAdapterFragImg,
      @NonNull TextView guideVpAdapterFragTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideVpAdapterFragContent = guideVpAdapterFragContent;
    this.guideVpAdapterFragImg = guideVpAdapterFragImg;
    this.guideVpAdapterFragTitle = guideVpAdapterFragTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideVpAdapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideVpAdapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The explicit addView then runs only when asked, and it needs
    // a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.guide_vp_adapter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideVpAdapterFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The root type is checked first: a non-CardView root throws ClassCastException before any
      // child lookup.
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

      // Reached only when all three lookups returned a view, which keeps the @NonNull fields true.
      return new GuideVpAdapterFragmentBinding((CardView) rootView, cardView,
          guideVpAdapterFragContent, guideVpAdapterFragImg, guideVpAdapterFragTitle);
    }
    // The message names whichever id was assigned last before the break. For example, if content
    // is found but the image is missing, it reports guide_vp_adapter_frag_img, and the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
