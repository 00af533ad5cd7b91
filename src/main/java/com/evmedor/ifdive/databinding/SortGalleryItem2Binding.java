/*
 * Binds the sort_gallery_item_2 layout, whose ConstraintLayout root is exposed both as rootView
 * and as clSortGalleryItemRoot, along with five child views: an ImageView, a SquareImageView, a
 * TextView and two plain Views. inflate creates the tree and delegates to bind. bind looks up each
 * child in a fixed order and either builds the binding or throws, naming the first absent id. An
 * item view inflated elsewhere can also be passed straight to bind.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

/**
 * A view binding class for items in 'sort_gallery_item_2.xml' along with
 * static methods to help in inflating or binding the views.
 */
public final class SortGalleryItem2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same object as clSortGalleryItemRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for by id; bind takes it by casting rootView, so it is non-null whenever bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout clSortGalleryItemRoot;

  @NonNull
  public final ImageView galleryItemSelectedState;

  @NonNull
  public final SquareImageView imageViewGallery;

  @NonNull
  public final TextView textViewFileType;

  @NonNull
  public final View viewSelectBorder;

  @NonNull
  public final View viewSelectCover;

  private SortGalleryItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSortGalleryItemRoot, @NonNull ImageView galleryItemSelectedState,
      @NonNull SquareImageView imageViewGallery, @NonNull TextView textViewFileType,
      @NonNull View viewSelectBorder, @NonNull View viewSelectCover) {
    this.rootView = rootView;
    this.clSortGalleryItemRoot = clSortGalleryItemRoot;
    this.galleryItemSelectedState = galleryItemSelectedState;
    this.imageViewGallery = imageViewGallery;
    this.textViewFileType = textViewFileType;
    this.viewSelectBorder = viewSelectBorder;
    this.viewSelectCover = viewSelectCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortGalleryItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortGalleryItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than the parent; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.sort_gallery_item_2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortGalleryItem2Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing view.
    missingId: {
      // Taken from rootView by a cast rather than a lookup, because findChildViewById searches
      // below rootView. The cast throws ClassCastException if the root is not a ConstraintLayout,
      // and it does so before any child is checked.
      ConstraintLayout clSortGalleryItemRoot = (ConstraintLayout) rootView;

      id = R.id.gallery_item_selected_state;
      ImageView galleryItemSelectedState = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemSelectedState == null) {
        break missingId;
      }

      id = R.id.imageView_gallery;
      // The variable type makes this a SquareImageView lookup, so a view of another class under
      // this id fails with ClassCastException instead of breaking out.
      SquareImageView imageViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGallery == null) {
        break missingId;
      }

      id = R.id.textView_file_type;
      TextView textViewFileType = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileType == null) {
        break missingId;
      }

      id = R.id.view_select_border;
      // Typed as plain View, so any view class under this id is accepted.
      View viewSelectBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBorder == null) {
        break missingId;
      }

      id = R.id.view_select_cover;
      View viewSelectCover = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectCover == null) {
        break missingId;
      }

      return new SortGalleryItem2Binding((ConstraintLayout) rootView, clSortGalleryItemRoot,
          galleryItemSelectedState, imageViewGallery, textViewFileType, viewSelectBorder,
          viewSelectCover);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
