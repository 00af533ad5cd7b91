/*
 * Binds BoxHomeFragment to its inflated layout: the constructor finds each view by id in source,
 * stores it in the fragment's public fields and wires three views to the fragment's click
 * handlers; unbind undoes all of it. BoxHomeFragment gets a new instance from each onCreateView
 * and unbinds it in onDestroyView.
 */
package com.evmedor.ifdive.box;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class BoxHomeFragment_ViewBinding implements Unbinder {
  private BoxHomeFragment target;

  private View enterCameraView;

  private View connMenuView;

  private View connMapView;

  @UiThread
  public BoxHomeFragment_ViewBinding(final BoxHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException quoting the description when the
    // id is missing, and also fails when the view has another type.
    target.cl_boat_conn_layout = Utils.findRequiredViewAsType(source, R.id.cl_boat_conn_layout, "field 'cl_boat_conn_layout'", ConstraintLayout.class);
    target.cl_rov_conn_layout = Utils.findRequiredViewAsType(source, R.id.cl_rov_conn_layout, "field 'cl_rov_conn_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_enter_camera, "field 'btn_enter_camera' and method 'onClickbtn_enter_camera'");
    target.btn_enter_camera = Utils.castView(view, R.id.btn_enter_camera, "field 'btn_enter_camera'", Button.class);
    // The raw view is kept so unbind can clear its listener after the fragment's field has been
    // nulled.
    enterCameraView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickbtn_enter_camera(clicked);
      }
    });
    target.tv_rov_home_model = Utils.findRequiredViewAsType(source, R.id.tv_rov_home_model, "field 'tv_rov_home_model'", TextView.class);
    target.iv_rov_home_img = Utils.findRequiredViewAsType(source, R.id.iv_rov_home_img, "field 'iv_rov_home_img'", ImageView.class);
    // No field is bound for this view, only its click handler.
    view = Utils.findRequiredView(source, R.id.iv_conn_menu, "method 'onClickIvConnMenu'");
    connMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIvConnMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_conn_map, "method 'onClickIvConnMap'");
    connMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickIvConnMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxHomeFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_boat_conn_layout = null;
    target.cl_rov_conn_layout = null;
    target.btn_enter_camera = null;
    target.tv_rov_home_model = null;
    target.iv_rov_home_img = null;

    // Clearing the listeners stops these views from holding references back to the fragment.
    enterCameraView.setOnClickListener(null);
    enterCameraView = null;
    connMenuView.setOnClickListener(null);
    connMenuView = null;
    connMapView.setOnClickListener(null);
    connMapView = null;
  }
}
