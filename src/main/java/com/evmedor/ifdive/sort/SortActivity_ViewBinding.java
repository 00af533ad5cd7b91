/*
 * Binds SortActivity's operationView to the gallery operation view in its layout, and clears it
 * again on unbind.
 */
package com.evmedor.ifdive.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

public class SortActivity_ViewBinding implements Unbinder {
  private SortActivity target;

  @UiThread
  public SortActivity_ViewBinding(SortActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortActivity_ViewBinding(SortActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.gallery_operationview or if that view is not a
    // GalleryOperationView.
    target.operationView = 
        Utils.findRequiredViewAsType(source, R.id.gallery_operationview, "field 'operationView'", GalleryOperationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortActivity target = this.target;
    // Target is nulled on the first unbind(), so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operationView = null;
  }
}
