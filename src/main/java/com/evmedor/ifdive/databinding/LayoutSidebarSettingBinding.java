/*
 * Binds the layout_sidebar_setting layout to typed fields: the LinearLayout root, a plain View
 * leftSpace, an ImageView rightleftImg, a NoScrollViewPager, three tab ImageViews each paired with
 * an underline View, and a LinearLayout tabLl. inflate builds the tree from
 * R.layout.layout_sidebar_setting and optionally adds it to a parent before bind runs. bind looks
 * up the ten children by id in a fixed order and returns a binding only when all are present;
 * otherwise it throws NullPointerException naming the first absent id. Instances are immutable and
 * created only through bind.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class LayoutSidebarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View leftSpace;

  @NonNull
  public final ImageView rightleftImg;

  /**
   * Declared with the app's own NoScrollViewPager type, so the view under sidebar_viewpager must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager sidebarViewpager;

  /**
   * tab1 through tab3 pair with tab1Underline through tab3Underline; each number matches the id
   * suffix, e.g. tab2Underline comes from R.id.tab_2_underline.
   */
  @NonNull
  public final ImageView tab1;

  @NonNull
  public final View tab1Underline;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final View tab2Underline;

  @NonNull
  public final ImageView tab3;

  @NonNull
  public final View tab3Underline;

  @NonNull
  public final LinearLayout tabLl;

  /**
   * Only stores references that bind has already checked for null.
   */
  private LayoutSidebarSettingBinding(@NonNull LinearLayout rootView, @NonNull View leftSpace,
      @NonNull ImageView rightleftImg, @NonNull NoScrollViewPager sidebarViewpager,
      @NonNull ImageView tab1, @NonNull View tab1Underline, @NonNull ImageView tab2,
      @NonNull View tab2Underline, @NonNull ImageView tab3, @NonNull View tab3Underline,
      @NonNull LinearLayout tabLl) {
    this.rootView = rootView;
    this.leftSpace = leftSpace;
    this.rightleftImg = rightleftImg;
    this.sidebarViewpager = sidebarViewpager;
    this.tab1 = tab1;
    this.tab1Underline = tab1Underline;
    this.tab2 = tab2;
    this.tab2Underline = tab2Underline;
    this.tab3 = tab3;
    this.tab3Underline = tab3Underline;
    this.tabLl = tabLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutSidebarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, otherwise parent.addView throws
   * NullPointerException; with false the parent only supplies layout params to the inflater.
   */
  @NonNull
  public static LayoutSidebarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sidebar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidebarSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run left_space, rightleft_img, sidebar_viewpager, then each tab followed by its
    // underline, then tab_ll; so if tab_3 and tab_ll are both absent, tab_3 is the id reported.
    missingId: {
      id = R.id.left_space;
      View leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.rightleft_img;
      ImageView rightleftImg = ViewBindings.findChildViewById(rootView, id);
      if (rightleftImg == null) {
        break missingId;
      }

      id = R.id.sidebar_viewpager;
      NoScrollViewPager sidebarViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sidebarViewpager == null) {
        break missingId;
      }

      id = R.id.tab_1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_1_underline;
      View tab1Underline = ViewBindings.findChildViewById(rootView, id);
      if (tab1Underline == null) {
        break missingId;
      }

      id = R.id.tab_2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_2_underline;
      View tab2Underline = ViewBindings.findChildViewById(rootView, id);
      if (tab2Underline == null) {
        break missingId;
      }

      id = R.id.tab_3;
      ImageView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_3_underline;
      View tab3Underline = ViewBindings.findChildViewById(rootView, id);
      if (tab3Underline == null) {
        break missingId;
      }

      id = R.id.tab_ll;
      LinearLayout tabLl = ViewBindings.findChildViewById(rootView, id);
      if (tabLl == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new LayoutSidebarSettingBinding((LinearLayout) rootView, leftSpace, rightleftImg,
          sidebarViewpager, tab1, tab1Underline, tab2, tab2Underline, tab3, tab3Underline, tabLl);
    }
    // The full resource name, e.g. "com.evmedor.ifdive:id/tab_2_underline", identifies the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
