/*
 * Binds the sort_gallery_item layout: a ConstraintLayout root with two ImageViews and a TextView
 * found by id. inflate builds the tree and passes it to bind. bind resolves the three ids in order
 * and returns a binding only if all of them exist; otherwise it throws with the resource name of
 * the first missing one. It shares the ids gallery_item_selected_state and imageView_gallery with
 * sort_gallery_item_2, but here imageView_gallery is typed as a plain ImageView.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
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

/**
 * A view binding class for items in 'sort_gallery_item.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class SortGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView galleryItemSelectedState;

  @NonNull
  public final ImageView imageViewGallery;

  @NonNull
  public final TextView textViewDuration;

  private SortGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView galleryItemSelectedState, @NonNull ImageView imageViewGallery,
      @NonNull TextView textViewDuration) {
    this.rootView = rootView;
    this.galleryItemSelectedState = galleryItemSelectedState;
    this.imageViewGallery = imageViewGallery;
    this.textViewDuration = textViewDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the item root itself; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.sort_gallery_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortGalleryItemBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so the message after a break names the failing view.
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      id = R.id.gallery_item_selected_state;
      ImageView galleryItemSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemSelectedState == null) {
        break missingId;
      }

      id = R.id.imageView_gallery;
      ImageView imageViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGallery == null) {
        break missingId;
      }

      id = R.id.textView_duration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would be.
      return new SortGalleryItemBinding((ConstraintLayout) rootView, galleryItemSelectedState,
          imageViewGallery, textViewDuration);
    }
    // For example, if textView_duration is absent, the two earlier lookups succeed, id is left at
    // R.id.textView_duration, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
