/*
 * Binds the guide_home_vp_adapter_fragment layout, whose root is a CardView, to typed fields for
 * its content text, image and title. inflate builds the view tree without attaching it and passes
 * it to bind. bind checks each child by id and only then calls the private constructor, so an
 * instance always holds every child. The cardView field and the root are the same object.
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

public final class GuideHomeVpAdapterFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the one root and passes it for both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView guideVpAdapterFragContent;

  @NonNull
  public final ImageView guideVpAdapterFragImg;

  @NonNull
  public final TextView guideVpAdapterFragTitle;

  private GuideHomeVpAdapterFragmentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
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
  public static GuideHomeVpAdapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHomeVpAdapterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the addView below does the attaching, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.guide_home_vp_adapter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideHomeVpAdapterFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing child is reported.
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

      // Casting the same root again cannot fail once the first cast has passed.
      return new GuideHomeVpAdapterFragmentBinding((CardView) rootView, cardView,
          guideVpAdapterFragContent, guideVpAdapterFragImg, guideVpAdapterFragTitle);
    }
    // Lookups run content, image, title, and only the first one absent is reported. For example, a
    // layout lacking both image and title names guide_vp_adapter_frag_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
