/*
 * Gives typed access to the splash layout's views. Either inflate overload builds activity_splash
 * and passes the root to bind. bind requires the version text and the logo, reuses the root itself
 * as rlSplashRoot, and fetches tv2 and tv3 without checking them. If a required child is missing,
 * bind throws a NullPointerException that names its resource.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivitySplashBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView appVerTv;
   @NonNull
   public final ImageView launchLogoImg;
   @NonNull
   public final RelativeLayout rlSplashRoot;
   /**
    * This is null whenever the bound layout has no view with this ID, because bind never checks
    * it; tv3 works the same way, so test both before use.
    */
   @Nullable
   public final TextView tv2;
   @Nullable
   public final TextView tv3;

   private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVerTv, @NonNull ImageView launchLogoImg, @NonNull RelativeLayout rlSplashRoot, @Nullable TextView tv2, @Nullable TextView tv3) {
      this.rootView = rootView;
      this.appVerTv = appVerTv;
      this.launchLogoImg = launchLogoImg;
      this.rlSplashRoot = rlSplashRoot;
      this.tv2 = tv2;
      this.tv3 = tv3;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here; attaching is done by hand below, so passing
      // true for attachToParent with a null parent throws.
      View root = inflater.inflate(R.layout.activity_splash, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivitySplashBinding bind(@NonNull View rootView) {
      // id is set before each required lookup so that, if control falls through, it names the
      // first missing child; with app_ver_tv present but launch_logo_img absent, the message names
      // the logo.
      int id = R.id.app_ver_tv;
      TextView appVerTv = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (appVerTv != null) {
         id = R.id.launch_logo_img;
         ImageView launchLogoImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (launchLogoImg != null) {
            RelativeLayout rlSplashRoot = (RelativeLayout)rootView;
            TextView tv2 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv2);
            TextView tv3 = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv3);
            return new ActivitySplashBinding((RelativeLayout)rootView, appVerTv, launchLogoImg, rlSplashRoot, tv2, tv3);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
