/*
 * Binds the activity_faqhtml layout to four fields: a TabLayout, a TextView, a NoScrollViewPager,
 * and an included toolbar wrapped as a ToolbarBinding. inflate produces the root and calls bind.
 * bind checks the views in alphabetical order of their ids and constructs the binding only when
 * all four are present. The first missing id is reported in a NullPointerException.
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

public final class ActivityFaqhtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutFaq;

  @NonNull
  public final TextView textShowNetwork;

  @NonNull
  public final ToolbarBinding titlelbarDetail;

  @NonNull
  public final NoScrollViewPager viewPagerEdit;

  private ActivityFaqhtmlBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutFaq, @NonNull TextView textShowNetwork,
      @NonNull ToolbarBinding titlelbarDetail, @NonNull NoScrollViewPager viewPagerEdit) {
    this.rootView = rootView;
    this.tablayoutFaq = tablayoutFaq;
    this.textShowNetwork = textShowNetwork;
    this.titlelbarDetail = titlelbarDetail;
    this.viewPagerEdit = viewPagerEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqhtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqhtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqhtml, parent, false);
    // Attaching happens only here, never inside the inflater. It needs a non-null parent when
    // attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqhtmlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tablayout_faq;
      TabLayout tablayoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutFaq == null) {
        break missingId;
      }

      id = R.id.text_show_network;
      TextView textShowNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textShowNetwork == null) {
        break missingId;
      }

      id = R.id.titlelbar_detail;
      View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlelbarDetail == null) {
        break missingId;
      }
      // The toolbar is wrapped before the view pager is looked up. Any failure inside
      // ToolbarBinding.bind therefore surfaces ahead of a missing viewPager_edit.
      ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

      // This is the last lookup. If only this view is absent, id still equals R.id.viewPager_edit
      // at the break, and the message names it.
      id = R.id.viewPager_edit;
      NoScrollViewPager viewPagerEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerEdit == null) {
        break missingId;
      }

      return new ActivityFaqhtmlBinding((LinearLayout) rootView, tablayoutFaq, textShowNetwork,
          binding_titlelbarDetail, viewPagerEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
