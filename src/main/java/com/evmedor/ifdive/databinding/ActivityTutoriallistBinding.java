/*
 * Binds the tutorial list screen: a LinearLayout root with a toolbar and three entries, for camera
 * page, handle keys and live, each made of a RelativeLayout row, an image, a title and a
 * description. inflate builds activity_tutoriallist and passes the root to bind, which checks all
 * thirteen children in a fixed order before creating the binding. Callers then reach each row
 * through its final field, and the toolbar through a nested ToolbarBinding. If any child is
 * missing, no binding is made and a NullPointerException names that child's resource.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityTutoriallistBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   /**
    * Fields come in groups of four per entry, and every one is non-null once bind has returned.
    */
   @NonNull
   public final TextView cameraPageItemDescription;
   @NonNull
   public final ImageView cameraPageItemImg;
   @NonNull
   public final RelativeLayout cameraPageItemRl;
   @NonNull
   public final TextView cameraPageItemTitle;
   @NonNull
   public final TextView handleKeysItemDescription;
   @NonNull
   public final ImageView handleKeysItemImg;
   @NonNull
   public final RelativeLayout handleKeysItemRl;
   @NonNull
   public final TextView handleKeysItemTitle;
   @NonNull
   public final TextView liveItemDescription;
   @NonNull
   public final ImageView liveItemImg;
   @NonNull
   public final RelativeLayout liveItemRl;
   @NonNull
   public final TextView liveItemTitle;
   /**
    * This is a nested binding built by ToolbarBinding.bind from the view with ID titlelbar_detail,
    * not the view itself.
    */
   @NonNull
   public final ToolbarBinding titlelbarDetail;

   /**
    * The constructor is private, so instances come only from bind, which has already checked each
    * argument against null.
    */
   private ActivityTutoriallistBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraPageItemDescription, @NonNull ImageView cameraPageItemImg, @NonNull RelativeLayout cameraPageItemRl, @NonNull TextView cameraPageItemTitle, @NonNull TextView handleKeysItemDescription, @NonNull ImageView handleKeysItemImg, @NonNull RelativeLayout handleKeysItemRl, @NonNull TextView handleKeysItemTitle, @NonNull TextView liveItemDescription, @NonNull ImageView liveItemImg, @NonNull RelativeLayout liveItemRl, @NonNull TextView liveItemTitle, @NonNull ToolbarBinding titlelbarDetail) {
      this.rootView = rootView;
      this.cameraPageItemDescription = cameraPageItemDescription;
      this.cameraPageItemImg = cameraPageItemImg;
      this.cameraPageItemRl = cameraPageItemRl;
      this.cameraPageItemTitle = cameraPageItemTitle;
      this.handleKeysItemDescription = handleKeysItemDescription;
      this.handleKeysItemImg = handleKeysItemImg;
      this.handleKeysItemRl = handleKeysItemRl;
      this.handleKeysItemTitle = handleKeysItemTitle;
      this.liveItemDescription = liveItemDescription;
      this.liveItemImg = liveItemImg;
      this.liveItemRl = liveItemRl;
      this.liveItemTitle = liveItemTitle;
      this.titlelbarDetail = titlelbarDetail;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityTutoriallistBinding inflate(@NonNull LayoutInflater inflater) {
      // This behaves the same as inflating with no parent and no attaching, so the caller must add
      // the returned root to a container itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityTutoriallistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false here; attaching is done below with addView, so passing true with
      // a null parent throws.
      View root = inflater.inflate(R.layout.activity_tutoriallist, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityTutoriallistBinding bind(@NonNull View rootView) {
      // Each lookup reassigns id first, so when a check fails and control drops out of the nested
      // ifs, id holds the ID of the view that was missing. Example: if the four camera views exist
      // but handle_keys_item_description does not, id is that ID and the message names it, and the
      // later views are never searched.
      int id = R.id.camera_page_item_description;
      TextView cameraPageItemDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (cameraPageItemDescription != null) {
         id = R.id.camera_page_item_img;
         ImageView cameraPageItemImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (cameraPageItemImg != null) {
            id = R.id.camera_page_item_rl;
            // A cast throws ClassCastException, not the missing-view error, when a found view is
            // of another type.
            RelativeLayout cameraPageItemRl = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
            if (cameraPageItemRl != null) {
               id = R.id.camera_page_item_title;
               TextView cameraPageItemTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (cameraPageItemTitle != null) {
                  id = R.id.handle_keys_item_description;
                  TextView handleKeysItemDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (handleKeysItemDescription != null) {
                     id = R.id.handle_keys_item_img;
                     ImageView handleKeysItemImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (handleKeysItemImg != null) {
                        id = R.id.handle_keys_item_rl;
                        RelativeLayout handleKeysItemRl = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (handleKeysItemRl != null) {
                           id = R.id.handle_keys_item_title;
                           TextView handleKeysItemTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (handleKeysItemTitle != null) {
                              id = R.id.live_item_description;
                              TextView liveItemDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (liveItemDescription != null) {
                                 id = R.id.live_item_img;
                                 ImageView liveItemImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (liveItemImg != null) {
                                    id = R.id.live_item_rl;
                                    RelativeLayout liveItemRl = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (liveItemRl != null) {
                                       id = R.id.live_item_title;
                                       TextView liveItemTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (liveItemTitle != null) {
                                          // The toolbar is looked up last, so it is bound only
                                          // when all twelve entry views exist.
                                          id = R.id.titlelbar_detail;
                                          View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
                                          if (titlelbarDetail != null) {
                                             ToolbarBinding titlelbarDetailBinding = ToolbarBinding.bind(titlelbarDetail);
                                             // The root cast assumes the layout's top view is a
                                             // LinearLayout.
                                             return new ActivityTutoriallistBinding((LinearLayout)rootView, cameraPageItemDescription, cameraPageItemImg, cameraPageItemRl, cameraPageItemTitle, handleKeysItemDescription, handleKeysItemImg, handleKeysItemRl, handleKeysItemTitle, liveItemDescription, liveItemImg, liveItemRl, liveItemTitle, titlelbarDetailBinding);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This is reached only through a failed lookup; getResourceName gives the package-qualified
      // name, in the form package:id/name, for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
