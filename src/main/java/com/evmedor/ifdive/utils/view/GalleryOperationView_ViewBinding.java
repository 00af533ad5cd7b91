/*
 * Binds GalleryOperationView's two radio buttons and routes their clicks to the view's handler
 * methods. It keeps the button references so unbind can detach the listeners. unbind must be
 * called at most once, and it clears both the view's fields and this object's own fields.
 */
package com.evmedor.ifdive.utils.view;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class GalleryOperationView_ViewBinding implements Unbinder {
  private GalleryOperationView target;

  private View downloadView;
  private View deleteView;

  @UiThread
  public GalleryOperationView_ViewBinding(GalleryOperationView target) {
    this(target, target);
  }

  @UiThread
  public GalleryOperationView_ViewBinding(final GalleryOperationView target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tab_rbn_download, "field 'rbnDownload' and method 'onIvGalleryBottomDownloadClicked'");
    target.rbnDownload = Utils.castView(view, R.id.tab_rbn_download, "field 'rbnDownload'", RadioButton.class);
    downloadView = view;
    // ButterKnife's debouncing listener ignores further clicks, on this or any other debounced
    // view, until the main thread has handled the first one, so a rapid double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvGalleryBottomDownloadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rbn_delete, "field 'rbnDelete' and method 'onIvGalleryBottomDeleteClicked'");
    target.rbnDelete = Utils.castView(view, R.id.tab_rbn_delete, "field 'rbnDelete'", RadioButton.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvGalleryBottomDeleteClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GalleryOperationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbnDownload = null;
    target.rbnDelete = null;

    // Removing the listeners stops the buttons from holding the target through the anonymous
    // listeners.
    downloadView.setOnClickListener(null);
    downloadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
