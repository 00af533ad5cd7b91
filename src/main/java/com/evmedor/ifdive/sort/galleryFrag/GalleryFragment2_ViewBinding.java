/*
 * Butter Knife binding for GalleryFragment2. The constructor finds five toolbar views in the
 * source view by id and assigns them to the fragment's fields. It fails if a view is missing or
 * has the wrong type. unbind clears those fields again and works only once.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class GalleryFragment2_ViewBinding implements Unbinder {
  private GalleryFragment2 target;

  @UiThread
  public GalleryFragment2_ViewBinding(GalleryFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is absent or the
    // view cannot be cast.
    target.ivTbLeft = Utils.findRequiredViewAsType(source, R.id.btn_operation_back, "field 'ivTbLeft'", ImageView.class);
    target.ivTbRight = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'ivTbRight'", ImageView.class);
    target.tvTbLeft = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'tvTbLeft'", TextView.class);
    target.tvTbRight = Utils.findRequiredViewAsType(source, R.id.txt_right_toolbar, "field 'tvTbRight'", TextView.class);
    target.tvTbTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'tvTbTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment2 target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance holds no reference to the fragment after
    // unbinding.
    this.target = null;

    target.ivTbLeft = null;
    target.ivTbRight = null;
    target.tvTbLeft = null;
    target.tvTbRight = null;
    target.tvTbTitle = null;
  }
}
