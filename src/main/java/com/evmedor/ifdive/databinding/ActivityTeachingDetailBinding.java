/*
 * Wraps the teaching detail layout, whose LinearLayout root holds a single StandardGSYVideoPlayer,
 * so callers reach the player as a typed field. inflate builds activity_teaching_detail and hands
 * its root to bind, which returns a binding only when the player is found.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityTeachingDetailBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final StandardGSYVideoPlayer detailPlayer;

   private ActivityTeachingDetailBinding(@NonNull LinearLayout rootView, @NonNull StandardGSYVideoPlayer detailPlayer) {
      this.rootView = rootView;
      this.detailPlayer = detailPlayer;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityTeachingDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityTeachingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with the parent but attachToRoot false takes layout params from the parent
      // without adding the view; the view is added below only when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_teaching_detail, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityTeachingDetailBinding bind(@NonNull View rootView) {
      StandardGSYVideoPlayer detailPlayer = (StandardGSYVideoPlayer)ViewBindings.findChildViewById(rootView, R.id.detail_player);
      // With only one required view, the ID for the error message is set in this branch alone;
      // getResourceName turns it into the full resource name used in the message.
      if (detailPlayer == null) {
         int id = R.id.detail_player;
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         return new ActivityTeachingDetailBinding((LinearLayout)rootView, detailPlayer);
      }
   }
}
