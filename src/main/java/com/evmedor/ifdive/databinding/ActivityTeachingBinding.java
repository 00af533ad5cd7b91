/*
 * Binds the teaching screen, whose root is a LinearLayout, to typed fields for its tab strip,
 * network text, toolbar and a NoScrollViewPager. inflate builds activity_teaching and passes the
 * root to bind, which looks up the four children in a fixed order and stops at the first one
 * missing. The toolbar is an included layout, so bind wraps the found view in a ToolbarBinding
 * instead of storing the view itself.
 */
package com.evmedor.ifdive.databinding;

import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivityTeachingBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TabLayout tablayoutTeaching;
   @NonNull
   public final TextView textShowNetwork;
   /**
    * This is a nested binding made by ToolbarBinding.bind from the view with ID titlelbar_detail,
    * not the raw view.
    */
   @NonNull
   public final ToolbarBinding titlelbarDetail;
   @NonNull
   public final NoScrollViewPager viewPagerEdit;

   private ActivityTeachingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayoutTeaching, @NonNull TextView textShowNetwork, @NonNull ToolbarBinding titlelbarDetail, @NonNull NoScrollViewPager viewPagerEdit) {
      this.rootView = rootView;
      this.tablayoutTeaching = tablayoutTeaching;
      this.textShowNetwork = textShowNetwork;
      this.titlelbarDetail = titlelbarDetail;
      this.viewPagerEdit = viewPagerEdit;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityTeachingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityTeachingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the inflater never attaches the view; it is attached below only
      // when asked, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_teaching, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityTeachingBinding bind(@NonNull View rootView) {
      // Checks run in the order tablayout, network text, toolbar, pager, and id is reassigned
      // before each one so the exception names the first view missing; for example, viewPager_edit
      // when only the pager is absent.
      int id = R.id.tablayout_teaching;
      TabLayout tablayoutTeaching = (TabLayout)ViewBindings.findChildViewById(rootView, id);
      if (tablayoutTeaching != null) {
         id = R.id.text_show_network;
         TextView textShowNetwork = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (textShowNetwork != null) {
            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail != null) {
               // This runs before the pager lookup, so any exception it raises comes first.
               ToolbarBinding titlelbarDetailBinding = ToolbarBinding.bind(titlelbarDetail);
               id = R.id.viewPager_edit;
               NoScrollViewPager viewPagerEdit = (NoScrollViewPager)ViewBindings.findChildViewById(rootView, id);
               if (viewPagerEdit != null) {
                  // Casting the root throws ClassCastException if the layout's top view is not a
                  // LinearLayout.
                  return new ActivityTeachingBinding((LinearLayout)rootView, tablayoutTeaching, textShowNetwork, titlelbarDetailBinding, viewPagerEdit);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
