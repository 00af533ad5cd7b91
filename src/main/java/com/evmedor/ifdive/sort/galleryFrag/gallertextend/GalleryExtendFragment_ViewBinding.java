/*
 * Binds the fragment's toolbar buttons, toolbar text fields and operation view from the fragment's
 * root view, and clears them in unbind. Each lookup throws, naming the field, if the id is absent
 * or the view has a different type.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

public class GalleryExtendFragment_ViewBinding implements Unbinder {
  private GalleryExtendFragment target;

  @UiThread
  public GalleryExtendFragment_ViewBinding(GalleryExtendFragment target, View source) {
    this.target = target;

    // The field names do not follow the ids: btn_operation_back feeds ivTbLeft, and
    // btn_operation_seach feeds ivTbRight.
    target.ivTbLeft = Utils.findRequiredViewAsType(source, R.id.btn_operation_back, "field 'ivTbLeft'", ImageView.class);
    target.ivTbRight = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'ivTbRight'", ImageView.class);
    target.tvTbLeft = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'tvTbLeft'", TextView.class);
    target.tvTbRight = Utils.findRequiredViewAsType(source, R.id.txt_right_toolbar, "field 'tvTbRight'", TextView.class);
    target.tvTbTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'tvTbTitle'", TextView.class);
    target.galleryOperationview = Utils.findRequiredViewAsType(source, R.id.gallery_operationview, "field 'galleryOperationview'", GalleryOperationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryExtendFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so that this check catches any
    // repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTbLeft = null;
    target.ivTbRight = null;
    target.tvTbLeft = null;
    target.tvTbRight = null;
    target.tvTbTitle = null;
    target.galleryOperationview = null;
  }
}
