/*
 * Connects a JoystickSelfSetActivity to its inflated layout. The constructor looks up each view by
 * resource id, stores it in a matching activity field, and routes a debounced click on
 * joystick_selfset_rl to onClickjoystick_selfset_rl. unbind reverses this by clearing every field
 * and the listener. The binder keeps the target and the clickable view for unbind, and unbind can
 * succeed only once.
 */
package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class JoystickSelfSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null target is what marks the bindings as cleared.
   */
  private JoystickSelfSetActivity target;

  /**
   * Kept only so unbind can detach the click listener from this same view.
   */
  private View joystickSelfSetRl;

  @UiThread
  public JoystickSelfSetActivity_ViewBinding(JoystickSelfSetActivity target) {
    // Lookups start from the window's decor view, so the activity's layout must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoystickSelfSetActivity_ViewBinding(final JoystickSelfSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException when the id is absent, and the quoted field
    // text goes into the message. The AsType form also casts, so a view of another class fails
    // here rather than later.
    target.left_joystick_img_up = Utils.findRequiredViewAsType(source, R.id.iv_left_rocker_up, "field 'left_joystick_img_up'", ImageView.class);
    target.left_joystick_img_down = Utils.findRequiredViewAsType(source, R.id.iv_left_rocker_down, "field 'left_joystick_img_down'", ImageView.class);
    target.left_joystick_img_left = Utils.findRequiredViewAsType(source, R.id.iv_left_rocker_left, "field 'left_joystick_img_left'", ImageView.class);
    target.left_joystick_img_right = Utils.findRequiredViewAsType(source, R.id.iv_left_rocker_right, "field 'left_joystick_img_right'", ImageView.class);
    target.right_joystick_img_up = Utils.findRequiredViewAsType(source, R.id.iv_right_rocker_up, "field 'right_joystick_img_up'", ImageView.class);
    target.right_joystick_img_down = Utils.findRequiredViewAsType(source, R.id.iv_right_rocker_down, "field 'right_joystick_img_down'", ImageView.class);
    target.right_joystick_img_left = Utils.findRequiredViewAsType(source, R.id.iv_right_rocker_left, "field 'right_joystick_img_left'", ImageView.class);
    target.right_joystick_img_right = Utils.findRequiredViewAsType(source, R.id.iv_right_rocker_right, "field 'right_joystick_img_right'", ImageView.class);
    // Background views are bound as plain View, so any view class in the layout satisfies them.
    target.left_joystick_bg_up = Utils.findRequiredView(source, R.id.left_joystick_bg_up, "field 'left_joystick_bg_up'");
    target.left_joystick_bg_down = Utils.findRequiredView(source, R.id.left_joystick_bg_down, "field 'left_joystick_bg_down'");
    // For these four the layout id differs from the field name, so renaming either side must keep
    // this pairing in step.
    target.left_joystick_bg_left = Utils.findRequiredView(source, R.id.view_wheel_left_bg_left, "field 'left_joystick_bg_left'");
    target.left_joystick_bg_right = Utils.findRequiredView(source, R.id.view_wheel_left_bg_right, "field 'left_joystick_bg_right'");
    target.right_joystick_bg_up = Utils.findRequiredView(source, R.id.right_joystick_bg_up, "field 'right_joystick_bg_up'");
    target.right_joystick_bg_down = Utils.findRequiredView(source, R.id.right_joystick_bg_down, "field 'right_joystick_bg_down'");
    target.right_joystick_bg_left = Utils.findRequiredView(source, R.id.view_wheel_right_bg_left, "field 'right_joystick_bg_left'");
    target.right_joystick_bg_right = Utils.findRequiredView(source, R.id.view_wheel_right_bg_right, "field 'right_joystick_bg_right'");
    target.setting_img_Forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'setting_img_Forward'", ImageView.class);
    target.setting_img_Back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'setting_img_Back'", ImageView.class);
    target.setting_img_Up = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'setting_img_Up'", ImageView.class);
    target.setting_img_Down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'setting_img_Down'", ImageView.class);
    target.setting_img_Left = Utils.findRequiredViewAsType(source, R.id.iv_turn_left, "field 'setting_img_Left'", ImageView.class);
    target.setting_img_Right = Utils.findRequiredViewAsType(source, R.id.iv_turn_right, "field 'setting_img_Right'", ImageView.class);
    // setting_img_Rise is filled from iv_left_move; the field name and the id do not match.
    target.setting_img_Rise = Utils.findRequiredViewAsType(source, R.id.iv_left_move, "field 'setting_img_Rise'", ImageView.class);
    target.setting_img_Bow= Utils.findRequiredViewAsType(source, R.id.setting_img_Bow, "field 'setting_img_Bow'", ImageView.class);
    target.setting_bg_Forward = Utils.findRequiredView(source, R.id.view_forward, "field 'setting_bg_Forward'");
    target.setting_bg_Back = Utils.findRequiredView(source, R.id.view_back, "field 'setting_bg_Back'");
    target.setting_bg_Up = Utils.findRequiredView(source, R.id.view_up, "field 'setting_bg_Up'");
    target.setting_bg_Down = Utils.findRequiredView(source, R.id.view_down, "field 'setting_bg_Down'");
    target.setting_bg_Left = Utils.findRequiredView(source, R.id.view_turn_left, "field 'setting_bg_Left'");
    target.setting_bg_Right = Utils.findRequiredView(source, R.id.view_turn_right, "field 'setting_bg_Right'");
    target.setting_bg_Rise = Utils.findRequiredView(source, R.id.setting_bg_Rise, "field 'setting_bg_Rise'");
    target.setting_bg_Bow = Utils.findRequiredView(source, R.id.setting_bg_Bow, "field 'setting_bg_Bow'");
    target.setting_tv_up = Utils.findRequiredViewAsType(source, R.id.setting_tv_up, "field 'setting_tv_up'", TextView.class);
    target.setting_tv_down = Utils.findRequiredViewAsType(source, R.id.setting_tv_down, "field 'setting_tv_down'", TextView.class);
    target.setting_tv_rise = Utils.findRequiredViewAsType(source, R.id.setting_tv_rise, "field 'setting_tv_rise'", TextView.class);
    target.setting_tv_bow = Utils.findRequiredViewAsType(source, R.id.setting_tv_bow, "field 'setting_tv_bow'", TextView.class);
    // The text names the handler method so that a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.joystick_selfset_rl, "method 'onClickjoystick_selfset_rl'");
    joystickSelfSetRl = view;
    // Repeated clicks that arrive before the debounce resets are dropped, so a quick double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickjoystick_selfset_rl(v);
      }
    });
  }

  /**
   * A second call throws, because the first call has already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    JoystickSelfSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated or concurrent second unbind fails fast
    // instead of clearing twice.
    this.target = null;

    // Once these are null, activity code that touches a bound view after unbind gets null rather
    // than a stale view.
    target.left_joystick_img_up = null;
    target.left_joystick_img_down = null;
    target.left_joystick_img_left = null;
    target.left_joystick_img_right = null;
    target.right_joystick_img_up = null;
    target.right_joystick_img_down = null;
    target.right_joystick_img_left = null;
    target.right_joystick_img_right = null;
    target.left_joystick_bg_up = null;
    target.left_joystick_bg_down = null;
    target.left_joystick_bg_left = null;
    target.left_joystick_bg_right = null;
    target.right_joystick_bg_up = null;
    target.right_joystick_bg_down = null;
    target.right_joystick_bg_left = null;
    target.right_joystick_bg_right = null;
    target.setting_img_Forward = null;
    target.setting_img_Back = null;
    target.setting_img_Up = null;
    target.setting_img_Down = null;
    target.setting_img_Left = null;
    target.setting_img_Right = null;
    target.setting_img_Rise = null;
    target.setting_img_Bow = null;
    target.setting_bg_Forward = null;
    target.setting_bg_Back = null;
    target.setting_bg_Up = null;
    target.setting_bg_Down = null;
    target.setting_bg_Left = null;
    target.setting_bg_Right = null;
    target.setting_bg_Rise = null;
    target.setting_bg_Bow = null;
    target.setting_tv_up = null;
    target.setting_tv_down = null;
    target.setting_tv_rise = null;
    target.setting_tv_bow = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    joystickSelfSetRl.setOnClickListener(null);
    joystickSelfSetRl = null;
  }
}
